/*
 * A tile that shows the current value of a shared RefObject as text. When pressed, it opens an
 * enum list mode that gets this item and the runtime class of that value.
 */
package com.GalviVel.makemyshooter;

public class Metro_UI_Item_Enum extends Metro_UI_Item
{
	RefObject m_val;

	public Metro_UI_Item_Enum(RefObject val, String text)
	{
		super(text, null);
		m_val = val;
	}

	public void SetEnum(Object value) { m_val.SetObject(value); }
	public Object GetEnum() { return m_val.GetObject(); }

	@Override
	public void Draw(SpriteBatch sb, Rectangle targetRect)
	{
		super.Draw(sb, targetRect);
		if (m_val != null)
			PrimDraw.DrawText(PrimDraw.TextHJustification.kRightJustification, PrimDraw.TextVJustification.kBottomJustification, sb, String.valueOf(m_val.GetObject()),
					new Vector2(targetRect.X + (targetRect.Width-16), targetRect.Y + (targetRect.Height-16)), Color.WHITE);
	}
	@Override
	protected void OnPressed()
	{
		super.OnPressed();
		// The class comes from getClass on the stored object, so the stored value must be non-null
		// when the press fires.
		GameMode.SetCurrentGameMode(new GameMode_UI_EnumList(this, m_val.GetObject().getClass()));
	}
}
