/*
 * Edits one animation. Draw lays out the frames of an AnimData as a row of 64-pixel boxes with a
 * trailing "+" slot, beside a live preview and a frame-rate slider. Update hit-tests a completed
 * press against that same layout to set m_selectedIndex. The slider reports back through
 * UI_NumberSlider_Execute, which writes the new speed into the shared AnimData.
 */
package com.GalviVel.makemyshooter;

class UI_AnimData implements UI_NumberSlider_Callback {
	AnimData m_data;

	// editor
	UI_NumberSlider m_frameRateSlider;

	int m_yOffset;
	String m_text;
	
	/**
	 * -1 means nothing is selected, and a value equal to the frame count means the "+" slot was
	 * picked.
	 */
	public int m_selectedIndex = -1;
	
	Animation m_anim;

	public UI_AnimData(AnimData data, String name, int yOffset) {
		m_data = data;
		m_yOffset = yOffset;
		m_text = name;

		m_frameRateSlider = new UI_NumberSlider(this, "FrameRate", yOffset + 100, 0);
		m_frameRateSlider.SetValue(m_data.m_frameSpeed);
		m_frameRateSlider.SetMinMax(0, 10);
		
		m_anim = new Animation(data);
	}

	public void Draw(SpriteBatch sb) {
		PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, sb, m_text, new Vector2(240, m_yOffset), Color.WHITE);

		boolean allowAdd = true;
		int xOffset = 16;
		// Boxes start at x 16 and step 72 pixels, and the row stops once the next box would pass x
		// 400. For example, after the fifth frame at x 304 the next box would end at 448, so at
		// most five slots (frames plus "+") fit before the preview at x 400.
		for (int i = 0; i < m_data.m_frameData.size(); i++) {
			Rectangle rect = new Rectangle(xOffset, m_yOffset + 16, 64, 64);
			PrimDraw.DrawRectangle(sb, i == m_selectedIndex ? 2 : 1, i == m_selectedIndex ? Color.WHITE : Color.GRAY, rect);

			SpriteManager.SpriteDisplay display = SpriteManager.Sprites.GetSpriteDisplay(m_data.m_frameData.get(i));
			if (display != null) {
				display.Draw(sb, rect);
			}

			xOffset += 64 + 8;

			if ((xOffset + 64 + 8) > 400) {
				allowAdd = false;
				break;
			}
		}

		if (allowAdd) {
			Rectangle rect = new Rectangle(xOffset, m_yOffset + 16, 64, 64);
			PrimDraw.DrawRectangle(sb, 2, Color.WHITE, rect);
			
			PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, sb, "+", new Vector2(rect.Center().X, rect.Center().Y), Color.WHITE);
		}
		
		Rectangle animRect = new Rectangle(400, m_yOffset + 16, 64, 64);
		PrimDraw.DrawRectangle(sb, 1, Color.WHITE, animRect);
		m_anim.Draw(sb, animRect);

		// Editor
		m_frameRateSlider.Draw(sb);
	}

	public void Update(float dt) {
		PressInfo pressInfo = InputManager.GetPressComplete();
		if (pressInfo != null) {
			Vector2 vScreenInputPos = ScreenUtil.ConvertToGameSpace(pressInfo.m_finalPos);
			float inputSize = 8;
			Rectangle inputRect = new Rectangle((int)(vScreenInputPos.X - inputSize / 2), (int)(vScreenInputPos.Y - inputSize / 2), (int)inputSize, (int)inputSize);


			boolean allowAdd = true;
			int xOffset = 16;
			// This must repeat the layout arithmetic in Draw exactly, or a tap will select a
			// different box from the one shown.
			for (int i = 0; i < m_data.m_frameData.size(); i++) {
				Rectangle rect = new Rectangle(xOffset, m_yOffset + 16, 64, 64);
				if (inputRect.Intersects(rect)) {
					m_selectedIndex = i;
					return;
				}

				xOffset += 64 + 8;

				if ((xOffset + 64 + 8) > 400) {
					allowAdd = false;
					break;
				}
			}

			if (allowAdd) {
				Rectangle rect = new Rectangle(xOffset, m_yOffset + 16, 64, 64);
				if (inputRect.Intersects(rect)) {
					m_selectedIndex = m_data.m_frameData.size();
				}
			}
		}
		
		m_anim.Update(dt);

		// Editor
		m_frameRateSlider.Update(dt);
	}

	@Override
	public void UI_NumberSlider_Execute(UI_NumberSlider caller, float newValue) {
		if (caller == m_frameRateSlider) {
			m_data.m_frameSpeed = newValue;
		}
	}
}
