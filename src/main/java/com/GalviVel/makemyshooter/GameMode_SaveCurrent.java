/*
 * Starts saving the current game as soon as it is constructed and polls the returned task every
 * frame. While the task runs, "Saving data..." is shown. On success, an OK button returns to the
 * previous mode. On failure, control passes to a SimpleMessage that returns to the same previous
 * mode.
 */
package com.GalviVel.makemyshooter;

public class GameMode_SaveCurrent extends GameMode implements UI_Button_Simple_Callback {

	GameMode m_returnTo;
	Task_boolean m_opSaving;
	UI_Button_Simple m_exitButton;
	
	public GameMode_SaveCurrent(GameMode returnTo)
	{
		m_returnTo = returnTo;
		// The save starts in the constructor, so creating this mode alone triggers it.
		m_opSaving = Serialization.SaveCurrentGame();
		m_exitButton = new UI_Button_Simple("OK",new Rectangle(ScreenUtil.SCREEN_WIDTH/2-100, ScreenUtil.SCREEN_HEIGHT/2+100,200.0f,50.0f),1.0f,this);
	}
	
	@Override
	public void Resume(GameMode lastGameMode) {
		
	}

	@Override
	public void Suspend(GameMode nextGameMode) {
		
	}

	@Override
	public void Update(float dt) 
	{	
		// The OK button gets updates only after a successful save, so it cannot be pressed early.
		if (m_opSaving.IsCompleted())
		{
			if (m_opSaving.Result() == true)
			{
				m_exitButton.Update(dt);
			}
			else
			{
				GameMode.SetCurrentGameMode(new GameMode_SimpleMessage("Failed to save", m_returnTo));
			}
		}	
	}

	@Override
	public void Draw(SpriteBatch sb) 
	{
		sb.Begin();

		if (m_opSaving.IsCompleted())
		{
			PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, sb, "Save Complete. Press Ok to continue.", new Vector2(ScreenUtil.SCREEN_WIDTH/2,ScreenUtil.SCREEN_HEIGHT/2), Color.WHITE);
			m_exitButton.Draw(sb);
		}
		else
		{
			PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, sb, "Saving data...", new Vector2(ScreenUtil.SCREEN_WIDTH/2,ScreenUtil.SCREEN_HEIGHT/2), Color.WHITE);
		}
		sb.End();
	}
	
	
	/**
	 * The only button is OK, so the caller is not checked.
	 */
	@Override
	public void UI_Button_Simple_Execute(UI_Button_Simple caller) {
		GameMode.SetCurrentGameMode(m_returnTo);
	}

}
