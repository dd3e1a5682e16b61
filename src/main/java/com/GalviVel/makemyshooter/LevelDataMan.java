/*
 * Owns the static list of levels and saves or loads it as one stream: a version int, a level
 * count, then each LevelData in order. Loading first resets the list, rejects versions above
 * VERSION, and fills the single default level that ResetAll creates as level 0.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

class LevelDataMan 
{
	/**
	 * Written as the file header, and any file with a higher number is refused on load.
	 */
	static final int VERSION = 5;
	
	public static List<LevelData>	s_levels;
	
	public static void SerializeOut( DataOutputStream fout ) throws IOException
	{
		fout.writeInt( VERSION );
		
		fout.writeInt( s_levels.size() );
		for( int i = 0; i < s_levels.size(); ++i )
		{
			s_levels.get(i).SerializeOut( fout );
		}
	}
	
	public static void	SerializeIn( DataInputStream fin ) throws IOException, SerializationException 
	{
		// Must run before the loop: it leaves exactly one blank level, which i == 0 fills in place
		// instead of appending.
		ResetAll();
		
		int version = fin.readInt();
				
		if( version > VERSION )
		{
			throw new SerializationVersionException( "LevelDataMan", VERSION, version );
		}
		
		// A count of 0 leaves the one default level from ResetAll in place.
		int count = fin.readInt();
		
		for( int i = 0; i < count; ++i )
		{
			// the first level already exists after ResetAll()
			if( i == 0 )
			{
				s_levels.get( i ).SerializeIn( fin, version ); 
			}
			
			else
			{
				LevelData newLevel = new LevelData();
				newLevel.SerializeIn( fin, version );
				s_levels.add( newLevel );	
			}
		}
	}
	
	public static void ResetAll()
	{
		s_levels = new LinkedList<LevelData>();
		s_levels.add( new LevelData() );
	}
	
	/**
	 * Needs s_levels to exist, so ResetAll or SerializeIn must have run first.
	 */
	public static LevelData New()
	{
		LevelData retVal = new LevelData();		
		s_levels.add( retVal );
		return retVal;
	}
}
