/*
 * A tile that shows a shared boolean as "True" or "False" in its lower-right corner and flips that
 * boolean each time its press fires.
 */
package com.GalviVel.makemyshooter;

public class Metro_UI_Item_Bool extends Metro_UI_Item
{
	RefVal_boolean m_val;

	public Metro_UI_Item_Bool(RefVal_boolean val, String text)
	{
		// No callback is given, so the base OnPressed does nothing and the toggle happens only in
		// the override.
		super(text, null);
		m_val = val;
	}

	@Override
	public void Draw(SpriteBatch sb, Rectangle targetRect)
	{
		super.Draw(sb, targetRect);
		PrimDraw.DrawText(PrimDraw.TextHJustification.kRightJustification, PrimDraw.TextVJustification.kBottomJustification, sb, m_val.Val ? "True" : "False",
		                  new Vector2(targetRect.X + (targetRect.Width-16), targetRect.Y + (targetRect.Height-16)), Color.WHITE);
	}

	@Override
	protected void OnPressed()
	{
		super.OnPressed();
		// The new value is written into the shared RefVal_boolean, so any other holder of that
		// reference sees the change.
		SetBool(!m_val.Val);
	}

	public void SetBool(boolean value) { m_val.Val = value; }
	public boolean GetBool() { return m_val.Val; }
}
