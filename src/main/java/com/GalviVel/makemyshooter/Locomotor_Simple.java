/*
 * Straight-line movement: each update moves left by the scroll offset plus speedX*dt and adds
 * speedY*dt to Y.
 */
package com.GalviVel.makemyshooter;

public class Locomotor_Simple extends LocomotorBase 
{
	@Override
	public void Init( GameObject owner, LocomotorBaseData data ) 
	{
		m_data = (Locomotor_SimpleData)data;
	}

	@Override
	public Vector2 UpdateMovement(Vector2 currentPos, float dt, float scrollSpeed ) 
	{
		// No copy is made: the caller's vector is changed in place and returned.
		Vector2 vNewPos = currentPos;
		if( m_data != null )
		{
			vNewPos.X -= scrollSpeed;
			vNewPos.X -= (m_data.m_speedX.Val * dt);
			vNewPos.Y += (m_data.m_speedY.Val * dt);  
		}
		
		return vNewPos;
	}

	///////////////////////////////////////////////////
	// PRIVATE
	
	Locomotor_SimpleData m_data;
};
