/*
 * The player ship. Each Update reads touches: a press in the left half of the screen drags a
 * target position, and a press in the right half pulls the trigger. The ship then moves toward
 * that target at a capped speed, and any enemy projectile that overlaps it kills it. Size, speed,
 * idle animation and default weapon come from the static PlayerData fields. The animation and
 * weapon are taken only when Reset runs, while Width and Height read the scale every time. Firing
 * is timed by m_fireClock and by m_triggerReleased, which carries over between frames.
 */
package com.GalviVel.makemyshooter;

import java.util.List;

public class Player {
	public static Player s_localPlayer;
	
	float m_xPos;
	float m_yPos;
	
	float m_wantPosX;
	float m_wantPosY;
	
	final float ACCEL = 20;
	final float GRAVITY = 300.f;
	boolean m_isDead = false;
	
	Animation m_currentAnim;

	WeaponData m_currentWeaponData; 
	
	public void Reset()
	{
		m_xPos = 240.f;
		m_yPos = 180.f;
		
		m_wantPosX = m_xPos;
		m_wantPosY = m_yPos;
		
		// Reset builds a fresh Animation from the idle data present at call time, so new
		// PlayerData only shows up after another Reset.
		m_currentAnim = new Animation(PlayerData.m_IdleAnim);
		m_isDead = false;
		m_currentWeaponData = PlayerData.m_defaultWeaponData.Val;
	}
	
	public void Kill()
	{
		if (!m_isDead)
		{
			// Only the first call consumes pending presses and switches to the death animation;
			// later calls just keep m_isDead true.
			InputManager.ConsumePressComplete();
			if (PlayerData.m_deathAnim.HasData())
			{
				m_currentAnim = new Animation(PlayerData.m_deathAnim, false); 
			}
		}
		m_isDead = true;
	}
	
	public Player()
	{
		Reset();
	}
	
	public void Update(float dt, float scrollspeed)
	{
		if (!m_isDead)
		{
			UpdateInput(dt);
			// Hits are tested against the full drawn rectangle, not GetCollisionRect. Passing this
			// as owner keeps the player's own shots from counting.
			List<Projectile> projectileCollision = Projectile.GetOverlap(this.GetRect(), this); 
			for (Projectile p : projectileCollision)
			{
				CollideWithProjectile(p, p.DamageAmount());
			}
		}
		// The animation keeps running after death so the death animation can play out; Draw hides
		// the ship once it completes.
		m_currentAnim.Update(dt);
	}
	
	void CollideWithProjectile(Projectile p, float damageAmout)
	{
		if (!this.IsDead())
		{
			//collided
			this.Kill();
		}
	}
	
	/**
	 * Drag state: which touch id owns the drag, where that touch began in game space, and where
	 * the ship was at that moment.
	 */
	boolean m_inputDragging = false;
	int m_inputDraggingId = 0;
	Vector2 m_inputDraggingStart = Vector2.Zero;
	Vector2 m_posDragStart = Vector2.Zero;
	
	

	boolean m_triggerReleased = true;
	private void UpdateInput(float dt) 
	{	
		boolean triggerPressed = false;
		boolean dragReset = true;
		// left half of the screen drags the player, right half fires
		for (Input input : InputManager.AllInputs())
		{
			Vector2 inputPos = ScreenUtil.ConvertToGameSpace(input.GetPos());
			if (input.IsPressed())
			{	
				
				if (m_inputDragging && (m_inputDraggingId == input.GetId()))
				{
					// The target is the ship's start position plus the finger's offset. Example:
					// start (240,180), finger moved from (100,300) to (130,280), so delta is
					// (30,-20) and the target is (270,160).
					Vector2 delta = Vector2.Minus(inputPos, m_inputDraggingStart);
					
					m_wantPosX = (int)(m_posDragStart.X + delta.X);
					m_wantPosY = (int)(m_posDragStart.Y + delta.Y);
					dragReset = false;
					continue;
				}
				else 
				if (!m_inputDragging && (input.IsPressedDown()))
				{
					if (inputPos.X < ScreenUtil.SCREEN_WIDTH/2)
					{
						m_inputDragging = true;
						m_inputDraggingId = input.GetId();
						m_inputDraggingStart = inputPos;
						m_posDragStart = new Vector2(m_xPos, m_yPos);
						dragReset = false;
						continue;
					}
				}
			}
			// Firing needs a press-down in the right half; a touch exactly on the midline neither
			// drags nor fires.
			if (input.IsPressedDown())
			{	
				if (inputPos.X > ScreenUtil.SCREEN_WIDTH/2)
				{
					triggerPressed = true;
				}
			}
		}

		// Movement step for this frame. Example: speed 300 and dt 0.016 give 4.8 units. A target 3
		// units away is snapped to, while a target 10 away is approached by 4.8 along the
		// direction.
		float speed = PlayerData.m_movementSpeed.Val * dt; 
		Vector2 vMoveDir = new Vector2(m_wantPosX - m_xPos, m_wantPosY - m_yPos);
		if (vMoveDir.GetMag() < speed) {
			m_xPos = m_wantPosX;
			m_yPos = m_wantPosY;
		}
		else {
			vMoveDir.Normalize();
			vMoveDir.X *= speed;
			vMoveDir.Y *= speed;
			m_xPos += vMoveDir.X;
			m_yPos += vMoveDir.Y;
		}

		UpdateWeaponTrigger(triggerPressed, dt);
		
		// dragReset stays true when no touch continued or started the drag, so lifting the
		// dragging finger ends the drag.
		if (dragReset)
		{
			m_inputDragging = false;
			m_inputDraggingId = 0;
		}
	}
	

