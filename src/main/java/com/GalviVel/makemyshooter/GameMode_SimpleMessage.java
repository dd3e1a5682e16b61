/*
 * Shows a single message, word-wrapped and scaled into a fixed box near the top of the screen,
 * with an OK button below the centre that returns to the given mode.
 */
package com.GalviVel.makemyshooter;

public class GameMode_SimpleMessage extends GameMode implements UI_Button_Simple_Callback  {

	String m_message = "";
	GameMode m_returnTo;
	UI_Button_Simple m_exitButton; 
	
	
	public GameMode_SimpleMessage(String message, GameMode returnTo)
	{
		m_message = message;
		m_returnTo = returnTo;
		m_exitButton = new UI_Button_Simple("OK",new Rectangle(ScreenUtil.SCREEN_WIDTH/2-100, ScreenUtil.SCREEN_HEIGHT/2+100,200.0f,50.0f),1.0f,this);
	}

	@Override
	public void Resume(GameMode lastGameMode) 
	{}

	@Override
	public void Suspend(GameMode nextGameMode) {}

	@Override
	public void Update(float dt) 
	{
		m_exitButton.Update(dt);
	}

	@Override
	public void Draw(SpriteBatch sb) 
	{
		// Fixed 600x100 box at (100,50). Text is fitted inside it, with a black outline or shadow
		// colour.
		Rectangle rect = new Rectangle(100.0f,50.0f,600.0f,100.0f);
		
		sb.Begin();
		PrimDraw.DrawTextScaledWW(rect, PrimDraw.TextHJustification.kCenterJustification,PrimDraw.TextVJustification.kCenterJustification,1.0f,sb,m_message,Color.WHITE,Color.BLACK);
		m_exitButton.Draw(sb);
		sb.End();
	}
	
	@Override
	public void UI_Button_Simple_Execute(UI_Button_Simple caller)
	{
		// Any button press leaves, since the mode owns only the OK button.
		GameMode.SetCurrentGameMode(m_returnTo);
	}
}
