/*
 * Holds a horizontally scrolling tile map as a list of 8-tile columns of sprite IDs, with -1
 * meaning an empty tile. It can grow, be saved and loaded, and draw the columns visible at a given
 * progress, using 60 pixels per tile.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

//
//BackGroundData - deals with own saving and loading
//
public class BackGroundData
{
	public BackGroundData()
	{
		
	}
	//Interface
	public int GetData(int x, int y)
	{
		int retval = -1;
		if(m_data.size() > 0)
		{
			// Columns wrap, so with 10 columns, x = 12 reads column 2; an empty map returns -1.
			x = x % m_data.size();
			y = y%TILE_WIDTH;
			retval = m_data.get(x)[y];
		}
		return retval;
	}
	public void SetData(int x, int y,int val)
	{
		// Grows by columns filled with -1 until index x exists.
		while(x >= m_data.size())
		{
			AddRow();
		}
		m_data.get(x)[y] = val;
	}
	
	public int GetRowCount()
	{
		return m_data.size();
	}
	
	public void AddRow()
	{
		int[] newTile = new int[TILE_WIDTH];
		for(int i = 0;i < TILE_WIDTH; ++i)
		{
			newTile[i] = -1;
		}
		m_data.add(newTile);
	}
	
	public void SerializeOut(DataOutputStream fout) throws IOException
	{
    	fout.writeInt(VERSION);
    	fout.writeInt(m_data.size());
    	// Column count and tile count are written before the tiles so that SerializeIn knows how
    	// many ints to read.
    	fout.writeInt(TILE_WIDTH);
    	for(int y = 0; y < m_data.size(); ++y)
    	{
    		for(int x = 0; x < TILE_WIDTH; ++x)
    		{
    			int data = m_data.get(y)[x];
    			fout.writeInt(data);
    		}
    	}
	}
	
	public void SerializeIn(DataInputStream fin) throws IOException
	{
		m_data = new LinkedList<int[]>();
		fin.readInt(); //version, not checked
		int ycount = fin.readInt();
		int xcount = fin.readInt();
		for(int y = 0; y < ycount; ++y)
		{
			AddRow();
			for(int x = 0; x < xcount; ++x)
			{
				m_data.get(y)[x] = fin.readInt();
			}
		}
	}
	public float GetEndProgress()
	{
		// One column spans 60 progress units, so 10 columns end at 600.
		return GetRowCount() * 60.0f;
	}
	public void Draw(SpriteBatch sb,SpriteManager spriteMan,float progress)
	{
		float offset = progress;
		int xOffset = (int)offset;
		// Equals minus (progress mod 60); progress 75 gives 15, then 60 - 15 - 60 = -15 pixels.
		xOffset = (60-(xOffset%60))-60;
		for(int y = 0; y < TILE_WIDTH; ++y)
		{
			for(int x = 0; x < 15; ++x)
			{
				// Fifteen columns starting at floor(progress / 60) are drawn, so progress 75
				// starts at column 1.
				int data = GetData((int)(progress / 60.0f)+x,y);
				SpriteManager.SpriteDisplay sprite = spriteMan.GetSpriteDisplay(data);
				if(sprite != null)
				{
					Rectangle rect = new Rectangle(x*60+xOffset,y*60,60,60);
					sprite.Draw(sb, rect);
				}
			}
		}
	}
	
	//Internals
	final int VERSION = 1;
	List<int[]> m_data = new LinkedList<int[]>();
	final int TILE_WIDTH = 8;
}
