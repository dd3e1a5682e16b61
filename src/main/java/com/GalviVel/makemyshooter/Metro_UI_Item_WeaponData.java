/*
 * A tile with empty text that previews a weapon's idle animation. On press, it only runs the
 * callback it was constructed with, through the base class.
 */
package com.GalviVel.makemyshooter;

class Metro_UI_Item_WeaponData extends Metro_UI_Item
{
	public WeaponData m_data;
	Animation m_anim;

	public Metro_UI_Item_WeaponData(WeaponData data, Metro_UI_Item_Callback callback)
	{
		super("",callback);
		m_data = data;
		// The preview is built once from the idle animation data when the tile is created.
		m_anim = new Animation(data.m_IdleAnim);
	}

	@Override
	public void Draw(SpriteBatch sb, Rectangle targetRect)
	{
		super.Draw(sb, targetRect);
		Rectangle animRect = new Rectangle(targetRect.X+targetRect.Width-80, targetRect.Y+targetRect.Height-80, 64, 64);
		PrimDraw.DrawRectangle(sb, 1.0f, Color.WHITE, animRect);
		m_anim.Draw(sb, animRect);
	}

	@Override
	public void Update(float dt, Rectangle targetRect)
	{
		super.Update(dt, targetRect);
		m_anim.Update(dt);
	}
}
