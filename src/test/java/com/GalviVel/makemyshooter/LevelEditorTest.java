/*
 * Exercises the background and level editors through the UI. BackgroundWithATile gives each
 * background test one tile with a drawn cell and returns the editor object, so later asserts can
 * check its grid and data by identity. The tests then paint and clear grid cells, add a row,
 * scroll, re-edit the tile, set level values, and place, move and delete spawns.
 */
package com.GalviVel.makemyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelEditorTest extends GameTest
{
	/** A new game, without the tutorial, back in Edit BG after Edit Tiles made one tile and drew on it. */
	GameMode_BackgroundEditor BackgroundWithATile() throws Exception
	{
		Tutorial.s_enabled = false;
		NewGame();
		Tap("Edit BG");
		GameMode_BackgroundEditor editor = (GameMode_BackgroundEditor)Mode();
		m_game.Tap(550, 135);
		m_game.Wait(0.3f);
		assertTrue(Mode() instanceof GameMode_SpriteManager);
		m_game.Tap(48, 152);
		TapCell(10);
		m_game.Back();
		m_game.Back();
		return editor;
	}

	@Test
	public void BackgroundIsPaintedWithTilesRowsAndScroll() throws Exception
	{
		GameMode_BackgroundEditor editor = BackgroundWithATile();
		BackGroundData bg = editor.m_bgData;

		m_game.Tap(768, 112);
		// Centre of grid cell (11, 3) with 32-pixel cells: x = 16 + 352 + 16 = 384, y = 75 + 96 +
		// 16 = 187.
		m_game.Tap(16 + 32 * 11 + 16, 75 + 32 * 3 + 16);
		assertEquals(0, bg.GetData(11, 3));
		assertEquals(12, bg.GetRowCount());
		m_game.Tap(768, 48);
		m_game.Tap(16 + 32 * 11 + 16, 75 + 32 * 3 + 16);
		// Painting with the other tool sets the same cell back to -1.
		assertEquals(-1, bg.GetData(11, 3));

		m_game.Tap(550, 375);
		m_game.Wait(0.3f);
		assertEquals(13, bg.GetRowCount());
		// Adding a row also scrolls the grid by one; dragging left brings the scroll back to 0.
		assertEquals(1, editor.m_grid.m_scrollX);
		m_game.Drag(378, 382, 50, 382);
		assertEquals(0, editor.m_grid.m_scrollX);
	}

	@Test
	public void EditTilesOpensATileInTheEditor() throws Exception
	{
		GameMode_BackgroundEditor editor = BackgroundWithATile();
		SpriteManager.SpriteData tile = SpriteManager.BGSprites.GetSpriteData(0);
		SpriteManager.SpriteDisplay display = tile.GetDisplay();

		m_game.Tap(550, 135);
		m_game.Wait(0.3f);
		m_game.Tap(48, 152);
		assertTrue(((GameMode_SpriteEditor)Mode()).GetSpriteData() == tile);
		TapCell(20);
		m_game.Back();
		assertTrue(Mode() instanceof GameMode_SpriteSelectorToEdit);
		m_game.Back();
		assertTrue(Mode() == editor);
		assertTrue(Same(Color.RED, tile.GetData()[20][20]));
		// Editing the tile replaces its display object rather than reusing it.
		assertNotSame(display, tile.GetDisplay());
	}

	@Test
	public void DebugTogglesAndLevelsAreMadeEditedAndPopulated() throws Exception
	{
		GameWithAnEnemy();
		Tap("Debug");
		Tap("Infinite Life");
		Tap("Simple Mode");
		assertTrue(GameSetting.s_infinteLife.Val);
		// GameTest's setup starts with Simple Mode on and Infinite Life off, so each tap flips its
		// setting.
		assertFalse(GameSetting.s_simpleMode.Val);
		m_game.Back();

		Tap("Edit Levels");
		Tap("Create New Level");
		// The new level sits at index 1, after the existing level 0.
		LevelData level = LevelDataMan.s_levels.get(1);
		Tap("Hold End");
		m_game.Drag(304, 272, 520, 272);
		m_game.Back();
		assertEquals(10.0f, level.m_holdEnd.Val, 0.01f);
		Tap("Edit Background");
		assertTrue(((GameMode_BackgroundEditor)Mode()).m_bgData == level.GetBGData());
		m_game.Back();

		Tap("Populate Objects");
		m_game.Tap(100, 150);
		assertEquals(1, level.m_spawndata.size());
		SpawnData spawn = level.m_spawndata.get(0);
		assertTrue(spawn.m_object == ObjectData.Get(0));
		// The spawn's level position differs from the tap's screen position: a tap at x 100 gives
		// 157.
		assertEquals(157, spawn.x_pos);
		m_game.Tap(102, 152);
		m_game.Drag(100, 150, 200, 200);
		assertEquals(345, spawn.x_pos);
		assertEquals(234, spawn.y_pos);
		m_game.Tap(550, 99);
		m_game.Wait(0.3f);
		assertEquals(0, level.m_spawndata.size());

		m_game.Back();
		m_game.Back();
		// Find throws when the item is missing, so this asserts the new level is listed.
		Find(Menu(Mode()), "Level 1");
	}
}
