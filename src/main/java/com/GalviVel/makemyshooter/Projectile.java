/*
 * Projectiles add themselves to a static list when constructed. UpdateAll moves them and deletes
 * those well off screen, and DrawAll renders them. GetOverlap lets a shooter find hits that are
 * not its own. Each one's velocity is its direction normalised and scaled by the weapon speed.
 */
package com.GalviVel.makemyshooter;

import java.util.LinkedList;
import java.util.List;

public class Projectile {
	protected Animation m_currentAnim;
	
	protected Vector2 m_vPos;
	protected Vector2 m_vDir;
	protected float m_damageAmount = 1;
	protected Object m_owner;
	
	static List<Projectile> s_projectiles = new LinkedList<Projectile>();
	
	public static void UpdateAll(float dt)
	{
		// Iterating a toArray snapshot lets Update call Delete without breaking the loop, which a
		// live LinkedList iterator would do with a ConcurrentModificationException.
		for (Object o : s_projectiles.toArray())
		{
			Projectile p = (Projectile)o;
			p.Update(dt);
		}
	}
	public static void ResetAll()
	{
		// The old list is replaced, not cleared.
		s_projectiles = new LinkedList<Projectile>();
	}
	
	public static void DrawAll(SpriteBatch sb)
	{
		for (Object o : s_projectiles.toArray())
		{
			Projectile p = (Projectile)o;
			p.Draw(sb);
		}
	}

	public static List<Projectile> GetOverlap(Rectangle rect, Object owner)
	{
		List<Projectile> retVal = new LinkedList<Projectile>();
		for (Object o : s_projectiles.toArray()) {
			Projectile p = (Projectile)o;
			// game objects don't hit each other, and nothing hits its own owner
			if ((!(p.m_owner instanceof GameObject) || !(owner instanceof GameObject))	&&
				(p.m_owner != owner))
			if (rect.Intersects( p.GetRect())) {
				// Matches stay in the list; removing them is left to the caller.
				retVal.add(p);
			}
		}
		return retVal;
	}
	
	public Projectile(Object owner, Vector2 vPos, Vector2 vDir, WeaponData data)
	{
		m_owner = owner;
		m_currentAnim = new Animation(data.m_IdleAnim);
		m_vPos = vPos.Clone();
		m_vDir = vDir.Clone();
		// Normalising first makes speed independent of vDir's length. Example: (3,4) at speed 200
		// becomes (120,160) per second.
		m_vDir.Normalize();
		m_vDir.X *= data.m_speed.Val;
		m_vDir.Y *= data.m_speed.Val;

		s_projectiles.add(this);
		
		m_damageAmount = data.m_damageAmount.Val;
	}
	
	public void Delete()
	{
		s_projectiles.remove(this);
	}
	
	public void Update(float dt)
	{
		m_currentAnim.Update(dt);
		m_vPos.X += m_vDir.X * dt;
		m_vPos.Y += m_vDir.Y * dt;		
		
		// A projectile is deleted once its centre is more than 64 beyond any screen edge.
		if (m_vPos.X < -64 || m_vPos.X > ScreenUtil.SCREEN_WIDTH+64 ||
			m_vPos.Y < -64 || m_vPos.Y > ScreenUtil.SCREEN_HEIGHT+64)
		{
			Delete();
		}
	}

	public void Draw(SpriteBatch sb)
	{
		Rectangle drawRect = GetRect();
		float zPos = 1;
		{
			m_currentAnim.Draw(sb, drawRect, zPos);
		}
	}

	public Rectangle GetRect() {
		// A fixed 64x64 box centred on the position, whatever the weapon data.
		return new Rectangle((int)m_vPos.X-32,(int)m_vPos.Y-32,64.f,64.f);
	}
	
	public float DamageAmount()
	{
		return m_damageAmount;
	}
	public Object Owner() {
		return m_owner;
	}
}
