package com.GalviVel.makemyshooter;

// base item for rendering in screenspace
class Metro_UI_Item
{
	public static float XSIZE = 128f;
	public static float YSIZE = 128f;

	protected boolean m_pressed; // shows button is pressed
	Metro_UI_Item_Callback m_callback; // all information about execution in the class belonging to the callback
	protected String m_text; // text to render on button

	float m_pressedTimer; // used to fire callback after some time
	
	public Metro_UI_Item(String text, Metro_UI_Item_Callback callBack)
	{
		m_pressed = false;
		m_pressedTimer = 0f;
		m_timer = 0;
		m_tutorialText = "";
		m_enabled = true;
		m_callback = callBack;
		m_text = text;
	}
	//for fancy stuff
	float m_timer;
	String m_tutorialText;

	protected boolean m_enabled;
	
	public String GetText()
	{ return m_text; }
	
	public void Draw(SpriteBatch sb, Rectangle targetRect)
	{
		// highlight
		Rectangle bgRect = targetRect;
		// A non-empty tutorial text makes the background pulse up to 4 pixels on each side. This
		// edits targetRect itself, since bgRect is the same object.
		if(m_tutorialText != null && m_tutorialText != "")
		{
			float scale = 4.0f * (float) Math.cos(m_timer * 4);
			bgRect.X -= (int)scale;
			bgRect.Y -= (int)scale;
			bgRect.Width += ((int)scale)*2;
			bgRect.Height += ((int)scale)*2;
		}

		DrawBG(sb, bgRect);

		// render text
		Rectangle textBox = new Rectangle(targetRect.X + 4, targetRect.Y + 4, targetRect.Width - 8, targetRect.Height - 8);
		PrimDraw.DrawTextScaledWW(textBox, PrimDraw.TextHJustification.kLeftJustification, PrimDraw.TextVJustification.kTopJustification, .75f, sb, m_text, Color.WHITE, Color.BLACK);
	}
	
	protected void DrawBG(SpriteBatch sb, Rectangle targetRect)
	{
		// draw bounding box
		Color c = Color.LIMEGREEN;
		if (m_enabled == false)
			c = Color.FORESTGREEN;
		else
		{
			// change color depending on if its pressed or not
			if (m_pressed)
				c = Color.WHITE;
		}
		PrimDraw.DrawBlock(sb, targetRect, c);
	}

	/**
	 * A press is latched, then the callback fires after 0.15 seconds so the white flash is
	 * visible. Nothing is detected while disabled.
	 */
	public void Update(float dt, Rectangle targetRect)
	{
		m_timer += dt;
		if(m_enabled)
		{
			// check if the user has pressed inside the target box
			if (!m_pressed)
			{
				if (InputManager.GetPressComplete() != null)
				{
					Vector2 inputPos = ScreenUtil.ConvertToGameSpace(InputManager.GetPressComplete().m_finalPos);
					// A 1x1 rectangle at the game-space release point is used as the hit test.
					Rectangle pressedBox = new Rectangle((int)inputPos.X,(int) inputPos.Y, 1, 1);
					if (targetRect.Intersects(pressedBox))
					{
						m_pressed = true;
						m_pressedTimer = 0;
					}
				}
			}
			else
			{
				// allow some time to flash before firing callback
				m_pressedTimer += dt;
				if (m_pressedTimer > 0.15f) // 0.15 second delay before firing
				{
					// OnPressed runs before the pressed state is cleared.
					OnPressed();
					m_pressed = false;
					m_pressedTimer = 0f;
				}
			}
		}
	}
	
	protected void OnPressed()
	{
		if(m_callback != null)
			m_callback.UI_Button_Execute(this);
	}
	
	public void SetEnabled(boolean enabled)
	{ m_enabled = enabled; }
}
