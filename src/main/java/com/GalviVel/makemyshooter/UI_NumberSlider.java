/*
 * Horizontal slider that maps m_val between m_minValue and m_maxValue onto a 320-pixel track at
 * m_xOffset. Update activates it when a held touch overlaps the 16 by 32 handle, then sets the
 * value from the touch's x on each frame it stays held. It reports the value through the callback
 * either every frame or once on release, depending on m_alwaysUpdate. Draw shows the name, track,
 * handle and rounded value.
 */
package com.GalviVel.makemyshooter;

public class UI_NumberSlider {
	static final int CENTERX = 192;
	
	boolean m_isActive = false;
	float m_val = 0;
	float m_minValue = 0;
	float m_maxValue = 0;

	float m_speedMultiplier = 1;
	boolean m_alwaysUpdate = true;

	boolean m_enabled = true;

	int m_yOffset;
	int m_xOffset;

	String m_text;

	UI_NumberSlider_Callback m_callback;

	public UI_NumberSlider(UI_NumberSlider_Callback callback, String name, int yOffset, int xOffset) {
		m_yOffset = yOffset;
		m_xOffset = xOffset;
		m_text = name;

		m_callback = callback;
	}

	public void Draw(SpriteBatch sb) {
		PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, sb, m_text, new Vector2(m_xOffset + CENTERX, m_yOffset), m_enabled ? Color.WHITE : Color.LIGHTGRAY);

		PrimDraw.DrawBlock(sb, new Rectangle(m_xOffset, m_yOffset + 16 + 12 , 320, 8), Color.DARKGRAY);

		// slider
		float normal = (m_val - m_minValue) / (m_maxValue - m_minValue);
		int newPos = (int)(normal * 320.0f) + m_xOffset;
		if (newPos < m_xOffset) {
			newPos = m_xOffset;
		}
		if (newPos >  m_xOffset + 320) {
			newPos =  m_xOffset + 320;
		}

		PrimDraw.DrawBlock(sb, new Rectangle(newPos, m_yOffset + 16, 16, 32), m_enabled ? Color.WHITE : Color.LIGHTGRAY);

		// Adding 0.5 before truncating rounds to nearest for non-negative values; for example, 4.6
		// shows 5.
		PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, sb, Integer.toString((int)(m_val + 0.5f)), new Vector2(m_xOffset + 320 + 48, m_yOffset + 32), m_enabled ? Color.WHITE : Color.LIGHTGRAY);
	}

	public void Update(float dt) {
		if (m_enabled) {
			if (InputManager.IsPressedDown()) {
				Vector2 vScreenInputPos = ScreenUtil.ConvertToGameSpace(InputManager.LastPressPos());
				float inputSize = 8;

				Rectangle inputRect = new Rectangle((int)(vScreenInputPos.X - inputSize / 2), (int)(vScreenInputPos.Y - inputSize / 2), (int)inputSize, (int)inputSize);			

				if (m_isActive) {
					float pos = vScreenInputPos.X  - m_xOffset;

					// For example, a range of 0 to 10 with the touch 160 pixels right of m_xOffset
					// gives 0.5 and a value of 5. Touches past either end clamp to the min or max.
					float normal = pos / 320.0f;
					if (normal < 0) {
						normal = 0;
					}

					if (normal > 1.0f) {
						normal = 1.0f;
					}

					m_val = m_minValue + (m_maxValue - m_minValue) * normal;
					if (m_alwaysUpdate) {
						m_callback.UI_NumberSlider_Execute(this, m_val);
					}
					InputManager.BlockInput();
				}
				else {
					float normal = (m_val - m_minValue) / (m_maxValue - m_minValue);
					int newPos = (int)(normal * 320.0f) + m_xOffset;

					Rectangle rect = new Rectangle(newPos, m_yOffset + 16, 16, 32);

					// Activation only arms the drag, and the value first changes on the next frame
					// the touch is still held.
					if (inputRect.Intersects(rect)) {
						m_isActive = true;
					}
				}
			}
			else {
				if (m_isActive && !m_alwaysUpdate) {
					m_callback.UI_NumberSlider_Execute(this, m_val);
				}
				m_isActive = false;
			}
		}
	}

	public void SetValue(float value) {
		m_val = value;
	}

	public void SetMinMax(float min, float max) {
		m_minValue = min;
		m_maxValue = max;
	}

	public void SetMulitplier(float multiplier) {
		m_speedMultiplier = multiplier;
	}

	public void Enable() {
		m_enabled = true;
	}

	public void Disable() {
		m_enabled = false;
	}
}
