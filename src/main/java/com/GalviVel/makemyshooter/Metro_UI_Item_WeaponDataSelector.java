/*
 * A tile for choosing the weapon held in a shared reference. It caches the weapon and its idle
 * animation for drawing and updating, and SetWeaponData keeps the reference, the cache and the
 * animation in step. When pressed, it creates a new weapon and opens the editor if none is
 * selected and none exist. Otherwise it opens the weapon selector with this item.
 */
package com.GalviVel.makemyshooter;

// displays the currently selected weapon (if any) and opens an dialog to change / modify it
public class Metro_UI_Item_WeaponDataSelector extends Metro_UI_Item
{
	RefVal<WeaponData> m_weaponData;
	/**
	 * m_cachedData and m_anim are always set together, both non-null or both null, so Draw and
	 * Update check the cache before they touch m_anim.
	 */
	public WeaponData m_cachedData; // used for update and display
	GameMode m_gamemode; // the previous gamemode for use in the selection screen

	Animation m_anim;

	public Metro_UI_Item_WeaponDataSelector(String text, RefVal<WeaponData> weaponData, GameMode gamemode)
	{
		super(text, null);
		m_weaponData = weaponData;
		m_cachedData = GetWeaponData();
		m_gamemode = gamemode;

		if(m_cachedData != null)
			m_anim = new Animation(m_cachedData.m_IdleAnim);
		else
			m_anim = null;
	}

	@Override
	public void Draw(SpriteBatch sb, Rectangle targetRect)
	{
		super.Draw(sb, targetRect);

		if(m_cachedData != null)
		{
			Rectangle animRect = new Rectangle(targetRect.X+targetRect.Width-80, targetRect.Y+targetRect.Height-80, 64, 64);
			PrimDraw.DrawRectangle(sb, 1.0f, Color.WHITE, animRect);
			m_anim.Draw(sb, animRect);
		}
	}

	WeaponData GetWeaponData() { return m_weaponData.Val; }
	public void SetWeaponData(WeaponData data) 
	{
		m_weaponData.Val = data;
		m_cachedData = data;

		if(m_cachedData != null)
			m_anim = new Animation(m_cachedData.m_IdleAnim);
		else
			m_anim = null;
	}

	@Override
	public void Update(float dt, Rectangle targetRect)
	{
		super.Update(dt, targetRect);
		if(m_cachedData != null)
			m_anim.Update(dt);
	}

	@Override
	protected void OnPressed()
	{
		super.OnPressed();
		// A new weapon is created only when nothing is selected and WeaponData.s_allData is empty.
		// In every other case the selector mode opens.
		if(GetWeaponData() == null && WeaponData.s_allData.size() == 0)
		{
			WeaponData selection = WeaponData.New();
			// The new weapon is stored in the reference and cache before the editor opens, so the
			// tile shows it once control returns.
			SetWeaponData(selection);
			GameMode.SetCurrentGameMode(new GameMode_WeaponEditor(selection, m_gamemode));
		}
		else
			GameMode.SetCurrentGameMode(new GameMode_WeaponSelector(this, m_gamemode));
	}
}
