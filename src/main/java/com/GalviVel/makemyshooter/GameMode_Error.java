/*
 * Fallback screen that starts saving the current game as soon as it is constructed. It shows a
 * saving message until that task completes, then an apology with an OK button that opens a new
 * frontend.
 */
package com.GalviVel.makemyshooter;

class GameMode_Error extends GameMode implements UI_Button_Simple_Callback
{
	Task_boolean m_opSaving = null;
	UI_Button_Simple m_exitButton;
	
	public GameMode_Error()
	{
		// Saving starts here, before the mode has even become current.
		m_opSaving = Serialization.SaveCurrentGame();
		m_exitButton = new UI_Button_Simple("OK",new Rectangle(ScreenUtil.SCREEN_WIDTH/2 - 100, ScreenUtil.SCREEN_HEIGHT/2 + 100, 100, 50), 1.0f, this);
	}
	
	@Override
	public void Resume(GameMode lastGameMode)
	{
	}
	
	@Override
	public void Suspend(GameMode nextGameMode)
	{
	}
	
	@Override
	public void Update(float dt)
	{
		// The button is neither updated nor drawn until saving has finished, so the user can't
		// leave in the middle of a save.
		if (m_opSaving.IsCompleted())
			m_exitButton.Update(dt); 		
	}
	
	@Override
	public void Draw(SpriteBatch sb)
	{
		Rectangle textBox = new Rectangle(100, 100, ScreenUtil.SCREEN_WIDTH-200, ScreenUtil.SCREEN_HEIGHT-200);
		if (m_opSaving.IsCompleted())
		{
			PrimDraw.DrawTextScaledWW(textBox, PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, 1.0f, sb, "Sorry there was an error. You data has been saved. Press Ok to exit.", Color.WHITE, Color.WHITE);
			m_exitButton.Draw(sb);
		}	
		else
		{
			PrimDraw.DrawTextScaledWW(textBox, PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, 1.0f, sb, "Saving data...", Color.WHITE, Color.WHITE);	
		}
	}

	@Override
	public void UI_Button_Simple_Execute(UI_Button_Simple caller)
	{
		// Any button callback goes to the frontend, and OK is the only button here.
		SetCurrentGameMode(new  GameMode_Frontend());
	}
}
