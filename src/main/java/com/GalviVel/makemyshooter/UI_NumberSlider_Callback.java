/*
 * Receives the slider that changed, along with its new value.
 */
package com.GalviVel.makemyshooter;

interface UI_NumberSlider_Callback {
	public void UI_NumberSlider_Execute(UI_NumberSlider caller, float newValue);
}
