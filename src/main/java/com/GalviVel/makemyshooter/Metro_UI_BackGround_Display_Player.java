/*
 * Runs a player and projectiles as a scene behind the UI. Update feeds the player a fixed progress
 * of movementSpeed*dt, then updates all projectiles. ShutDown clears the projectiles, and Init
 * does nothing.
 */
package com.GalviVel.makemyshooter;

class Metro_UI_BackGround_Display_Player implements
		Metro_UI_Background_Display {

	@Override
	public void Draw( SpriteBatch sb ) 
	{
		m_player.Draw( sb );
		Projectile.DrawAll( sb );
	}

	@Override
	public void Init() 
	{
	}
	
	@Override
	public void ShutDown() 
	{
		Projectile.ResetAll();
	}
	
	@Override
	public void 	Update( float dt ) 
	{
		float progress = m_movementSpeed * dt;
		m_player.Update( dt, progress );
		Projectile.UpdateAll( dt );
	}
	
	///////////////////////////////////////////////////
	// PRIVATE

	float	m_movementSpeed = 0; 
	public 	Player	m_player;
	
	public Metro_UI_BackGround_Display_Player( float movementSpeed ) 
	{
		m_movementSpeed = movementSpeed;
		m_player = new Player();
	}
};
