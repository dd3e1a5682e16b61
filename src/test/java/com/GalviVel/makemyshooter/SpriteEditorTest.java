/*
 * Drives the sprite editor through taps at screen positions: painting, flipping, sliding, undoing,
 * adding a palette colour, moving between sprites and editing the game icon. Pixel arrays are
 * fetched once, so the edits must land in those same arrays.
 */
package com.GalviVel.makemyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpriteEditorTest extends GameTest
{
	GameMode_SpriteEditor NewSprite() throws Exception
	{
		Tutorial.s_enabled = false;
		NewGame();
		Tap("Edit Sprites");
		m_game.Tap(48, 152);
		return (GameMode_SpriteEditor)Mode();
	}

	@Test
	public void PenDrawsWithItsColourAndSizeThenFlipSlideAndUndo() throws Exception
	{
		Color[][] pixels = NewSprite().GetSpriteData().GetData();
		TapCell(10);
		assertTrue(Same(Color.RED, pixels[10][10]));
		// The first stroke is red and reaches [11][10] as well as the tapped cell.
		assertTrue(Same(Color.RED, pixels[11][10]));

		m_game.Tap(704, 112);
		m_game.Tap(768, 48);
		m_game.Tap(704, 48);
		m_game.Tap(768, 176);
		TapCell(30);
		assertTrue(Same(Color.GREEN, pixels[30][30]));
		// After the colour and size taps the pen is green and marks a single cell.
		assertEquals(0.0f, pixels[31][30].a, 0.0f);

		m_game.Tap(390, 377);
		m_game.Wait(0.3f);
		assertTrue(Same(Color.GREEN, pixels[33][30]));
		m_game.Tap(610, 412);
		m_game.Tap(550, 447);
		m_game.Wait(0.3f);
		assertTrue(Same(Color.GREEN, pixels[34][31]));

		m_game.Tap(75, 447);
		m_game.Wait(0.3f);
		// Undo takes back only the last step, the slide, and leaves the earlier red stroke.
		assertEquals(0.0f, pixels[34][31].a, 0.0f);
		assertTrue(Same(Color.RED, pixels[10][10]));
	}

	@Test
	public void LeavingTheEditorFreesTheTexturesItReplaced() throws Exception
	{
		NewSprite();
		RecordGL();
		m_game.Back();
		// Counted after the first visit, so the second open-and-leave must end with no extra live
		// textures.
		int held = m_liveTextures;
		m_game.Tap(48, 152);
		m_game.Back();
		assertEquals(held, m_liveTextures);
	}

	@Test
	public void NewPaletteColourIsSetBySliders() throws Exception
	{
		Color[][] pixels = NewSprite().GetSpriteData().GetData();
		m_game.Drag(768, 400, 768, 40);
		m_game.Tap(768, 440);
		// The palette is scrolled, then the add tap makes a thirteenth colour, at index 12.
		assertEquals(13, ColorData.s_colorData.size());

		m_game.Drag(703, 257, 375, 257);
		TapCell(5);

		Color added = ColorData.s_colorData.get(12);
		assertTrue(Same(new Color(1, 0, 1, 1), added));
		assertTrue(Same(added, pixels[5][5]));
	}

	@Test
	public void SpriteListOpensMakesAndLoadsSprites() throws Exception
	{
		SpriteManager.SpriteData first = NewSprite().GetSpriteData();
		TapCell(10);
		SpriteManager.SpriteDisplay display = first.GetDisplay();
		m_game.Back();
		assertTrue(Mode() instanceof GameMode_SpriteSelectorToEdit);
		assertNotSame(display, first.GetDisplay());

		m_game.Tap(120, 152);
		GameMode_SpriteEditor second = (GameMode_SpriteEditor)Mode();
		assertEquals(2, SpriteManager.Sprites.GetSpriteCount());
		m_game.Tap(185, 447);
		m_game.Wait(0.3f);
		m_game.Tap(48, 152);
		m_game.Wait(0.3f);
		assertTrue(Mode() == second);
		// Loading sprite one into the open editor keeps this editor and copies its red cell into
		// sprite two.
		assertTrue(Same(Color.RED, second.GetSpriteData().GetData()[10][10]));

		m_game.Back();
		m_game.Tap(48, 152);
		// Opening the first entry again edits the first sprite object itself.
		assertTrue(((GameMode_SpriteEditor)Mode()).GetSpriteData() == first);
	}

	@Test
	public void LoadLeftWithoutChoosingKeepsTheSprite() throws Exception
	{
		GameMode_SpriteEditor editor = NewSprite();
		TapCell(10);
		m_game.Tap(185, 447);
		m_game.Wait(0.3f);
		m_game.Back();
		// Back out of the load list returns to the same editor with the drawing unchanged.
		assertTrue(Mode() == editor);
		assertTrue(Same(Color.RED, editor.GetSpriteData().GetData()[10][10]));
	}

	@Test
	public void GameIconIsEditedSavedAndShownOnItsSave() throws Exception
	{
		Tutorial.s_enabled = false;
		NewGame();
		Tap("Edit Game Icon");
		assertNull(((GameMode_SpriteEditor)Mode()).m_copyImage);
		TapCell(10);
		m_game.Back();
		ExitToFrontEnd();

		UI_ButtonLoadSaveGame save = (UI_ButtonLoadSaveGame)((GameMode_Frontend)Mode()).m_metroUI.m_groups.get(0).m_items.get(0);
		// The icon drawn in the editor is stored in the save's metadata.
		assertTrue(Same(Color.RED, save.GetMetaData().m_iconData.GetData()[10][10]));
	}
}
