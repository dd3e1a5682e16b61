/*
 * Maps one touch slot, picked by index, onto the Input interface. Each Update polls TouchInput:
 * the slot counts as pressed while at least index+1 touches are down, takes that touch's position
 * and id, and then defers to the base Update.
 */
package com.GalviVel.makemyshooter;

class InputTouch extends Input
{
	///////////////////////////////////////////////////
	// PUBLIC
	
	public InputTouch( int index )
	{
		m_index = index;
	}
	
	@Override
	public boolean	IsPressed(){ return m_pressed; }
	
	@Override
	public Vector2	GetPos(){ return m_vPos; }
	
	@Override
	public boolean	IsActive(){ return m_pressed; }
	
	@Override
	public int	GetId(){ return m_id; }
	
	@Override
	public void		Update( float dt )
	{
		// Slot 1 is live only while two or more touches exist. On release the id drops to 0 but
		// m_vPos keeps the last position seen.
		if( TouchInput.Count() > m_index )
		{
			m_pressed = true;
			m_vPos	  = TouchInput.GetPos( m_index ).Clone();
			m_id	  = TouchInput.GetId( m_index );
		}
		else
		{
			m_pressed = false;
			m_id	  = 0;
		}
		
		super.Update( dt );
	}
	
	///////////////////////////////////////////////////
	// PRIVATE
	
	int			m_index = 0;
	boolean 	m_pressed = false;
	Vector2		m_vPos = Vector2.Zero;
	int			m_id = 0;
}
