/*
 * Edits a new enemy object through the object editor's menus and checks its data and the text
 * drawn: weight by slider, the flip toggle, the locomotor and aim types, and the sub-menus each
 * type shows.
 */
package com.GalviVel.makemyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectEditorTest extends GameTest
{
	@Test
	public void MovementTypeShowsItsValue() throws Exception
	{
		NewObject();
		Tap("Edit Movement");

		assertTrue(Mode() instanceof GameMode_ObjectLocomotionEditor);
		assertTrue(Screen().contains("None"));
	}

	@Test
	public void ObjectIsEditedWithItsMovementAndAttack() throws Exception
	{
		NewObject();
		ObjectData object = ObjectData.Get(0);

		Tap("Weight");
		// The drag starts where the current weight sits on the slider, 208 + 320 * (weight - 100)
		// / 1900; a weight of 100 starts at 208.
		m_game.Drag(208 + 320 * (object.m_weight.Val - 100) / 1900, 272, 520, 272);
		m_game.Back();
		assertEquals(2000.0f, object.m_weight.Val, 1.0f);
		Tap("Allow V Flip");
		assertFalse(object.m_allowVFlip.Val);

		Tap("Edit Movement");
		Tap("Locomotor Type");
		m_game.Tap(400, 260);
		m_game.Wait(0.3f);
		assertEquals(LocomotorBase.LocomotoType.Chase, object.m_locoData.GetLocomotorType());
		assertTrue(Screen().contains("Chase"));
		Find(Menu(Mode()), "Speed");
		m_game.Back();

		Tap("Edit Attack");
		Tap("Aim Type");
		m_game.Tap(400, 196);
		m_game.Wait(0.3f);
		assertEquals(AiAimBase.AimType.Straight_Forward, object.m_aiAimData.GetAimType());
		Find(Menu(Mode()), "Fire Rate");

		m_game.Back();
		m_game.Back();
		assertTrue(Mode() instanceof GameMode_ObjectManager);
		// Backing out must leave exactly the one object NewObject made.
		assertEquals(1, ObjectData.Count());
	}
}
