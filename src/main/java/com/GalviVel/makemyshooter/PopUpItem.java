/*
 * A list entry that holds any object and draws its toString centred at x 400, 25 below yPos.
 * Update reports a selection whenever input is pressed, whatever its position.
 */
package com.GalviVel.makemyshooter;

class PopUpItem {
	Object m_data = null;
	public PopUpItem(Object data)
	{
		m_data = data;
	}
	
	public Object GetData() {
		return m_data;
		
	}
	
	public boolean Update(boolean inputPressed, Vector2 inputPos)
	{
		return inputPressed;
	}
	
	public void Draw(SpriteBatch sb, float yPos)
	{
		if(m_data != null)
			PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, sb, m_data.toString(), new Vector2(400, 25 + yPos), Color.WHITE);
	}
	
	
	public float GetHeight()
	{
		return 64;
	}
}
