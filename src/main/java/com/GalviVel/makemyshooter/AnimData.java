/*
 * Holds an animation as an ordered list of sprite IDs plus a playback speed in frames per second.
 * Only the frame list is saved and loaded, in a versioned binary form, so the speed keeps its
 * default of 5.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

//
//AnimData
//
public class AnimData
{
	//Interface
	public void SerializeOut(DataOutputStream fout) throws IOException
	{
    	fout.writeInt(VERSION);
    	fout.writeInt(m_frameData.size());
    	for(Integer data : m_frameData)
    	{
    		fout.writeInt(data);
    	}
	}
	
	public void SerializeIn(DataInputStream fin) throws IOException,SerializationException
	{
		int version = fin.readInt();
		// Newer versions are rejected, and version 1 or lower reads a count followed by that many
		// IDs.
		if(version > VERSION){throw new SerializationVersionException("AnimData",VERSION,version);}
		if(version <= 1)
		{
			int count = fin.readInt();
			m_frameData = new LinkedList<Integer>();
			for(int i = 0; i < count; ++i)
			{
				m_frameData.add(fin.readInt());
			}
		}
	}
	
	public boolean HasData()
	{
		// False for an empty frame list.
		return m_frameData.size() > 0;
	}
	
	//Internal stuff
	static final int VERSION = 1;
	public List <Integer> m_frameData = new LinkedList<Integer>();
	public float m_frameSpeed = 5;
}
