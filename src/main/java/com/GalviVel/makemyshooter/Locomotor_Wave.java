/*
 * Swings an object vertically about the Y it had at Init while it scrolls left. Accumulated time t
 * drives Y = anchorY + amplitude*sin(t*frequency/25). Example: frequency 50 gives 2 radians per
 * time unit, a period of about 3.14, and amplitude 100 swings ±100.
 */
package com.GalviVel.makemyshooter;

import java.util.Random;

public class Locomotor_Wave extends LocomotorBase 
{
	@Override
	public void Init(GameObject owner, LocomotorBaseData data) 
	{
		m_data = (Locomotor_WaveData)data;
		// The owner's position must be set before Init, because it becomes the wave's centre line.
		m_vAnchorPos = owner.GetPos().Clone();
		
		// random phase so objects spawned together don't move in lockstep
		m_dt = s_rand.nextFloat() * m_data.m_frequency.Val;
	}

	@Override
	public Vector2 UpdateMovement(Vector2 currentPos, float dt, float scrollSpeed ) 
	{
		m_dt += dt;
		// The caller's vector is changed in place. Y is set absolutely each frame, not added to.
		Vector2 vNewPos = currentPos;
		if( m_data != null )
		{
			vNewPos.X -= scrollSpeed;
			vNewPos.Y = m_vAnchorPos.Y + ( m_data.m_amplitude.Val * (float) Math.sin( m_dt * ( m_data.m_frequency.Val / 25.0f ) ) ); 
		}
		
		return vNewPos;
	}

	///////////////////////////////////////////////////
	// PRIVATE
	
	Locomotor_WaveData m_data;
	Vector2 m_vAnchorPos;
	float m_dt = 0.0f;
	static Random s_rand = new Random();
};
