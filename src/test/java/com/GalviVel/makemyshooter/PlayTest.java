/*
 * Plays games built in code rather than through the editors. ArmedGame gives the player a new
 * weapon with the tutorial off, Spawn puts objects into level 0, and Play taps a menu item and
 * returns the play mode. SecondFinger adds a second pointer to the touch stream. The tests check
 * movement, firing, spawning, hits, death and restart by reading the game's static lists and the
 * player.
 */
package com.GalviVel.makemyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;

public class PlayTest extends GameTest
{
	/** A new game whose player has a weapon, ready to play without the tutorial. */
	WeaponData ArmedGame() throws Exception
	{
		Tutorial.s_enabled = false;
		NewGame();
		WeaponData weapon = WeaponData.New();
		PlayerData.m_defaultWeaponData.Val = weapon;
		return weapon;
	}

	/** Level 0, thirty tiles long with no hold at its start, spawning this object here. */
	static void Spawn(ObjectData object, int x, int y)
	{
		GameSetting.s_simpleMode.Val = false;
		LevelData level = LevelDataMan.s_levels.get(0);
		while (level.GetBGData().GetRowCount() < 30)
			level.GetBGData().AddRow();
		level.m_holdStart.Val = 0;
		SpawnData spawn = new SpawnData();
		spawn.m_object = object;
		spawn.x_pos = x;
		spawn.y_pos = y;
		level.m_spawndata.add(spawn);
	}

