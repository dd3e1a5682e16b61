/*
 * Steers an object toward the local player. Each update re-aims a unit direction at the player,
 * shifts left by the scroll offset, then moves along that direction by speed*dt.
 */
package com.GalviVel.makemyshooter;

public class Locomotor_Chase extends LocomotorBase 
{
	@Override
	public void Init( GameObject owner, LocomotorBaseData data ) 
	{
		m_data = (Locomotor_ChaseData)data;
	}

	@Override
	public Vector2 UpdateMovement( Vector2 currentPos, float dt, float scrollSpeed ) 
	{
		// With no player, the last aimed direction is kept. Before any aim, the object only
		// scrolls. With no data, the position is returned unmoved.
		Vector2 vNewPos = currentPos.Clone();
		
		if( m_data != null )
		{
			if( Player.s_localPlayer != null )
			{
				m_vDir = new Vector2( Player.s_localPlayer.GetXPos() - currentPos.X, Player.s_localPlayer.GetYPos() - currentPos.Y );
				m_vDir.Normalize();
			}
			
			
			// scrollSpeed is used as a distance as given, while the chase step is scaled by dt.
			vNewPos.X -= scrollSpeed;
			if( m_vDir != null )
			{
				vNewPos.X += (m_vDir.X) * dt * m_data.m_speed.Val;
				vNewPos.Y += (m_vDir.Y) * dt * m_data.m_speed.Val;
			}
		}
		
		return vNewPos;
	}

	///////////////////////////////////////////////////
	// PRIVATE
	
	Locomotor_ChaseData m_data;
	Vector2 m_vDir;
};
