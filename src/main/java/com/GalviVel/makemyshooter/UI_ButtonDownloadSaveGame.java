/*
 * Menu item offering a save for download, labelled "Download" above the save's display name, with
 * the save's icon in the bottom-right corner. Pressing it clears the metadata's new flag.
 */
package com.GalviVel.makemyshooter;

class UI_ButtonDownloadSaveGame extends Metro_UI_Item {
	Serialization_Metadata m_metaData;

	public UI_ButtonDownloadSaveGame(Serialization_Metadata metaData, Metro_UI_Item_Callback callback) {
		super("Download\n" + metaData.m_displayName.Val, callback);
		m_metaData = metaData;
	}

	public String GetFileName() {
		return m_metaData.m_fileName;
	}

	@Override
	protected void DrawBG(SpriteBatch sb, Rectangle targetRect) {
		super.DrawBG(sb, targetRect);

		SpriteManager.SpriteDisplay sprite = m_metaData.m_iconData.GetDisplay();
		Rectangle iconRect = new Rectangle(targetRect.X + targetRect.Width - 64, targetRect.Y + targetRect.Height - 64, 64, 64);
		sprite.Draw(sb, iconRect, false, Color.WHITE, 0.0f);
	}
	
	@Override
	protected void OnPressed() {
		super.OnPressed();
		
		// The new flag is cleared on every press, not only the first.
		m_metaData.RemoveNewFlag();
	}

}
