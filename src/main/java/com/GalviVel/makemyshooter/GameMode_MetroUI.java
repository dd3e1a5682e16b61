package com.GalviVel.makemyshooter;

public class GameMode_MetroUI extends GameMode
{
	private Metro_UI m_mainMenu;
	protected GameMode			m_returnto;
	
	public GameMode_MetroUI(GameMode returnto)
	{
		m_returnto = returnto;
	}
	
	@Override
	public void Resume(GameMode lastGameMode) 
	{
		// Pending presses are consumed first so the press that returned here does not trigger an
		// item in the new menu.
		InputManager.ConsumePressComplete();
		ReBuildMenu();
	}
	@Override
	public void Suspend(GameMode newGameMode) 
	{		
	}
	@Override
	public void Update(float dt) 
	{
		if(InputManager.RequestExit())
		{
			SetCurrentGameMode(m_returnto);
		}
		else
		{
			m_mainMenu.Update(dt);
		}
	}
	@Override
	public void Draw(SpriteBatch sb) 
	{
		sb.Begin();
		m_mainMenu.Draw(sb);
		sb.End();
	}
	
	//The main menu should be build here in all derived calls or the resume state will be broke.
	protected void BuildMenu(Metro_UI mainMenu)
	{		
	}
	
	/**
	 * A new Metro_UI is built on every resume, so subclasses must add all items in BuildMenu and
	 * must not keep items from an earlier build.
	 */
	protected void ReBuildMenu()
	{
		m_mainMenu = new Metro_UI();

		BuildMenu(m_mainMenu);
	}
}
