/*
 * Creates a weapon, edits it over a firing preview, and checks that the weapon list shows it ahead
 * of the New Weapon button.
 */
package com.GalviVel.makemyshooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WeaponTest extends GameTest
{
	@Test
	public void NewWeaponIsEditedOverAPreviewThatFiresIt() throws Exception
	{
		Tutorial.s_enabled = false;
		NewGame();
		Tap("Edit Weapons");
		Tap("New Weapon");
		WeaponData weapon = WeaponData.s_allData.get(0);
		assertTrue(((GameMode_WeaponEditor)Mode()).m_data == weapon);

		Tap("Auto Fire");
		assertFalse(weapon.m_autoFire.Val);
		Tap("Spread Count");
		m_game.Drag(208, 272, 520, 272);
		assertEquals(8.0f, weapon.m_spreadCount.Val, 0.01f);
		Projectile.ResetAll();
		m_game.Drag(700, 100, 700, 300);
		// A drag in the preview fires the weapon, so a spread of 8 yields at least 8 projectiles.
		assertTrue(Projectile.s_projectiles.size() >= 8);
		m_game.Back();
		// Two Backs leave the editor for the weapon list.
		m_game.Back();

		Metro_UI_Group list = Menu(Mode()).m_groups.get(0);
		assertTrue(((Metro_UI_Item_WeaponData)list.m_items.get(0)).m_data == weapon);
		assertEquals("New Weapon", list.m_items.get(1).GetText());
	}
}