	/** A touch event of two fingers, the first held at 100, 200 and the second at x, y. */
	void SecondFinger(int action, float x, float y)
	{
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		ids[1].id = 1;
		at[0].x = 100;
		at[0].y = 200;
		at[1].x = x;
		at[1].y = y;
		long now = SystemClock.uptimeMillis();
		// Pointer index 1 is packed into the action, so the event reports the second finger going
		// down or up while the first stays at 100, 200. The remaining arguments are zero meta and
		// button state, precision 1, and zero device, edge flags, source and flags.
		MotionEvent e = MotionEvent.obtain(now, now, action | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
		m_game.m_activity.m_view.dispatchTouchEvent(e);
		e.recycle();
	}

	GameMode_Play Play(String item) throws Exception
	{
		Tap(item);
		return (GameMode_Play)Mode();
	}

	@Test
	public void FirstPlayShowsTheTutorialFor20Seconds() throws Exception
	{
		// Completes every tutorial step except the in-game one, so only its hint can appear.
		for (Tutorial.TutorialType step : Tutorial.TutorialType.values())
			if (step != Tutorial.TutorialType.kGame_HowToPlay)
				Tutorial.SetCompleted(step);
		NewGame();
		Play("Play");

		assertTrue(Screen().contains("Drag your on the left"));

		// The hint lasts 20 seconds; the extra half second lets the step complete.
		m_game.Wait(20.5f);
		assertTrue(Tutorial.HasCompleted(Tutorial.TutorialType.kGame_HowToPlay));
		assertFalse(Screen().contains("Drag your on the left"));
	}

	@Test
	public void DragMovesThePlayerTheRightHalfFiresAndEnemiesSpawn() throws Exception
	{
		ArmedGame().m_spreadCount.Val = 3;
		ObjectData.New();
		Player player = Play("Play").m_player;

		m_game.Drag(100, 200, 200, 260);
		m_game.Wait(0.5f);
		assertEquals(340, player.m_xPos, 1);
		assertEquals(240, player.m_yPos, 1);
		Projectile.ResetAll();
		m_game.Drag(600, 100, 600, 300);
		// With a spread of 3, one shot fires at least three projectiles.
		assertTrue(Projectile.s_projectiles.size() >= 3);
		m_game.Touch(MotionEvent.ACTION_DOWN, 100, 200);
		m_game.Frame();
		// Clearing before the second finger goes down means any projectile found later comes from
		// that finger.
		Projectile.ResetAll();
		SecondFinger(MotionEvent.ACTION_POINTER_DOWN, 600, 200);
		m_game.Wait(0.3f);
		assertFalse(Projectile.s_projectiles.isEmpty());
		SecondFinger(MotionEvent.ACTION_POINTER_UP, 600, 200);
		m_game.Touch(MotionEvent.ACTION_UP, 100, 200);
		assertFalse(GameObject.s_allData.isEmpty());

		m_game.Back();
		assertTrue(Mode() instanceof GameMode_MainMenu);
	}

	@Test
	public void ANewPlayStartsWithoutTheLastPlaysShots() throws Exception
	{
		WeaponData weapon = ArmedGame();
		weapon.m_speed.Val = 0;
		GameObject enemy = new GameObject(ObjectData.Get(ObjectData.New()), new Vector2(900, 180), false);
		new Projectile(enemy, new Vector2(240, 180), new Vector2(-1, 0), weapon);
		GameMode_Play play = Play("Play");

		m_game.Frame();
		// The player surviving the first frame shows that Play cleared the shot placed before it.
		assertFalse(play.m_player.IsDead());
	}

	@Test
	public void LevelEnemiesSpawnFireAndDie() throws Exception
	{
		ArmedGame();
		ObjectData shooter = ObjectData.Get(ObjectData.New());
		shooter.m_aiAimData = AiAimBaseData.ConstructAiAimData(AiAimBase.AimType.Straight_Forward);
		ObjectData target = ObjectData.Get(ObjectData.New());
		target.m_health.Val = 0.5f;
		Spawn(shooter, 850, 60);
		Spawn(target, 850, 180);
		Play("Play");

		m_game.Wait(1);
		assertEquals(2, GameObject.s_allData.size());
		// At least one projectile was fired by an enemy rather than the player.
		assertTrue(Projectile.s_projectiles.stream().anyMatch(p -> p.Owner() instanceof GameObject));
		m_game.Drag(600, 300, 600, 400);
		m_game.Wait(0.5f);
		assertEquals(1, GameObject.s_allData.size());
		assertTrue(GameObject.s_allData.get(0).m_data == shooter);
	}

	@Test
	public void HitEnemyFlashesRedAndHoldsFireWhileItDies() throws Exception
	{
		ArmedGame();
		// Adding a sprite gives the animation frames' index 0 something to draw, so sprite quads
		// reach the GL.
		SpriteManager.Sprites.AddSpriteData();
		ObjectData shooter = ObjectData.Get(ObjectData.New());
		shooter.m_IdleAnim.m_frameData.add(0);
		// Ten death frames keep the dying enemy in the list long enough to observe it.
		for (int i = 0; i < 10; i++)
			shooter.m_deathAnim.m_frameData.add(0);
		shooter.m_aiAimData = AiAimBaseData.ConstructAiAimData(AiAimBase.AimType.Straight_Forward);
		shooter.m_aiAimData.GetWeaponData().m_speed.Val = 0;
		shooter.m_health.Val = 0.5f;
		Spawn(shooter, 850, 180);
		Play("Play");
		RecordGL();

		m_game.Wait(1);
		m_game.Drag(600, 300, 600, 400);
		m_game.Wait(0.5f);
		GameObject dying = GameObject.s_allData.get(0);
		assertTrue(dying.IsDead());
		// A hit shows as a sprite drawn with full red and low green.
		assertTrue(m_quads.stream().anyMatch(q -> q.IsSprite() && q.m_colour.r == 1 && q.m_colour.g < 0.5f));
		Projectile.ResetAll();
		m_game.Wait(1);
		assertTrue(GameObject.s_allData.contains(dying));
		// With shots cleared, a second of play with the dead enemy still present produces no new
		// enemy shot.
		assertTrue(Projectile.s_projectiles.isEmpty());
	}

	@Test
	public void HitPlayerDiesThenRestartsOrRevivesInDebug() throws Exception
	{
		ArmedGame();
		PlayerData.m_deathAnim.m_frameData.add(0);
		ObjectData enemy = ObjectData.Get(ObjectData.New());
		enemy.m_health.Val = 100;
		Spawn(enemy, 900, 180);
		GameMode_Play play = Play("Play");

		m_game.Wait(7);
		assertTrue(play.m_player.IsDead());
		assertTrue(play.m_player.m_currentAnim.GetAnimData() == PlayerData.m_deathAnim);
		assertTrue(Screen().contains("Restart"));
		m_game.Tap(400, 420);
		m_game.Wait(0.3f);
		assertFalse(play.m_player.IsDead());
		// Restart puts level progress back below 900.
		assertTrue(play.m_levelMan.m_currentLevelProgress < 900);

		m_game.Back();
		GameSetting.s_infinteLife.Val = true;
		play = Play("PlayDebug");
		m_game.Wait(7);
		assertTrue(play.m_player.IsDead());
		m_game.Tap(400, 420);
		m_game.Wait(0.2f);
		// With infinite life, the same tap continues the level instead, leaving progress above
		// 1000.
		assertTrue(play.m_levelMan.m_currentLevelProgress > 1000);
	}
}
