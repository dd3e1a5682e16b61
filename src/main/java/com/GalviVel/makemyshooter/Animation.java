/*
 * Plays an AnimData by advancing a fractional frame index by dt times the frame speed, then
 * wrapping it or clamping it at the end. Draw shows the sprite for the truncated index, and the
 * shorter overloads fill in white, no flip and layer 0.01.
 */
package com.GalviVel.makemyshooter;

//
//Animation
//
public class Animation
{

	//Internals
	boolean m_loop = true;
	boolean m_isComplete = false;
	AnimData m_data;
	/**
	 * Starts at 0, the first frame.
	 */
	float m_animframe;
	//Interface
	public Animation(AnimData data)
	{
		m_data = data;
		m_loop = true;
		m_isComplete = false;
	}
	public Animation(AnimData data, boolean loop)
	{
		m_data = data;
		m_loop = loop;
		m_isComplete = false;
	}
	public void Update(float dt)
	{
		// An empty frame list leaves the index at 0 and never completes.
		if(m_data.m_frameData.size() > 0)
		{
			m_animframe += dt * m_data.m_frameSpeed;
			if(m_loop)
			{
				// Wraps by whole lengths; with 4 frames, index 3.5 plus 0.1 s at speed 5 gives
				// 4.0, which wraps to 0.0.
				while(m_animframe >= m_data.m_frameData.size())
				{
					m_animframe -= m_data.m_frameData.size();
				}
			}
			else
			{
				// A non-looping animation stops on its last frame and stays marked complete from
				// then on.
				if(m_animframe >= m_data.m_frameData.size())
				{
					m_animframe = m_data.m_frameData.size()-1;
					m_isComplete = true;
				}
			}
		}
	}	
	public boolean IsComplete()
	{
		return m_isComplete;
	}
	public AnimData GetAnimData()
	{
		return m_data;
	}
	public void Draw(SpriteBatch sb,Rectangle rect)
	{
		Draw(sb, rect, false);
	}
	public void Draw(SpriteBatch sb,Rectangle rect,float layer)
	{
		Draw(sb, rect, false, Color.WHITE,layer);
	}
	public void Draw(SpriteBatch sb,Rectangle rect, Color c)
	{
		Draw(sb, rect, false,c);
	}
	public void Draw(SpriteBatch sb,Rectangle rect,boolean hFlip)
	{
		Draw(sb, rect, hFlip, Color.WHITE);
	}
	public void Draw(SpriteBatch sb,Rectangle rect,boolean hFlip,float layer)
	{
		Draw(sb, rect, hFlip, Color.WHITE, layer);
	}
	public void Draw(SpriteBatch sb,Rectangle rect,boolean hFlip, Color c)
	{
		Draw(sb, rect, hFlip, c, 0.01f);
	}
	public void Draw(SpriteBatch sb,Rectangle rect,boolean hFlip, Color c,float layer)
	{
		if(m_data.m_frameData.size() > 0)
		{
			// The cast truncates, so index 2.9 shows frame 2; an ID with no sprite draws nothing.
			SpriteManager.SpriteDisplay sprite = SpriteManager.Sprites.GetSpriteDisplay(m_data.m_frameData.get((int)m_animframe));
			if(sprite != null)
			{
				sprite.Draw(sb, rect, hFlip, c,layer);
			}
		}
	}
}
