/*
 * Aim that takes no setup and always fires along the negative x axis.
 */
package com.GalviVel.makemyshooter;

class AiAim_StraightForward extends AiAimBase
{
	
	@Override
	public void Init(GameObject g,AiAimBaseData p)
	{
	}
	@Override
	public Vector2 GetFireDirection()
	{
		return new Vector2(-1.0f,0.0f);
	}

	
}
