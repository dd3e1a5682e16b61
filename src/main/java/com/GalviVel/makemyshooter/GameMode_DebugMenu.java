/*
 * Debug menu that adds a Player group to the base Metro menu, holding boolean toggles bound to the
 * infinite-life and simple-mode settings in GameSetting.
 */
package com.GalviVel.makemyshooter;

public class GameMode_DebugMenu extends GameMode_MetroUI
{
	public GameMode_DebugMenu(GameMode returnto)
	{
		super(returnto);
	}

	@Override
	protected void BuildMenu(Metro_UI mainMenu)
	{
		super.BuildMenu(mainMenu);
		
		Metro_UI_Group mainGroup = new Metro_UI_Group("Player");
		mainGroup.AddItem(new Metro_UI_Item_Bool(GameSetting.s_infinteLife, "Infinite Life"));
		mainGroup.AddItem(new Metro_UI_Item_Bool(GameSetting.s_simpleMode, "Simple Mode"));
		
		mainMenu.AddGroup(mainGroup);
	}
}
