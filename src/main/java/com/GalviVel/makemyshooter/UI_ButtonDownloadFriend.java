/*
 * Menu item for a friend's shared save, labelled with the friend's name. It draws the save's
 * display name at the bottom right over its 64-pixel icon and outlines itself in white while the
 * metadata is flagged new. Pressing it clears that flag, and GetFileName and GetId give the caller
 * the save file and the friend's id.
 */
package com.GalviVel.makemyshooter;

class UI_ButtonDownloadFriend extends Metro_UI_Item {
	GameMode_Frontend m_frontEndGame;
	SocialData m_socialdata;
	Serialization_Metadata m_metaData;

	public UI_ButtonDownloadFriend(GameMode_Frontend game, Serialization_Metadata metaData, SocialData socialdata, Metro_UI_Item_Callback callback) {
		super(socialdata.m_name, callback);
		m_frontEndGame = game;
		m_socialdata = socialdata;
		m_metaData = metaData;
	}
	
	public boolean IsNew() {
		return m_metaData.IsNew();
	}
	
	@Override
	public void Draw(SpriteBatch sb, Rectangle targetRect) {
		// A white block 3 pixels larger on every side is drawn under the item to flag unseen saves.
		if (m_metaData.IsNew()) {
			Rectangle newRect = new Rectangle(targetRect.X - 3, targetRect.Y - 3, targetRect.Width + 6, targetRect.Height + 6);
			PrimDraw.DrawBlock(sb, newRect, Color.WHITE);
		}
		
		super.Draw(sb, targetRect);
		
		// The text is anchored 16 pixels in from the bottom-right corner, right and bottom
		// justified.
		PrimDraw.DrawText(PrimDraw.TextHJustification.kRightJustification, PrimDraw.TextVJustification.kBottomJustification, sb, m_metaData.m_displayName.Val,  new Vector2(targetRect.X + (targetRect.Width - 16), targetRect.Y + (targetRect.Height - 16)), Color.WHITE);
	}

	@Override
	protected void DrawBG(SpriteBatch sb, Rectangle targetRect) {
		super.DrawBG(sb, targetRect);

		SpriteManager.SpriteDisplay sprite = m_metaData.m_iconData.GetDisplay();
		// The icon fills the last 64 by 64 pixels of the item's bottom-right corner.
		Rectangle iconRect = new Rectangle(targetRect.X + targetRect.Width - 64, targetRect.Y + targetRect.Height - 64, 64, 64);
		sprite.Draw(sb, iconRect, false, Color.WHITE, 0.0f);
	}


	public String GetFileName() {
		return m_metaData.m_fileName;
	}

	public String GetId() {
		return m_socialdata.m_Id;
	}
	
	@Override
	protected void OnPressed() {
		super.OnPressed();
		
		m_metaData.RemoveNewFlag();
	}
}
