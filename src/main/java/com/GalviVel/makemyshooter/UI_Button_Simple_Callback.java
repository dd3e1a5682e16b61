/*
 * Receives the UI_Button_Simple whose press delay has just run out.
 */
package com.GalviVel.makemyshooter;

interface UI_Button_Simple_Callback {
	public void UI_Button_Simple_Execute(UI_Button_Simple button);
}
