/*
 * Lays groups out in a horizontal strip and scrolls it. Draw and Update both place groups from x =
 * scroll+64, y = 100, each advancing by its width plus XBORDER, so they must compute the same
 * layout. Update also handles drag scrolling, spring-back from overscroll and an inertial glide
 * after release.
 */
package com.GalviVel.makemyshooter;

import java.util.LinkedList;
import java.util.List;

public class Metro_UI 
{
	public void Draw(SpriteBatch sb )
	{
		int xPos = (int) GetXScroll() + 64;
		int yPos = 100;

		for( Metro_UI_Group group : m_groups )
		{
			Vector2 vAnchorPos = new Vector2( xPos, yPos ); 
			group.Draw( sb, vAnchorPos );
			xPos += (int)(  group.ComputeWidth( vAnchorPos.Y ) + XBORDER );
		}
	}
	
	public void Update( float dt )
	{
		int xPos = (int) GetXScroll() + 64;
		int yPos = 100;

		for( Metro_UI_Group group : m_groups )
		{
			Vector2 vAnchorPos = new Vector2( xPos, yPos );
			group.Update( dt, vAnchorPos );
			xPos += (int)( group.ComputeWidth( vAnchorPos.Y )+ XBORDER );
		}
		
		// While dragging, the scroll follows the drag's X movement in game space, and the velocity
		// is recorded for the glide.
		if( InputManager.GetDragGesture() != null )
		{
			Vector2 vFinalPos = ScreenUtil.ConvertToGameSpace( InputManager.GetDragGesture().m_finalPos );
			Vector2 vLastPos = ScreenUtil.ConvertToGameSpace( InputManager.GetDragGesture().m_lastPos );
			
			float delta = (vFinalPos.X - vLastPos.X);
			
			m_xScroll += delta;
			m_xScrollVel = delta / dt;
		}
		else if( m_xScroll > 0 )
		{
			// spring back from overscroll
			m_xScroll = GetXScroll() + ( ( m_xScroll - GetXScroll() ) * 0.75f );
		}
		else if( m_xScroll < -GetMaxXScroll() )
		{
			// Same spring-back past the right end. Example at the left end: m_xScroll 100 shows as
			// about 31.6, and the next value is 31.6 + 68.4*0.75 ≈ 82.9.
			m_xScroll = GetXScroll() + ( ( m_xScroll - GetXScroll() ) * 0.75f );
		}
		else if( m_xScrollVel > 0 )
		{
			// Glide speed decays by 750 per second. Example: a release at 300 glides for 0.4 s and
			// clamps to 0 instead of reversing.
			m_xScrollVel -= dt * 750.0f;
			if( m_xScrollVel < 0 )
			{
				m_xScrollVel = 0;
			}
			else if( dt > 0 )
			{
				float delta = ( m_xScrollVel * dt );
				m_xScroll += delta;
			}
		}
		else if( m_xScrollVel < 0 )
		{
			m_xScrollVel += dt * 750.0f;
			if( m_xScrollVel > 0 )
			{
				m_xScrollVel = 0;
			}
			else if( dt > 0 )
			{
				float delta = ( m_xScrollVel * dt );
				m_xScroll += delta;
			}
		}
	}
	
	public void AddGroup( Metro_UI_Group group )
	{
		m_groups.add( group );
	}
	
	///////////////////////////////////////////////////
	// PRIVATE
	
	float 						m_xScroll = 0.0f;
	float						m_xScrollVel = 0.0f;
	
	/**
	 * Total strip width (groups measured at y 100, plus borders and one trailing border) minus the
	 * screen width, floored at 0 so a strip narrower than the screen cannot scroll.
	 */
	float							GetMaxXScroll()
	{
		float xPos = -ScreenUtil.SCREEN_WIDTH;
		for( Metro_UI_Group group : m_groups )
		{
			xPos += ( group.ComputeWidth( 100 )+ XBORDER );
		}
		
		xPos += XBORDER;
		
		return xPos > 0 ? xPos : 0;
	}
	
	// scroll position with damped overscroll past either end
	float 						GetXScroll()
	{
		if( m_xScroll > 0 )
		{
			// Example: 16 units past 0 shows as 16^0.75 = 8.
			return (float)Math.pow( m_xScroll - 0.0f, 0.75 ) + 0.0f;
		}
		else if( m_xScroll < -GetMaxXScroll() )
		{
			return -GetMaxXScroll() - (float)Math.pow( -GetMaxXScroll() - m_xScroll, 0.75 );
		}
		return m_xScroll;
	}
	
	
	static public float			XBORDER = 40.0f;
	
	List<Metro_UI_Group> m_groups = new LinkedList<Metro_UI_Group>();
};
