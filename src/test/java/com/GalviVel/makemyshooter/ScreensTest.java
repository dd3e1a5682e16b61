/*
 * Checks screen behaviour from the front end: credits scroll on their own and by drag, Back asks
 * before leaving the main menu and exits the process from the front end, an exception in a frame
 * saves and opens the error screen, and each mode change sends one screen view.
 */
package com.GalviVel.makemyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.security.Permission;

import org.junit.Test;

public class ScreensTest extends GameTest
{
	@Test
	public void CreditsScrollByThemselvesAndByDrag() throws Exception
	{
		GameMode frontend = Mode();
		Tap("Credits");
		GameMode_Credits credits = (GameMode_Credits)Mode();
		float start = credits.m_yPos;
		m_game.Wait(1);
		// Scrolling lowers m_yPos, and one second must move it by more than 40.
		assertTrue(credits.m_yPos < start - 40);

		float before = credits.m_yPos;
		m_game.Drag(400, 300, 400, 100);
		assertTrue(credits.m_yPos < before - 150);
		m_game.Back();
		assertTrue(Mode() == frontend);
	}

	@Test
	public void BackAsksOnTheMainMenuAndEndsOnTheFrontEnd() throws Exception
	{
		NewGame();
		m_game.Back();
		assertTrue(Screen().contains("Are you sure you want to exit"));
		// The tap must answer the question without leaving, since the next check still expects the
		// main menu.
		m_game.Tap(600, 384);
		m_game.Wait(0.3f);
		assertTrue(Mode() instanceof GameMode_MainMenu);
		ExitToFrontEnd();
		assertTrue(Mode() instanceof GameMode_Frontend);

		// Stays -1 if no exit is attempted, so the last check fails unless the process asked to
		// exit with 0.
		int[] status = { -1 };
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkPermission(Permission permission)
			{
			}

			@Override
			public void checkExit(int code)
			{
				// Records the exit code, then throws so the JVM is not stopped.
				status[0] = code;
				throw new SecurityException();
			}
		});
		try
		{
			m_game.Back();
		}
		finally
		{
			// Removed even when the blocked exit throws, so the manager does not outlive this
			// test.
			System.setSecurityManager(null);
		}
		assertEquals(0, status[0]);
	}

	@Test
	public void ErrorInAFrameSavesAndShowsTheErrorScreen() throws Exception
	{
		Tutorial.s_enabled = false;
		NewGame();
		PopUpManager.Push(new PopUp()
		{
			@Override
			public void Update(float dt)
			{
				// Popping before throwing means the error is raised once rather than on every
				// frame.
				PopUpManager.Pop();
				throw new IllegalStateException();
			}

			@Override
			public void Draw(SpriteBatch sb)
			{
			}
		});
		m_game.Wait(0.2f);
		assertTrue(Mode() instanceof GameMode_Error);
		// A new game with no saves takes the name Save1, so this file shows the error path wrote
		// the save.
		assertTrue(new File(m_game.m_activity.getFilesDir(), "Save1.dat").exists());

		// Taken while the error screen is current; the last check needs the mode reached by the
		// tap to be a different object.
		GameMode frontend = GameMode.CurrentGameMode();
		m_game.Tap(350, 365);
		m_game.Wait(0.3f);
		assertTrue(Mode() instanceof GameMode_Frontend);
		assertNotSame(frontend, Mode());
	}

	@Test
	public void EachScreenSwitchSendsOneScreenView() throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream views = new ByteArrayOutputStream();
		// The Tracker prints each hit as "screen: <name>" on standard output, so capturing it
		// collects the views sent.
		System.setOut(new PrintStream(views, true));
		try
		{
			NewGame();
			Tap("Edit Player");
		}
		finally
		{
			System.setOut(out);
		}
		assertEquals("screen: GameMode_MainMenu\nscreen: GameMode_PlayerEditor\n", views.toString());
	}
}
