/*
 * Runs LevelManager directly over hand-set levels, without the UI. One test checks that reaching a
 * level's end holds for exactly its hold-end time. The other checks that the end waits for live
 * enemies, then advances and wraps to level 0.
 */
package com.GalviVel.makemyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelTest extends GameTest
{
	@Test
	public void LevelEndHoldsForHoldEnd()
	{
		GameSetting.s_simpleMode.Val = false;
		LevelDataMan.ResetAll();
		LevelData level = LevelDataMan.s_levels.get(0);
		for (int i = 0; i < 14; i++)
			level.GetBGData().AddRow();
		level.m_holdStart.Val = 1.0f;
		level.m_holdEnd.Val = 5.0f;
		LevelManager levels = new LevelManager();

		// At most 100 steps of 0.1 s, so a level that never ends fails the assertion instead of
		// hanging.
		for (int i = 0; i < 100 && !levels.m_reachedEnd; i++)
			levels.Update(0.1f);

		assertTrue(levels.m_reachedEnd);
		assertEquals(5.0f, levels.m_holdtime, 0.0f);
	}

	@Test
	public void LevelEndWaitsForAllDeadThenMovesOnAndWraps()
	{
		GameSetting.s_simpleMode.Val = false;
		LevelDataMan.ResetAll();
		LevelDataMan.New();
		for (LevelData level : LevelDataMan.s_levels)
		{
			level.m_holdStart.Val = 0;
			level.m_holdEnd.Val = 0;
		}
		ObjectData.ResetAll();
		LevelManager levels = new LevelManager();
		new GameObject(ObjectData.Get(ObjectData.New()), new Vector2(700, 100), false);

		levels.Update(0.1f);
		levels.Update(0.1f);
		assertTrue(levels.m_reachedEnd);
		assertEquals(0, levels.m_currentLevel);

		// Clearing the live objects is what lets level 0 end and move on.
		GameObject.Reset();
		levels.Update(0.1f);
		assertEquals(1, levels.m_currentLevel);
		levels.Update(0.1f);
		levels.Update(0.1f);
		assertEquals(0, levels.m_currentLevel);
	}
}
