/*
 * Checks saving, loading, bad save files and deleting through the front end and main menu,
 * inspecting files in the Activity's files directory. A save is written as Save1.mdat and
 * Save1.dat, plus a settings file. Loading shows a message screen whose Ok leads to the main menu
 * on success and back to the front end on failure.
 */
package com.GalviVel.makemyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.junit.Test;

public class SaveLoadTest extends GameTest
{
	File AppFile(String name)
	{
		return new File(m_game.m_activity.getFilesDir(), name);
	}

	/** Ok on the message screen. */
	void PressOk()
	{
		m_game.Tap(400, 365);
		m_game.Wait(0.5f);
	}

	/** A new game, saved on coming back from the player editor once the play step is done. */
	void SavedGame() throws Exception
	{
		Tutorial.s_enabled = false;
		NewGame();
		Tap("Edit Player");
		m_game.Back();
	}

	@Test
	public void GameIsSavedAfterThePlayStepAndListed() throws Exception
	{
		NewGame();
		Tap("Edit Player");
		m_game.Back();
		// With the tutorial still on, leaving the player editor writes no save yet.
		assertFalse(AppFile("Save1.mdat").exists());

		Tutorial.s_enabled = false;
		Tap("Edit Player");
		assertTrue(Mode() instanceof GameMode_PlayerEditor);
		m_game.Back();
		assertTrue(AppFile("Save1.mdat").exists());
		assertTrue(AppFile("Save1.dat").exists());
		assertTrue(AppFile("settings").exists());
		ExitToFrontEnd();

		// The save appears as the first item of the front end's first group.
		Metro_UI_Item save = ((GameMode_Frontend)Mode()).m_metroUI.m_groups.get(0).m_items.get(0);
		assertEquals("Save1", save.GetText());
		assertTrue(save instanceof UI_ButtonLoadSaveGame);
	}

	@Test
	public void LoadRestoresTheSavedGame() throws Exception
	{
		GameWithAnEnemy();
		Tap("Edit Weapons");
		Tap("New Weapon");
		m_game.Back();
		m_game.Back();
		ColorData.s_colorData.add(new Color(0.5f, 0.25f, 0.75f, 1));
		Tap("Debug");
		Tap("Simple Mode");
		m_game.Back();
		ExitToFrontEnd();
		// Turned back on in memory, so only the load can make it false again.
		GameSetting.s_simpleMode.Val = true;

		Tap("Save1");
		assertTrue(Screen().contains("Load Complete."));
		PressOk();

		assertTrue(Mode() instanceof GameMode_MainMenu);
		assertEquals("Save1", Serialization.GetCurrentFileName());
		assertEquals(1, ObjectData.Count());
		assertEquals(1, WeaponData.s_allData.size());
		assertTrue(Same(new Color(0.5f, 0.25f, 0.75f, 1), ColorData.s_colorData.getLast()));
		assertFalse(GameSetting.s_simpleMode.Val);
		Find(Menu(Mode()), "Edit Levels");
	}

	@Test
	public void BadFilesShowTheMessageAndReturn() throws Exception
	{
		SavedGame();
		ExitToFrontEnd();
		try (RandomAccessFile dat = new RandomAccessFile(AppFile("Save1.dat"), "rw"))
		{
			// Overwriting the last four bytes breaks the end-of-file check value.
			dat.seek(dat.length() - 4);
			dat.writeInt(7);
		}
		Tap("Save1");
		assertTrue(Mode() instanceof GameMode_SimpleMessage);
		assertTrue(Screen().contains("Bad end of file checksum."));
		PressOk();
		assertTrue(Mode() instanceof GameMode_Frontend);

		try (DataOutputStream dat = new DataOutputStream(new FileOutputStream(AppFile("Save1.dat"))))
		{
			// A file holding only a newer version number is refused.
			dat.writeInt(Serialization.VERSION + 1);
		}
		Tap("Save1");
		assertTrue(Mode() instanceof GameMode_SimpleMessage);
		PressOk();

		AppFile("Save1.dat").delete();
		Tap("Save1");
		assertTrue(Screen().contains("File not found"));
	}

	@Test
	public void CutShortFileShowsTheMessageAndReturns() throws Exception
	{
		SavedGame();
		ExitToFrontEnd();
		try (RandomAccessFile dat = new RandomAccessFile(AppFile("Save1.dat"), "rw"))
		{
			// Cutting the file in half must also end in the message screen, not a crash.
			dat.setLength(dat.length() / 2);
		}
		Tap("Save1");
		assertTrue(Mode() instanceof GameMode_SimpleMessage);
		PressOk();
		assertTrue(Mode() instanceof GameMode_Frontend);
	}

	@Test
	public void DeleteAsksThenRemovesBothFiles() throws Exception
	{
		SavedGame();
		Tap("Delete");
		// The first answer keeps both files and stays in the main menu. The second, the same tap
		// as ExitToFrontEnd's Ok, deletes them and goes to the front end.
		m_game.Tap(600, 384);
		m_game.Wait(0.3f);
		assertTrue(Mode() instanceof GameMode_MainMenu);
		assertTrue(AppFile("Save1.mdat").exists());

		Tap("Delete");
		m_game.Tap(200, 384);
		m_game.Wait(0.5f);
		assertTrue(Mode() instanceof GameMode_Frontend);
		assertFalse(AppFile("Save1.mdat").exists());
		assertFalse(AppFile("Save1.dat").exists());
	}
}
