/*
 * Starts loading a saved game from its metadata and shows a waiting message until the load task
 * finishes. It then either shows an OK button that leads to GameMode_MainMenu or, when the task
 * yields a non-null string, hands that string to GameMode_SimpleMessage. Both routes return to the
 * mode that was current when this object was built.
 */
package com.GalviVel.makemyshooter;

public class GameMode_Loading extends GameMode implements UI_Button_Simple_Callback
{
	/**
	 * Evaluated before the constructor body runs, so it captures whichever mode was current at
	 * construction.
	 */
	GameMode			m_returnTo = GameMode.CurrentGameMode();
	Serialization_Metadata			m_metaData;
	Task_String			m_opLoading;
	UI_Button_Simple			m_exitButton;
	
	public GameMode_Loading(Serialization_Metadata loadGame)
	{
		m_metaData = loadGame;
		
		Serialization.SetCurrentFileName(m_metaData.m_fileName);
		
		Serialization_Metadata.sCurrent = loadGame;
		m_opLoading = Serialization.Load(m_metaData.m_fileName);
		
		// The 200-wide box starts 100 left of centre, so it sits centred horizontally and 100
		// below the message.
		m_exitButton = new UI_Button_Simple
				("OK", 
				new Rectangle(ScreenUtil.SCREEN_WIDTH/2 - 100, ScreenUtil.SCREEN_HEIGHT/2 + 100, 200, 50),
				1.0f, 
				this);
	}
	
	@Override
	public void Resume(GameMode lastGameMode) 
	{
	}

	@Override
	public void Suspend(GameMode newGameMode) 
	{
	}

	@Override
	public void Update(float dt) 
	{
		if(m_opLoading.IsCompleted())
		{
			if(m_opLoading.Result() == null)
			{				
				m_exitButton.Update(dt);
			}
			else
			{
				SetCurrentGameMode(new GameMode_SimpleMessage(m_opLoading.Result(), m_returnTo));
			}
		}
	}

	@Override
	public void Draw(SpriteBatch sb) 
	{
		sb.Begin();
		
		if(m_opLoading.IsCompleted())
		{
			PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, 
					PrimDraw.TextVJustification.kCenterJustification, 
					sb, 
					"Load Complete. Press Ok to continue.", 
					new Vector2(ScreenUtil.SCREEN_WIDTH/2, ScreenUtil.SCREEN_HEIGHT/2), 
					Color.WHITE);
		
			m_exitButton.Draw(sb);
		}
		else
		{
			PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, 
					PrimDraw.TextVJustification.kCenterJustification, 
					sb, 
					"Loading data...", 
					new Vector2(ScreenUtil.SCREEN_WIDTH/2, ScreenUtil.SCREEN_HEIGHT/2), 
					Color.WHITE);
		}
		
		sb.End();
	}

	@Override
	public void UI_Button_Simple_Execute(UI_Button_Simple caller) 
	{
		SetCurrentGameMode(new GameMode_MainMenu(m_returnTo));
	}
}
