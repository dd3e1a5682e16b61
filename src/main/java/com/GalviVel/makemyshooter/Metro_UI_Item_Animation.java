/*
 * A grid tile that previews an animation and, once its delayed press fires, runs any callback and
 * then switches to an animation editor mode built from the same AnimData, its own text and the
 * game mode that was current at that moment.
 */
package com.GalviVel.makemyshooter;

public class Metro_UI_Item_Animation extends Metro_UI_Item
{
	AnimData m_AnimData; // used to edit animation data when displaying and when user clicks on options
	Animation m_anim;

	public Metro_UI_Item_Animation(AnimData data, String text, Metro_UI_Item_Callback callBack)
	{
		super(text, callBack);
		m_AnimData = data;
		m_anim = new Animation(data);
	}

	@Override
	public void Draw(SpriteBatch sb, Rectangle targetRect)
	{
		super.Draw(sb, targetRect);
		// The preview box is 64x64 and offset 80 px from the right and bottom edges, so on a 128
		// px tile it spans 48 to 112 and leaves a 16 px margin.
		Rectangle animRect = new Rectangle(targetRect.X+targetRect.Width-80, targetRect.Y+targetRect.Height-80, 64, 64);
		PrimDraw.DrawRectangle(sb, 1.0f, Color.WHITE, animRect);
		m_anim.Draw(sb, animRect);
	}

	@Override
	public void Update(float dt, Rectangle targetRect)
	{
		super.Update(dt, targetRect);
		// The preview advances every frame, even while the tile is disabled.
		m_anim.Update(dt);
	}

	@Override
	protected void OnPressed()
	{
		super.OnPressed();
		GameMode.SetCurrentGameMode(new GameMode_EditAnimation(m_AnimData, m_text, GameMode.CurrentGameMode()));
	}
}
