/*
 * Checks tutorial progress: the player step stays open without a default weapon, unknown steps in
 * saved settings are skipped while known ones are kept, and the first enemy brings up a hint.
 */
package com.GalviVel.makemyshooter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class TutorialTest extends GameTest
{
	@Test
	public void PlayerStepNeedsADefaultWeapon() throws Exception
	{
		NewGame();
		Tap("Edit Player");
		// A frame in the idle animation gives the player graphics, so only the missing weapon can
		// keep the step open.
		PlayerData.m_IdleAnim.m_frameData.add(0);
		PlayerData.m_defaultWeaponData.Val = null;
		m_game.Back();

		assertTrue(Mode() instanceof GameMode_MainMenu);
		assertFalse(Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer));
	}

	@Test
	public void UnknownStepIsDroppedAndTheOthersAreSavedAgain() throws Exception
	{
		try (DataOutputStream settings = new DataOutputStream(new FileOutputStream(new File(m_game.m_activity.getFilesDir(), "settings"))))
		{
			settings.writeInt(AppSettings.VERSION);
			settings.writeInt(Tutorial.VERSION);
			// Two step names follow, the first of which matches no TutorialType.
			settings.writeInt(2);
			settings.writeUTF("kRemovedStep");
			settings.writeUTF("kPlayStart");
			settings.writeLong(0);
			settings.writeBoolean(false);
		}
		Restart();
		NewGame();
		Tap("Edit Player");
		m_game.Back();
		// Forgets the in-memory steps so the last restart must read kPlayStart back from the
		// settings file.
		Tutorial.s_data.clear();
		Restart();

		assertTrue(Tutorial.HasCompleted(Tutorial.TutorialType.kPlayStart));
	}

	@Test
	public void FirstEnemyShowsTheGraphicsHint() throws Exception
	{
		Tutorial.SetCompleted(Tutorial.TutorialType.kMakeAPlayer);
		Tutorial.SetCompleted(Tutorial.TutorialType.kMakeAPlayer_DrawGraphics);
		NewGame();
		Tap("Edit Objects");
		m_game.Tap(48, 152);
		m_game.Wait(0.5f);

		assertTrue(Mode() instanceof GameMode_ObjectEditor);
		assertTrue(Screen().contains("Enemies need graphics."));
	}
}
