/*
 * Runs play through the current level. Update counts down a hold, advances progress by the level's
 * scroll speed, spawns objects whose positions were passed, and moves to the next level once the
 * end is reached and the kill condition holds. SetLevel resets the index, progress, hold timer,
 * end flag and GameObject state. Simple mode skips holds and the end check and spawns random
 * objects at intervals instead.
 */
package com.GalviVel.makemyshooter;

import java.util.Random;

public class LevelManager 
{
	public LevelManager()
	{
		Reset();
	}
	
	public void Reset()
	{
		SetLevel(0);
	}
	
	/**
	 * Each frame falls into one of three states: holding (no progress), waiting at the end, or
	 * scrolling. Only scrolling returns a nonzero distance.
	 */
	public float	Update( float dt )
	{
		// returns the 'progress' made. 
		
		float progress = 0.0f;
		
		if( m_holdtime > 0 )
		{
			m_holdtime -= dt;
		}
		else if( m_reachedEnd )
		{
			if( (GetLevelData().m_endRequiresAllKilled.Val == false) || (GameObject.IsAllEnemiesDead()) )
			{
				LoadNextLevel();	
			}
		}
		else
		{
			progress = GetLevelData().m_scrollSpeed.Val * dt; 
			float lastProgress = m_currentLevelProgress;
			m_currentLevelProgress += progress;
			if( GameSetting.s_simpleMode.Val == false )
			{
				// Example: end 2000, progress 1990, speed 100, dt 0.2 gives 2010, which clamps to
				// 2000 and returns 10. Then the end hold runs before the kill check.
				if( m_currentLevelProgress > GetBGData().GetEndProgress() )
				{
					m_reachedEnd = true;
					m_holdtime = GetLevelData().m_holdEnd.Val;
					m_currentLevelProgress = GetBGData().GetEndProgress();
					progress = m_currentLevelProgress - lastProgress;
				}
			}
		
			// Spawns whatever lies in the half-open range (lastProgress, current], so no position
			// fires twice.
			SpawnObjects( lastProgress, m_currentLevelProgress );
		}
		
		return progress;
	}
	
	public void Draw( SpriteBatch sb, SpriteManager sprites )
	{
		GetBGData().Draw( sb, SpriteManager.BGSprites, m_currentLevelProgress );
	}
	
	///////////////////////////////////////////////////
	// PRIVATE
	
	BackGroundData GetBGData() { return GetLevelData().GetBGData(); }
	LevelData GetLevelData()
	{
		return LevelDataMan.s_levels.get( m_currentLevel );
	}
	
	void	SetLevel( int levelIndex )
	{
		m_currentLevel = levelIndex;
		 // Normal mode starts one screen width (800) in, and the SpawnObjects call below spawns
		 // everything already on screen.
		 m_currentLevelProgress = GameSetting.s_simpleMode.Val ? 0.0f : ScreenUtil.SCREEN_WIDTH;
		 // Simple mode starts at 0 with no hold.
		 m_holdtime = GameSetting.s_simpleMode.Val ? 0.0f : GetLevelData().m_holdStart.Val;
		m_reachedEnd = false;
		
		GameObject.Reset();
		
		SpawnObjects( 0, m_currentLevelProgress );
	}
	/**
	 * Wraps back to the first level after the last one.
	 */
	void	LoadNextLevel()
	{	
		m_currentLevel++;
		if( m_currentLevel >= LevelDataMan.s_levels.size() )
		{
			m_currentLevel = 0;
		}
		
		SetLevel( m_currentLevel );
	}
	
	
	/**
	 * In simple mode, distance accumulates until it exceeds m_nextSpawn (100). Then one random
	 * ObjectData spawns at the right edge at a random height, and the counter drops to 0,
	 * discarding any overshoot.
	 */
	void	SpawnObjects( float lastPos, float newPos  )
	{
		if( GameSetting.s_simpleMode.Val == true )
		{
			m_randomSpawnProgress += newPos - lastPos;
			
			if( m_randomSpawnProgress > m_nextSpawn )
			{				
				if( ObjectData.Count() > 0 )
				{
					ObjectData data = ObjectData.Get( m_random.nextInt( ObjectData.Count() ) );
					new GameObject( data, new Vector2( ScreenUtil.SCREEN_WIDTH, m_random.nextFloat() * ScreenUtil.SCREEN_HEIGHT ), m_random.nextInt(2) == 0 );
				}
				m_randomSpawnProgress = 0;
			}
		}
	
		else
		{
		
			for( SpawnData d : GetLevelData().m_spawndata )
			{
				if( d.m_object != null )
				{
					if( d.x_pos > lastPos && d.x_pos <= newPos )
					{
						// Converts level position to screen X so that x_pos == newPos lands on the
						// right edge. Example: newPos 1000, x_pos 990, width 800 gives 790.
						float spawnX = ( d.x_pos - newPos + ScreenUtil.SCREEN_WIDTH );
						new GameObject( d.m_object, new Vector2( spawnX, d.y_pos ), false );
					}
				}
			}

			
		}
	}
	
	int 						m_currentLevel = 0;
	float 						m_currentLevelProgress = 0.0f;
	float						m_holdtime = 0.0f;
	boolean						m_reachedEnd = false;
	
	float m_randomSpawnProgress = 0.0f;
	float m_nextSpawn = 100.0f;
	Random m_random = new Random();
}
