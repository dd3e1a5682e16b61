/*
 * Menu item labelled "Log In", with no behaviour beyond its base class.
 */
package com.GalviVel.makemyshooter;

class UI_ButtonSocialLogIn extends Metro_UI_Item {
	public UI_ButtonSocialLogIn(Metro_UI_Item_Callback callback) {
		super("Log In", callback);
	}
}
