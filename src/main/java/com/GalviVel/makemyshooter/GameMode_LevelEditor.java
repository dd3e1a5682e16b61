/*
 * Metro menu for editing one LevelData. A Levels group opens the background editor and the spawn
 * editor. A Data group holds sliders and a toggle bound to the level's scroll speed, hold start,
 * hold end and end-requires-all-killed fields.
 */
package com.GalviVel.makemyshooter;

public class GameMode_LevelEditor extends GameMode_MetroUI implements Metro_UI_Item_Callback
{
	LevelData m_levelData;
	
	Metro_UI_Item m_editBG;
	Metro_UI_Item m_editSpawns;
	
	public GameMode_LevelEditor(LevelData data, GameMode returnTo)
	{
		super(returnTo);
		m_levelData = data;
	}
	
	protected void BuildMenu(Metro_UI mainMenu)
	{
		super.BuildMenu(mainMenu);

		Metro_UI_Group mainGroup = new Metro_UI_Group("Levels");
		mainMenu.AddGroup(mainGroup);
		
		m_editBG = new Metro_UI_Item("Edit Background",this);
		mainGroup.AddItem(m_editBG);
		m_editSpawns	 = new Metro_UI_Item("Populate Objects",this);
		mainGroup.AddItem(m_editSpawns);
	
		Metro_UI_Group dataGroup = new Metro_UI_Group("Data");	
		// The sliders are bound directly to the level's fields, with ranges of 100 to 1000 for
		// scroll speed and 0 to 10 for the holds, and each passes a null callback.
		dataGroup.AddItem(new Metro_UI_Item_NumberSlider(m_levelData.m_scrollSpeed,100.0f,1000.0f, "Scroll Speed", 1.0f, null));
		dataGroup.AddItem(new Metro_UI_Item_NumberSlider(m_levelData.m_holdStart,0.f,10.0f, "Hold Start", 1.0f, null));
		dataGroup.AddItem(new Metro_UI_Item_NumberSlider(m_levelData.m_holdEnd,0.f,10.0f, "Hold End", 1.0f, null));
		dataGroup.AddItem(new Metro_UI_Item_Bool(m_levelData.m_endRequiresAllKilled,"Hold end till all enemies are dead"));
		
		mainMenu.AddGroup(dataGroup);
	}

	@Override
	public void UI_Button_Execute(Metro_UI_Item caller)
	{
		if (caller == m_editBG)
		{
			 // Both editors receive this mode as their return target, so leaving either one comes
			 // back here. The background editor works on the BGSprites set.
			 SetCurrentGameMode(new GameMode_BackgroundEditor(this, m_levelData.GetBGData(),SpriteManager.BGSprites));
		}
		else
		if (caller == m_editSpawns)
		{
			 SetCurrentGameMode(new GameMode_SpawnEditor(this, m_levelData));
		}
	}
}
