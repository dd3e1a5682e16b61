/*
 * Holds one level's editable settings (background, start and end hold times, the kill-all victory
 * flag, scroll speed and spawn list) and writes them to or reads them from a binary stream.
 * SerializeOut always writes the newest layout. SerializeIn takes the file's version and reads
 * only the fields that version had, so newer fields keep their constructor defaults. Both methods
 * walk the same stream order: background, holds, victory flag, scroll speed, spawn list.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class LevelData 
{
	/**
	 * Defaults used for fields an older file lacks: holds of 3 at each end, kill-all required,
	 * scroll speed 100, no spawns.
	 */
	public LevelData()
	{
		m_holdStart			= new RefVal_float( 3.0f );
		m_holdEnd			= new RefVal_float( 3.0f );
		m_endRequiresAllKilled = new RefVal_boolean( true );
		m_spawndata = new LinkedList<SpawnData>();
		m_scrollSpeed		= new RefVal_float( 100.0f );
	}
	
	public void		SerializeOut( DataOutputStream fout ) throws IOException
	{
		m_bgData.SerializeOut( fout );
		
		///////////////////////////////////////// version ( 2 ): hold times
		
		fout.writeFloat( m_holdStart.Val );
		fout.writeFloat( m_holdEnd.Val );
		
		///////////////////////////////////////// version ( 3 ): victory conditions
		
		fout.writeBoolean( m_endRequiresAllKilled.Val );
		
		///////////////////////////////////////// version ( 5 ): scroll speed
		
		fout.writeFloat( m_scrollSpeed.Val );
		
		///////////////////////////////////////// version ( 4 ): spawn data
		
		fout.writeInt( m_spawndata.size() );
		for( SpawnData s : m_spawndata )
		{
			s.SerializeOut( fout );
		}
	}
	
	/**
	 * Example: a version 3 file yields the background, both holds and the flag, then returns early
	 * with scroll speed 100 and an empty spawn list.
	 */
	public void		SerializeIn( DataInputStream fin, int version ) throws IOException
	{
		m_bgData.SerializeIn( fin );
		
		///////////////////////////////////////// version ( 2 ): hold times

		if( version >= 2 )
		{
			m_holdStart.Val = fin.readFloat();
			m_holdEnd.Val = fin.readFloat();
		}
		
		///////////////////////////////////////// version ( 3 ): victory conditions
		
		if( version >= 3 )
		{
			m_endRequiresAllKilled.Val = fin.readBoolean();
		}
		
		///////////////////////////////////////// version ( 5 ): scroll speed
		
		if( version >= 5 )
		{
			m_scrollSpeed.Val = fin.readFloat();
		}
		
		///////////////////////////////////////// version ( 4 ): spawn data
		
		if( version < 4 )
		{
			return;
		}
		else
		{
			int count = fin.readInt();
			
			for( int i = 0; i < count; ++i )
			{
				SpawnData newData = new SpawnData();
				newData.SerializeIn( fin, version );
				// Records are appended, so this expects a freshly constructed LevelData with an
				// empty list.
				m_spawndata.add( newData );
			}
		}
	}
	
	public BackGroundData	GetBGData() { return m_bgData; }
	
	///////////////////////////////////////////////////
	// PRIVATE
	
	
	BackGroundData	m_bgData = new BackGroundData();

	public RefVal_float	m_holdStart;
	public RefVal_float m_holdEnd;
	public RefVal_boolean m_endRequiresAllKilled;
	
	public List<SpawnData> m_spawndata;
	
	public RefVal_float m_scrollSpeed;
}
