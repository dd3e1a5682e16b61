/*
 * Keeps the global colour palette as a list whose first entry is fully transparent. ResetAll fills
 * in twelve defaults, and the save format is a version, a count, and that many colours.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedList;

//
//ColorData
//
public class ColorData
{

	//Interface
	static final int VERSION = 3;
    public static void SerializeOut(DataOutputStream fout) throws IOException
    {
    	fout.writeInt(VERSION);
    	fout.writeInt(s_colorData.size());
    	for(Color c : s_colorData)
    	{
    		c.SerializeOut(fout);
    	}
    }
    

    public static void SerializeIn(DataInputStream fin) throws IOException,SerializationException
    {
    	int version = fin.readInt();
    	if(version > VERSION){throw new SerializationVersionException("ColorData",VERSION,version);}

    	int count = fin.readInt();
    	// Version 1 data does not clear the list, so its loaded colours are appended to the
    	// existing entries.
    	if(version >=2)
    	{
    		s_colorData = new LinkedList<Color>();
    	}
    	for(int i = 0; i < count; ++i)
    	{
    		// A clone of white serves as the blank that each stored colour is read into.
    		Color c = Color.WHITE.Clone();
    		c.SerializeIn(fin);
    		// The first stored colour is still read, so the stream stays in step, but it is
    		// replaced with transparent.
    		if(i == 0)
    		{
    			c = new Color(0,0,0,0);
    		}
    		s_colorData.add(c);
    	}
    }

    public static void ResetAll()
    {
    	s_colorData = new LinkedList<Color>();
    	s_colorData.add(new Color(0,0,0,0));
    	s_colorData.add(Color.RED.Clone());
    	s_colorData.add(Color.GREEN.Clone());
    	s_colorData.add(Color.BLUE.Clone());
    	s_colorData.add(Color.YELLOW.Clone());
    	s_colorData.add(Color.CYAN.Clone());
    	s_colorData.add(Color.MAGENTA.Clone());
    	s_colorData.add(Color.PURPLE.Clone());
    	s_colorData.add(Color.PINK.Clone());
    	s_colorData.add(Color.DARKBLUE.Clone());
    	s_colorData.add(Color.LIMEGREEN.Clone());
    	s_colorData.add(Color.WHITE.Clone());
    }
    public static LinkedList<Color> s_colorData = new LinkedList<Color>();
}
