package com.GalviVel.makemyshooter;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the Activity through the run example and drives it as a user does; records the text
 * each frame draws.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
	RunGame m_game = new RunGame();
	StringBuilder m_text = new StringBuilder();

	@Before
	public void StartGame()
	{
		// The game's statics outlive one test in Robolectric's sandbox.
		Tutorial.s_data.clear();
		Tutorial.s_enabled = true;
		PopUpManager.s_popups.clear();
		// Reset before Restart because the Activity reads these statics as it starts.
		GameSetting.s_simpleMode.Val = true;
		GameSetting.s_infinteLife.Val = false;
		PlayerData.m_defaultWeaponData.Val = null;
		Restart();
	}

	/** Starts the Activity anew, as a new run does, over the same app files. */
	void Restart()
	{
		m_game.Start();
		// Comes after Start, so text drawn from here on goes to m_text.
		PrimDraw.Init(new FontSprite()
		{
			@Override
			public void DrawText(SpriteBatch sb, String s, Vector2 pos, float scale, boolean centered)
			{
				m_text.append(s).append(' ');
			}
		});
		// Thirty frames for the first screen to appear.
		m_game.Wait(0.5f);
	}

	static GameMode Mode()
	{
		return GameMode.CurrentGameMode();
	}

	/** The text drawn by one frame. */
	String Screen()
	{
		// Cleared first so the result holds only this one frame's text.
		m_text.setLength(0);
		m_game.Frame();
		return m_text.toString();
	}

	/** Taps the menu item of the current screen with this text, scrolling the menu to it first. */
	void Tap(String text) throws Exception
	{
		Metro_UI menu = Menu(Mode());
		float[] at = Find(menu, text);
		// Items past 64 pixels from the right edge are scrolled left by at[0] - 400. For example,
		// at[0] = 1000 drags from 600 to 0. The wait lets the scroll settle before finding the
		// item again.
		if (at[0] > ScreenUtil.SCREEN_WIDTH - 64)
		{
			m_game.Drag(600, 40, 600 - (at[0] - 400), 40);
			m_game.Wait(1);
			at = Find(menu, text);
		}
		m_game.Tap(at[0], at[1]);
		m_game.Wait(0.3f);
	}

	/** The centre of the item, laid out as Metro_UI and Metro_UI_Group lay it out. */
	static float[] Find(Metro_UI menu, String text)
	{
		// Copies the menu layout: 64 left, first row at y 124, rows YSIZE + 16 apart, and a new
		// column once y passes SCREEN_HEIGHT - YSIZE. A layout change there must be copied here.
		float x = menu.GetXScroll() + 64;
		for (Metro_UI_Group group : menu.m_groups)
		{
			float itemX = x;
			float y = 124;
			for (Metro_UI_Item item : group.m_items)
			{
				if (item.GetText().equals(text))
					return new float[] { itemX + Metro_UI_Item.XSIZE / 2, y + Metro_UI_Item.YSIZE / 2 };
				y += Metro_UI_Item.YSIZE + 16;
				if (y > ScreenUtil.SCREEN_HEIGHT - Metro_UI_Item.YSIZE)
				{
					itemX += Metro_UI_Item.XSIZE + Metro_UI_Group.XBORDER;
					y = 124;
				}
			}
			// The group width is truncated to int before it is added.
			x += (int)(group.ComputeWidth(100) + Metro_UI.XBORDER);
		}
		// Throws rather than returning null, so callers use Find as an assertion that an item is
		// present.
		throw new AssertionError("no item " + text);
	}

	static Metro_UI Menu(GameMode mode) throws Exception
	{
		// Searches the class and then its superclasses; the first Metro_UI field found wins.
		for (Class<?> c = mode.getClass(); c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getType() == Metro_UI.class)
				{
					f.setAccessible(true);
					return (Metro_UI)f.get(mode);
				}
		throw new AssertionError("no menu on " + mode);
	}

	/** Taps the sprite editor's grid on cell (cell, cell); the grid starts at 16,100 with 5-pixel cells. */
	void TapCell(int cell)
	{
		// Two pixels into the cell. For example, cell 10 is tapped at 68,152.
		m_game.Tap(16 + 5 * cell + 2, 100 + 5 * cell + 2);
	}

	/** A quad the GL drew: its colour and its six vertices of x, y, z (and u, v for sprites). */
	static class Quad
	{
		Color m_colour;
		float[] m_vertices;

		boolean IsSprite()
		{
			// Sprites have 6 vertices of 5 floats, 30 in all; plain quads have 6 of 3, 18 in all.
			return m_vertices.length == 30;
		}
	}

	List<Quad> m_quads = new ArrayList<>();
	int m_liveTextures = 0;

	/** From here on, records each quad drawn and counts the textures held, between the game and the GL stand-in. */
	void RecordGL()
	{
		GL10 standIn = m_game.m_gl;
		// One-element arrays let the lambda update them. Quads drawn before any glColor4f are
		// white.
		Color[] colour = { Color.WHITE };
		Quad[] pointer = { null };
		m_game.m_gl = (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (proxy, method, args) ->
		{
			switch (method.getName())
			{
			case "glColor4f":
				colour[0] = new Color((Float)args[0], (Float)args[1], (Float)args[2], (Float)args[3]);
				break;
			case "glVertexPointer":
				pointer[0] = new Quad();
				pointer[0].m_colour = colour[0];
				// args[2] is the stride in bytes: 12 gives 18 floats and 20 gives 30. duplicate()
				// leaves the game's buffer position as it was.
				pointer[0].m_vertices = new float[6 * (Integer)args[2] / 4];
				((FloatBuffer)args[3]).duplicate().get(pointer[0].m_vertices);
				break;
			case "glDrawArrays":
				m_quads.add(pointer[0]);
				break;
			case "glGenTextures":
				m_liveTextures += (Integer)args[0];
				break;
			case "glDeleteTextures":
				m_liveTextures -= (Integer)args[0];
				break;
			}
			// Every call still reaches the previous GL object, so the game draws as before.
			return method.invoke(standIn, args);
		});
	}

	static boolean Same(Color expected, Color actual)
	{
		// Exact float equality, which holds for colours stored and read back unchanged.
		return expected.r == actual.r && expected.g == actual.g && expected.b == actual.b && expected.a == actual.a;
	}

	/** A new game, without the tutorial, with the object editor open on a new object. */
	void NewObject() throws Exception
	{
		Tutorial.s_enabled = false;
		NewGame();
		Tap("Edit Objects");
		m_game.Tap(48, 152);
	}

	/** A new game, without the tutorial, with one enemy object made in the object editor. */
	void GameWithAnEnemy() throws Exception
	{
		NewObject();
		m_game.Back();
		m_game.Back();
	}

	/** Leaves the main menu for the front end: back, then Ok. */
	void ExitToFrontEnd()
	{
		m_game.Back();
		// 200,384 is Ok on the exit prompt.
		m_game.Tap(200, 384);
		m_game.Wait(0.5f);
	}

	/** New on the front end: a new game opens its main menu. */
	void NewGame() throws Exception
	{
		Tap("New");
	}
}
