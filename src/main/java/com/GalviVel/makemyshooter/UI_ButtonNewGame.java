/*
 * Menu item labelled "New", with no behaviour beyond its base class.
 */
package com.GalviVel.makemyshooter;

class UI_ButtonNewGame extends Metro_UI_Item {
	public UI_ButtonNewGame(Metro_UI_Item_Callback callback) {
		super("New", callback);
	}
}
