/*
 * Lists every level in LevelDataMan.s_levels as a numbered item under a "Levels" group, followed
 * by a "Create New Level" item. Choosing that item makes a new LevelData and switches to
 * GameMode_LevelEditor, passing this mode in as the editor's return target.
 */
package com.GalviVel.makemyshooter;

class GameMode_LevelSelector extends GameMode_MetroUI implements Metro_UI_Item_Callback
{
	Metro_UI_Item  	m_newLevel;
	
	public GameMode_LevelSelector(GameMode returnTo)
	{
		super(returnTo);		
	}
		
	@Override
	public void Resume(GameMode lastGameMode) 
	{		
		super.Resume(lastGameMode);
	}	
	
	@Override
	protected void BuildMenu(Metro_UI mainMenu)
	{
		super.BuildMenu(mainMenu);		
		
		Metro_UI_Group mainGroup = new Metro_UI_Group("Levels");
		mainMenu.AddGroup(mainGroup);

		{
			// Labels start at zero, so the first stored level reads "Level 0".
			int counter = 0;
			for(LevelData d : LevelDataMan.s_levels)
			{
				mainGroup.AddItem(new Metro_UI_Item_LevelData("Level "+Integer.toString(counter), d, this));
				counter++;
			}
		}
		
		m_newLevel = new Metro_UI_Item("Create New Level", this);
		mainGroup.AddItem(m_newLevel);
	}

	@Override
	public void UI_Button_Execute(Metro_UI_Item caller) 
	{
		if(caller == m_newLevel)
		{
			LevelData newLevelData = LevelDataMan.New();
			GameMode.SetCurrentGameMode(new GameMode_LevelEditor(newLevelData, this));
		}
	}	
}
