package com.GalviVel.makemyshooter;

interface Metro_UI_Item_Callback
{
	// callback happens when the item is pressed
	void UI_Button_Execute(Metro_UI_Item item);
}
