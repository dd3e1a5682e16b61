/*
 * A tile for one level that, when pressed, switches to a level editor mode, passing it the stored
 * level data and selector.
 */
package com.GalviVel.makemyshooter;

class Metro_UI_Item_LevelData extends Metro_UI_Item
{
	LevelData m_data;

	GameMode_LevelSelector m_selector;

	public Metro_UI_Item_LevelData(String text, LevelData data, GameMode_LevelSelector selector)
	{
		super(text, null);
		m_data = data;
		m_selector = selector;
	}

	@Override
	protected void OnPressed()
	{
		super.OnPressed();
		GameMode.SetCurrentGameMode(new GameMode_LevelEditor(m_data, m_selector));
	}
}
