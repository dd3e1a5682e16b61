/*
 * Drives the player's animation editing through taps, drags and Back as a user would, checking the
 * animation data and tutorial state after each step. The first test edits idle frames and frame
 * speed with the tutorial off. The second keeps the tutorial on and checks that the player
 * editor's items open only as tutorial steps complete.
 */
package com.GalviVel.makemyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class AnimationTest extends GameTest
{
	@Test
	public void FramesAreAddedReplacedAndPlayedAtTheirRate() throws Exception
	{
		Tutorial.s_enabled = false;
		NewGame();
		Tap("Edit Player");
		Tap("Idle Anim");
		UI_AnimData editor = ((GameMode_EditAnimation)Mode()).m_Anim;

		m_game.Tap(48, 148);
		m_game.Back();
		assertEquals(Arrays.asList(0), PlayerData.m_IdleAnim.m_frameData);
		m_game.Tap(120, 148);
		m_game.Tap(120, 152);
		m_game.Back();
		assertEquals(Arrays.asList(0, 1), PlayerData.m_IdleAnim.m_frameData);
		m_game.Tap(48, 148);
		m_game.Tap(120, 152);
		// Without a Back in between, this pair changes the first frame's value to 1 instead of
		// adding a frame.
		assertEquals(Arrays.asList(1, 1), PlayerData.m_IdleAnim.m_frameData);

		m_game.Drag(168, 232, 256, 232);
		assertEquals(8.0f, PlayerData.m_IdleAnim.m_frameSpeed, 0.1f);
		float frame = editor.m_anim.m_animframe;
		m_game.Wait(0.1f);
		// A delta of 0 means any change of the displayed frame within 0.1 s passes.
		assertNotEquals(frame, editor.m_anim.m_animframe, 0.0f);
	}

	@Test
	public void PlayerEditorUnlocksStepByStepAndSetsItsValues() throws Exception
	{
		NewGame();
		Tap("Edit Player");
		Tap("Default Weapon");
		// With the tutorial on, Default Weapon does not open yet: the mode stays the player editor
		// until the drawing step is completed.
		assertTrue(Mode() instanceof GameMode_PlayerEditor);

		Tap("Idle Anim");
		m_game.Tap(48, 148);
		TapCell(10);
		m_game.Back();
		m_game.Back();
		assertTrue(Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer_DrawGraphics));
		Tap("Default Weapon");
		assertTrue(Mode() instanceof GameMode_WeaponEditor);
		m_game.Back();
		assertNotNull(PlayerData.m_defaultWeaponData.Val);

		Tap("X Scale");
		assertTrue(((GameMode_NumberSlider)Mode()).m_bgDisplay instanceof Metro_UI_BackGround_Display_Player);
		m_game.Drag(208, 272, 520, 272);
		m_game.Back();
		assertEquals(3.0f, PlayerData.m_scaleX.Val, 0.01f);

		// kMakeAPlayer completes only when Back leaves the player editor for the main menu.
		assertFalse(Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer));
		m_game.Back();
		assertTrue(Mode() instanceof GameMode_MainMenu);
		assertTrue(Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer));
	}
}