	static Color SHADOW_COLOR = new Color(0.f,0.f,0.f,128.f);
	public void Draw(SpriteBatch sb)
	{
		// The ship is drawn while alive, and after death until the death animation completes.
		if (!IsDead() || !m_currentAnim.IsComplete())
		{
			Rectangle drawRect =  GetRect();
			float zPos = 1;
			{
				m_currentAnim.Draw(sb, drawRect, zPos);
			}
		}
		
		{
			// A grey, half-transparent ghost is drawn at the wanted position at z 0, even after
			// death.
			Rectangle drawRect = GetRect();
			drawRect.X = (int)(m_wantPosX - Width() / 2);
			drawRect.Y = (int)(m_wantPosY - Height() / 2);
			float zPos = 0;
			m_currentAnim.Draw(sb, drawRect, false, new Color(0.5f,0.5f,0.5f,0.5f), zPos);
		}
	}
	
	public float GetXPos()
	{
		return m_xPos;
	}

	public float GetYPos()
	{
		return m_yPos;
	}

	
	float Width()
	{
		return 64*PlayerData.m_scaleX.Val;
	}
	
	float Height()
	{
		return 64*PlayerData.m_scaleY.Val;
	}

	public Rectangle GetRect()
	{
		return new Rectangle(
				(int)(m_xPos - Width() / 2),
				(int)(m_yPos - Height() / 2),
				(int)(Width()),
				(int)(Height()));
	}

	/**
	 * A half-size box centred on the ship. At scale 1 the 64x64 sprite gives a 32x32 box from
	 * (x-16, y-16).
	 */
	public Rectangle GetCollisionRect()
	{
		return new Rectangle(
				(int)(m_xPos - Width() / 4),
				(int)(m_yPos - Height() / 4),
				(int)(Width() / 2),
				(int)(Height() / 2));
	}
	
	public boolean IsDead() {
		return m_isDead;
	}
	
	float m_fireClock = 0;
	
	protected void UpdateWeaponTrigger(boolean press, float dt)
	{
		WeaponData data = GetWeaponData();
		if (data != null)
		{
			// The clock counts down every frame while a weapon exists, pressed or not, so a shot
			// fires as soon as it drops below zero.
			m_fireClock -= dt;
			if (m_fireClock < 0)
			{
				if (press)
				{
					// Without auto-fire the trigger must be released between shots.
					if (m_triggerReleased || data.m_autoFire.Val)
					{
						int spreadCount = (int)data.m_spreadCount.Val;
						if (spreadCount == 1)
						{
							new Projectile(this, new Vector2(m_xPos, m_yPos), new Vector2(1,0), data);
						}
						else
						{
							// The spread is pi/32 times m_spreadAngle radians, split evenly and
							// centred on +x. Example: angle 8 gives 45 degrees; with count 3 delta
							// is 15 and the shots go at -15, 0 and 15 degrees.
							float range = (float)Math.PI * 0.03125f * data.m_spreadAngle.Val;
							float r = -range/2;
							float delta = range/spreadCount;
							r += delta/2;
							for (int i = 0; i < spreadCount; ++i)
							{
								new Projectile(this, new Vector2(m_xPos, m_yPos), new Vector2((float)Math.cos(r), (float)Math.sin(r)), data);	
								r += delta;
							}
						}

						// The next shot waits m_fireRate seconds.
						m_fireClock = data.m_fireRate.Val;
						m_triggerReleased = false;                         
					}
				}
			}
		}
		
		// Release is recorded even with no weapon set.
		if (!press)
		{
			m_triggerReleased = true;
		}
	}
	
	protected WeaponData GetWeaponData()
	{
		return m_currentWeaponData;
	}

	public void SetWeaponData(WeaponData data) {
		m_currentWeaponData = data;
	}
}
