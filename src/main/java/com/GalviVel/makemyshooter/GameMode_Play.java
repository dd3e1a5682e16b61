/*
 * Runs the game itself: the player, the level's scrolling background, game objects and
 * projectiles. On the first play a timed how-to-play overlay runs instead of level progress. The
 * constructor resets the shared static game state and registers the player as
 * Player.s_localPlayer. When the player is dead, level progress stops and a Restart button
 * appears.
 */
package com.GalviVel.makemyshooter;

public class GameMode_Play extends GameMode implements UI_Button_Simple_Callback {

	//data
	GameMode m_returnto;
	UI_Button_Simple m_exitButton;
	/**
	 * Starts true so that an exit request already held when the mode opens is ignored until it is
	 * released.
	 */
	boolean m_lastFramePressed = true;
	Player m_player;
	LevelManager m_levelMan = new LevelManager();
	float m_tutorialTimer = 0.0f;
	
	
	public GameMode_Play(GameMode returnTo)
	{
		m_returnto = returnTo;
		m_exitButton = new UI_Button_Simple("Restart", new Rectangle(ScreenUtil.SCREEN_WIDTH/2-200, 380.0f, 400.0f, 80.0f), 1.0f, this);
		m_player = new Player();
		Player.s_localPlayer = m_player;
		GameObject.Reset();
		m_levelMan.Reset();
		Projectile.ResetAll();
	}
	
	@Override
	public void UI_Button_Simple_Execute(UI_Button_Simple caller) {
		if (caller == m_exitButton)
		{
			if (GameSetting.s_debugMode && GameSetting.s_infinteLife.Val)
			{
				m_player.Reset();
			}
			else
			{
				//restart the whole level
				m_player.Reset();
				GameObject.Reset();
				m_levelMan.Reset();
				Projectile.ResetAll();
			}
		}
	}

	@Override
	public void Resume(GameMode lastGameMode) {
		
	}

	@Override
	public void Suspend(GameMode newGameMode) {
		
	}

	@Override
	public void Update(float dt) 
	{
		boolean resetLastFrame = true;
		
		
		// Example: exit held on frame 1 sets the flag true, release on frame 2 clears it, and a
		// new request on frame 3 leaves. The flag is updated only in the non-tutorial branch.
		boolean exit = InputManager.RequestExit();
		if (exit)
		{
			if (m_lastFramePressed == false)
			{
				GameMode.SetCurrentGameMode(m_returnto);
				return;
			}
			else
			{
				resetLastFrame = false;
			}
		}
		
		if (IsTutorialActive())
		{
			m_player.Update(dt, 0.0f);
			Projectile.UpdateAll(dt);
			TutorialUpdate(dt);
		}
		else
		{	
			// While the player is dead, progress stays 0 and the level manager is not updated, so
			// objects receive zero progress.
			float progress = 0.0f;
			if (m_player.IsDead())
			{
				m_exitButton.Update(dt);
			}
			else
			{
				progress = m_levelMan.Update(dt);
			}
			m_player.Update(dt,progress);
			GameObject.UpdateAll(dt,progress);
			Projectile.UpdateAll(dt);
			
			m_lastFramePressed = !resetLastFrame;
		}
	}

	@Override
	public void Draw(SpriteBatch sb) {
		sb.Begin();
		m_levelMan.Draw(sb, SpriteManager.BGSprites);
		sb.End();
		
		// The tutorial highlight is drawn between the background and the sprites, so the sprites
		// appear over it.
		if (IsTutorialActive())
		{
			TutorialDraw(sb);
		}
		
		sb.Begin();
		m_player.Draw(sb);
		GameObject.DrawAll(sb);
		Projectile.DrawAll(sb);
		sb.End();
		sb.Begin();
		if (m_player.IsDead())
		{
			m_exitButton.Draw(sb);
		}

		sb.End();
	}
	
	
	void TutorialUpdate(float dt)
	{
		// After 20 seconds the tutorial is marked complete, and IsTutorialActive turns false on
		// the next frame.
		m_tutorialTimer += dt;
		if (m_tutorialTimer > 20.0f)
		{
			Tutorial.SetCompleted(Tutorial.TutorialType.kGame_HowToPlay);
		}
	}
	
	void TutorialDraw(SpriteBatch sb)
	{
		sb.Begin();
		//fade msg
		
		
		if (m_tutorialTimer < 10.0f)
		{
			// Alpha |sin(t)| pulses the highlight border with a period of about 3.14 seconds. The
			// left half is shown for the first 10 seconds and the right half after that.
			float v = (float)Math.abs(Math.sin(m_tutorialTimer));
			Color c = new Color(1,0,0,v);
			PrimDraw.DrawRectangle(sb, 10.0f, c, new Rectangle(0.0f,0.0f,ScreenUtil.SCREEN_WIDTH/2,ScreenUtil.SCREEN_HEIGHT));
			Tutorial.DrawTutorialText(sb, "Drag your on the left hand side to move.");
			
		}else{
			float v = (float)Math.abs(Math.sin(m_tutorialTimer));
			Color c = new Color(1,0,0,v);
			PrimDraw.DrawRectangle(sb, 10.0f, c, new Rectangle(ScreenUtil.SCREEN_WIDTH/2,0.0f,ScreenUtil.SCREEN_WIDTH/2,ScreenUtil.SCREEN_HEIGHT));
			Tutorial.DrawTutorialText(sb, "Tap your on the right hand side to fire.");
		}
		sb.End();
	}
	
	boolean IsTutorialActive()
	{
		return Tutorial.HasCompleted(Tutorial.TutorialType.kGame_HowToPlay) == false;
	}

}
