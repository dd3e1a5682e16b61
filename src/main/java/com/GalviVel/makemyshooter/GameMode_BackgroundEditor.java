/*
 * Editor for a level background's tile grid. A toolbar of sprites picks the current tile, a slider
 * scrolls the grid sideways, one button opens the sprite editor and another adds a row. Exiting
 * returns to the mode passed in at construction. The toolbar is rebuilt on every Resume, so sprite
 * changes made in the sprite editor show up when control comes back here.
 */
package com.GalviVel.makemyshooter;

public class GameMode_BackgroundEditor extends GameMode implements UI_Button_Simple_Callback,UI_ToolBarItem_Callback,UI_NumberSlider_Callback
{
	SpriteManager m_spriteman;
	
	UI_Button_Simple m_editButton;
	UI_Button_Simple m_addButton;
	
	GameMode m_returnto;
	
	UI_ToolBar m_toolBar;
	UI_TileGrid m_grid;
	
	BackGroundData m_bgData;
	
	UI_NumberSlider m_scrollX;
	
	public GameMode_BackgroundEditor(GameMode returnto, BackGroundData bgData, SpriteManager spriteMan)
	{
		super();
		m_bgData = bgData;
		m_editButton = new UI_Button_Simple("Edit Tiles",new Rectangle(ScreenUtil.SCREEN_WIDTH - 350, 100, 200, 70), 1.0f, this);
		
		m_addButton = new UI_Button_Simple("Add Row",new Rectangle(450, 340, 200, 70), 1.0f, this);

		m_scrollX = new UI_NumberSlider(this, "Scroll", 350, 50);
		
		// The scroll range is the row count minus 12, clamped at 0. With 20 rows the slider runs
		// from 0 to 8; with 5 rows it stays at 0.
		int max = m_bgData.GetRowCount() - 12;
		if (max<0) max = 0;			
		m_scrollX.SetMinMax(0.0f, max);
		
		m_spriteman = spriteMan;
		m_returnto = returnto;
		
		m_grid = new UI_TileGrid(bgData, spriteMan);
	}
	
	@Override
	public void Resume(GameMode lastGameMode)
	{
		// Swallows any pending press completion before this screen's controls start updating.
		InputManager.ConsumePressComplete();
		// The toolbar is created here rather than in the constructor, so Update and Draw depend on
		// Resume having run first.
		RebuildToolBar();
	}
	
	@Override
	public void Suspend(GameMode newGameMode)
	{
	}
	
	@Override
	public void Update(float dt)
	{
		// Returns right after switching, so no widget updates once the mode has changed.
		if (InputManager.RequestExit())
		{
			SetCurrentGameMode(m_returnto);
			return;
		}
		
		m_scrollX.Update(dt);
		
		m_grid.Update(dt);
		m_toolBar.Update(dt);
		m_editButton.Update(dt);
		m_addButton.Update(dt);
	}
	
	@Override
	public void Draw(SpriteBatch sb)
	{
		sb.Begin();
		
		m_grid.Draw(sb);
		
		m_toolBar.Draw(sb);
		m_scrollX.Draw(sb);
		
		m_editButton.Draw(sb);
		m_addButton.Draw(sb);

		m_scrollX.Draw(sb);
		
		sb.End();
	}
	
	void RebuildToolBar()
	{
		m_toolBar = new UI_ToolBar(this, 0, true);
		m_toolBar.SetAllowScale(false);
		// Index -1 is added as the first toolbar item, ahead of sprite indices 0 to count-1.
		m_toolBar.AddItem(new UI_ToolBarItem_Sprite(m_spriteman, -1));
		for (int i = 0; i < m_spriteman.GetSpriteCount(); i++)
		{
			m_toolBar.AddItem(new UI_ToolBarItem_Sprite(m_spriteman, i));
		}
	}

	@Override
	public void UI_ToolBarItem_Execute(UI_ToolBarItem caller)
	{
		if (caller instanceof UI_ToolBarItem_Sprite)
		{
			UI_ToolBarItem_Sprite sprite = (UI_ToolBarItem_Sprite)caller;
			m_grid.SetCurrentTile(sprite.GetIndex());
		}
	}

	@Override
	public void UI_Button_Simple_Execute(UI_Button_Simple caller)
	{		
		if (caller == m_editButton)
		{
		    SetCurrentGameMode(new GameMode_SpriteSelectorToEdit(this, m_spriteman));
		}
		
		// After a row is added, the range is recomputed the same way as in the constructor. Both
		// the grid and the slider then jump to the new maximum scroll.
		if (caller == m_addButton)
		{
			m_bgData.AddRow();
			int max = m_bgData.GetRowCount() - 12;
			if (max<0) max = 0;			
			m_scrollX.SetMinMax(0.0f, max);
			 
			m_grid.SetXScroll(max);
			m_scrollX.SetValue(max);
		}
	}

	@Override
	public void UI_NumberSlider_Execute(UI_NumberSlider caller,
			float newValue)
	{
		if (caller == m_scrollX)
		{
			// Adds 0.5 before truncating, which rounds the slider's float to the nearest column:
			// 3.6 becomes 4 and 3.4 becomes 3.
			m_grid.SetXScroll((int)(newValue+0.5));
		}
	}
}
