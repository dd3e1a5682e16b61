/*
 * Tap button. A completed press ending inside m_rect calls OnPressStarted at once and arms a
 * 0.25-second delay, during which the block draws white instead of lime green. When Update counts
 * the delay down to zero, the callback fires.
 */
package com.GalviVel.makemyshooter;

public class UI_Button_Simple {
	String m_text = "";
	Rectangle m_rect;

	UI_Button_Simple_Callback m_callback;

	float m_scale;
	
	float m_pressDelay = 0.0f;
	boolean m_pressed = true;

	public UI_Button_Simple(String text, Rectangle rect, float scale,  UI_Button_Simple_Callback callback) {
		m_text = text;
		m_rect = rect;
		m_callback = callback;
		m_scale = scale;
	}

	public void Update(float dt) {
		// The countdown runs before new input is read, so a press in this frame fires no sooner
		// than a quarter second later. A repeat press restarts the delay.
		if (m_pressDelay > 0) {
			m_pressDelay -= dt;
			if (m_pressDelay <= 0) {
				m_pressDelay = 0;
				if (m_callback != null) {
					m_callback.UI_Button_Simple_Execute(this);
				}
			}
		}

		m_pressed = false;

		PressInfo pressInfo = InputManager.GetPressComplete();
		if (pressInfo != null) {
			Vector2 vFinalPos = ScreenUtil.ConvertToGameSpace(pressInfo.m_finalPos);

			if (m_rect.Intersects(new Rectangle((int)vFinalPos.X, (int)vFinalPos.Y, 1, 1))) {
				if (!m_pressed) {
					OnPressStarted();
				}
				m_pressDelay = 0.25f;
				m_pressed = true;
			}
		}
	}

	public void Draw(SpriteBatch sb) {
		Vector2 vTextPos = new Vector2(m_rect.X + m_rect.Width / 2, m_rect.Y + m_rect.Height / 2);	
		PrimDraw.DrawBlock(sb, m_rect, m_pressDelay > 0 ? Color.WHITE : Color.LIMEGREEN, 1);
		PrimDraw.DrawTextScaled(PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, m_scale, sb, m_text, vTextPos, Color.WHITE);
	}

	protected void OnPressStarted() {
		// Override me
	}
}
