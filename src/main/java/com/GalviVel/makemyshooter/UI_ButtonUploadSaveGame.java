/*
 * Menu item with caller-supplied text that carries the file name of the save to upload.
 */
package com.GalviVel.makemyshooter;

class UI_ButtonUploadSaveGame extends Metro_UI_Item {
	String m_fileName;
	
	public UI_ButtonUploadSaveGame(String text, String filename, Metro_UI_Item_Callback callback) {
		super(text, callback);
		m_fileName = filename;
	}
	
	public String GetFileName() {
		return m_fileName;
	}
}
