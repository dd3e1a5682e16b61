/*
 * Exercises the cloud features against cloud/<id> folders under the app's files, one per user:
 * uploading and downloading one's own save, and running a friend's published game, which is set up
 * by copying a save into another id's folder.
 */
package com.GalviVel.makemyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class SocialTest extends GameTest
{
	/** Publishes Save1 as the friend's Slot1, then logs in on a new start. */
	File PublishAsFriend(String friend) throws Exception
	{
		GameWithAnEnemy();
		File folder = new File(AppFiles(), "cloud/" + friend);
		folder.mkdirs();
		Files.copy(new File(AppFiles(), "Save1.mdat").toPath(), new File(folder, "Slot1.mdat").toPath());
		Files.copy(new File(AppFiles(), "Save1.dat").toPath(), new File(folder, "Slot1.dat").toPath());
		// The restart and log-in make the front end list the new friend folder.
		Restart();
		Tap("Log In");
		m_game.Wait(0.5f);
		return folder;
	}

	File AppFiles()
	{
		return m_game.m_activity.getFilesDir();
	}

	/** The order in which this rect, of this colour and left edge, was drawn; -1 if it was not. */
	int RectAt(Color colour, float left)
	{
		for (int i = 0; i < m_quads.size(); i++)
		{
			float[] v = m_quads.get(i).m_vertices;
			// Takes a rect as 18 floats read as x,y,z triples whose first z is 0.99; its left edge
			// is the smaller x of the first two corners.
			if (v.length == 18 && v[2] == 0.99f && Same(colour, m_quads.get(i).m_colour) && Math.min(v[0], v[3]) == left)
				return i;
		}
		return -1;
	}

	@Test
	public void UploadThenDownloadFromCloudLandsInSaves() throws Exception
	{
		GameWithAnEnemy();
		Tap("Upload To Cloud (BETA)");
		Tap("Log In");
		m_game.Wait(0.5f);
		Tap("Upload To Slot1");
		assertTrue(Screen().contains("Upload Complete!"));

		Restart();
		Tap("Log In");
		m_game.Wait(0.5f);
		Tap("Download\nSave1");
		m_game.Wait(0.5f);

		Metro_UI_Group saves = ((GameMode_Frontend)Mode()).m_metroUI.m_groups.get(0);
		assertTrue(saves.m_items.stream().anyMatch(i -> i instanceof UI_ButtonLoadSaveGame && ((UI_ButtonLoadSaveGame)i).GetFileName().equals("Slot1")));
	}

	@Test
	public void FriendsGameRunsWithTheirObjects() throws Exception
	{
		PublishAsFriend("alice");
		UI_ButtonDownloadFriend game = (UI_ButtonDownloadFriend)((GameMode_Frontend)Mode()).m_metroUI.m_groups.get(1).m_items.get(0);
		// New, because this user's played record has no "alice/Slot1" line yet.
		assertTrue(game.IsNew());
		RecordGL();
		m_game.Frame();
		// Left edge of the friend's tile is the centre of the "alice" label less half the tile
		// width; the white rect 3 further left must be drawn before the green one, so it lies
		// behind it as a frame.
		float left = Find(Menu(Mode()), "alice")[0] - Metro_UI_Item.XSIZE / 2;
		int frame = RectAt(Color.WHITE, left - 3), button = RectAt(Color.LIMEGREEN, left);
		assertTrue(frame >= 0 && frame < button);
		// Cleared first so the count below comes only from the friend's save, which holds one
		// enemy.
		ObjectData.ResetAll();

		Tap("alice");

		assertTrue(Mode() instanceof GameMode_Play);
		assertEquals(1, ObjectData.Count());
	}

	@Test
	public void MissingUploadShowsTheMessage() throws Exception
	{
		File folder = PublishAsFriend("alice");
		// Without the .dat the copy fails, and running must end on a message instead of play.
		new File(folder, "Slot1.dat").delete();

		Tap("alice");

		assertTrue(Mode() instanceof GameMode_SimpleMessage);
	}
}
