/*
 * A tile that shows a shared float value. When pressed, it opens a number slider mode that gets
 * this item, the game mode that was current and a background display. The getters expose the range
 * and scalar, and SetFloat writes the result back through the shared reference.
 */
package com.GalviVel.makemyshooter;

public class Metro_UI_Item_NumberSlider extends Metro_UI_Item
{
	RefVal_float m_val;
	/**
	 * These defaults are always replaced by the constructor arguments.
	 */
	float m_scalar = 1f;
	float m_min = -1;
	float m_max = 1;
	Metro_UI_Background_Display m_bgDisplay;

	public Metro_UI_Item_NumberSlider(RefVal_float val, float min, float max, String text, float scalar, Metro_UI_Background_Display bgDisplay)
	{
		super(text, null);
		m_scalar = scalar;
		m_min = min;
		m_max = max;
		m_bgDisplay = bgDisplay;
		m_val = val;
	}

	@Override
	public void Draw(SpriteBatch sb, Rectangle targetRect)
	{
		super.Draw(sb, targetRect);
		PrimDraw.DrawText(PrimDraw.TextHJustification.kRightJustification, PrimDraw.TextVJustification.kBottomJustification, sb, m_val.ToString(),
		                  new Vector2(targetRect.X + (targetRect.Width-16), targetRect.Y + (targetRect.Height-16)), Color.WHITE);
	}

	@Override
	protected void OnPressed()
	{
		super.OnPressed();
		GameMode.SetCurrentGameMode(new GameMode_NumberSlider(this, GameMode.CurrentGameMode(), m_bgDisplay));

	}
	/**
	 * Writes through the shared RefVal_float, so the owner of the reference sees the new value
	 * right away.
	 */
	public void SetFloat(float value) { m_val.Val = value; }
	public float GetFloat() { return m_val.Val; }
	public float GetScalar() { return m_scalar; }
	public float GetMin() { return m_min; }
	public float GetMax() { return m_max; }
}
