/*
 * Menu item for a local save that shows its display name and icon, and LoadGame starts loading its
 * file.
 */
package com.GalviVel.makemyshooter;

class UI_ButtonLoadSaveGame extends Metro_UI_Item {
	Serialization_Metadata m_data;

	public UI_ButtonLoadSaveGame(Serialization_Metadata data, Metro_UI_Item_Callback callback) {
		super(data.m_displayName.Val, callback);
		m_data = data;
	}

	public Serialization_Metadata GetMetaData() { return m_data; }
	
	public String GetFileName() {
		return m_data.m_fileName;
	}

	@Override
	protected void DrawBG(SpriteBatch sb, Rectangle targetRect) {
		super.DrawBG(sb, targetRect);
		
		SpriteManager.SpriteDisplay sprite = m_data.m_iconData.GetDisplay();
		Rectangle iconRect = new Rectangle(targetRect.X + targetRect.Width - 64, targetRect.Y + targetRect.Height - 64, 64, 64);
		sprite.Draw(sb, iconRect, false, Color.WHITE, 0.0f);
	}

	public Task_String LoadGame() {
		// This metadata is stored as the static current one before the load starts, so it is
		// already set when the returned task is used.
		Serialization_Metadata.sCurrent = m_data;
		return Serialization.Load(m_data.m_fileName);
	}
}
