/*
 * Checks the start-up menu, how a new game is named, and that a new game drops weapon data left
 * from before.
 */
package com.GalviVel.makemyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class StartTest extends GameTest
{
	@Test
	public void ActivityReachesTheFrontEndWithItsMenu() throws Exception
	{
		assertTrue(Mode() instanceof GameMode_Frontend);
		Metro_UI menu = ((GameMode_Frontend)Mode()).m_metroUI;
		assertEquals("Saves", menu.m_groups.get(0).m_name);
		assertTrue(menu.m_groups.get(0).m_items.get(0) instanceof UI_ButtonNewGame);
		assertEquals("Extra", menu.m_groups.get(menu.m_groups.size() - 1).m_name);
	}

	@Test
	public void NewGameTakesTheFirstUnusedSaveName() throws Exception
	{
		GameMode_Frontend frontend = (GameMode_Frontend)Mode();
		// Save1 and Save2 are taken, listed out of order, so the first free name is Save3.
		frontend.m_OpListingNewGame = new Task<>(Arrays.asList(new Serialization_Metadata("Save2"), new Serialization_Metadata("Save1")));
		// One frame is enough to finish the listing and open the main menu.
		m_game.Frame();

		assertTrue(Mode() instanceof GameMode_MainMenu);
		assertEquals("Save3", Serialization.GetCurrentFileName());
	}

	@Test
	public void NewGameKeepsNoWeaponsOfTheLastGame() throws Exception
	{
		// One weapon exists beforehand, and NewGame must clear it.
		WeaponData.New();
		NewGame();

		assertEquals(0, WeaponData.s_allData.size());
	}
}
