package com.GalviVel.makemyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void ActivityReachesTheFrontEndWithItsMenu()
	{
		RunGame game = new RunGame();
		game.Start();
		game.Wait(1);

		assertTrue(GameMode.CurrentGameMode() instanceof GameMode_Frontend);
		Metro_UI menu = ((GameMode_Frontend)GameMode.CurrentGameMode()).m_metroUI;
		assertEquals("Saves", menu.m_groups.get(0).m_name);
		assertTrue(menu.m_groups.get(0).m_items.get(0) instanceof UI_ButtonNewGame);
		assertEquals("Extra", menu.m_groups.get(menu.m_groups.size() - 1).m_name);
	}
}
