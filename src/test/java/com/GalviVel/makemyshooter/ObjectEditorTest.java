package com.GalviVel.makemyshooter;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectEditorTest extends GameTest
{
	@Test
	public void MovementTypeShowsItsValue() throws Exception
	{
		Tutorial.s_enabled = false;
		NewGame();
		Tap("Edit Objects");
		m_game.Tap(48, 152);
		Tap("Edit Movement");

		assertTrue(Mode() instanceof GameMode_ObjectLocomotionEditor);
		assertTrue(Screen().contains("None"));
	}
}
