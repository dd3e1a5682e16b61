/*
 * Header for one saved project, holding a display name, a 64x64 icon sprite and a new flag, kept
 * in the .mdat file beside each save. Serialization holds the project in use in sCurrent and
 * writes it on save, while ListSaves and OpenFromFile read headers back. The write order is
 * platform byte, header version, display name, sprite version, icon, new flag, and SerializeIn
 * reads the same sequence.
 */
package com.GalviVel.makemyshooter;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Serialization_Metadata 
{
	/**
	 * Header format; files at version 1 lack the trailing new flag.
	 */
	final int VERSION = 2;
	final byte PLATFORM = 3;
	
	public SpriteManager.SpriteData m_iconData;
	public RefVal_String m_displayName;
	public String m_fileName;
	public boolean m_isNew;
	
	public static Serialization_Metadata sCurrent;
	
	public Serialization_Metadata(String filename)
	{
		m_iconData = new SpriteManager.SpriteData(64, 64, null);
		m_displayName = new RefVal_String("");
		m_isNew = false;
		m_fileName = filename;
		m_displayName.Val = filename;
	}
	
	public boolean IsNew()
	{
		return m_isNew;
	}

	public void SetIsNew()
	{
		m_isNew = true;
	}
	
	public void RemoveNewFlag()
	{
		m_isNew = false;
	}
	
	public void SerializeOut(DataOutputStream fout) throws IOException
	{
		fout.write(PLATFORM);
		
		fout.writeInt(VERSION);
		
		fout.writeUTF(m_displayName.Val);
		//Sprite data serialization version
		fout.writeInt(SpriteManager.VERSION);
		m_iconData.SerializeOut(fout);
		
		fout.writeBoolean(m_isNew);
	}
	
	public void SerializeIn(DataInputStream fin) throws IOException
	{
		// The platform byte is read to keep the stream aligned, but its value is not used.
		fin.readByte();
		
		int version = fin.readInt();
		
		m_displayName.Val = fin.readUTF();
		
		// The icon is decoded with the sprite format version stored just before it.
		int spriteManVersion = fin.readInt();
		m_iconData.SerializeIn(fin, spriteManVersion);
		
		if(version >= 2)
		{
			m_isNew = fin.readBoolean();
		}
		else
		{
			m_isNew = false;
		}
	}
	
	/**
	 * Reads a header from a private file and swallows any failure; the result then keeps its
	 * defaults or the fields read so far, with the path as the starting display name.
	 */
	public static Task<Serialization_Metadata> OpenFromFile(String filepath)
	{
        FileInputStream fin = null;
        DataInputStream readIn = null;
        Serialization_Metadata newMetaData = new Serialization_Metadata(filepath);
        
        try
        {
            File file = AndroidOpenGLRenderer.GetContext().getFileStreamPath(filepath);
            
            fin = new FileInputStream(file);
            readIn = new DataInputStream(fin);
         
            //File Scanning Logic
            newMetaData.SerializeIn(readIn);
        }    	
        catch (Exception e) 
        {
        	
        }
        finally
        {
        	try
        	{
		        if(readIn != null)
		        {
		        	readIn.close();
		        }
		        if(fin != null)
		        {
		        	fin.close();
		        }
        	}
        	catch(Exception e)
        	{
        		
        	}
        }
        
        return new Task<Serialization_Metadata>(newMetaData);
	}
	
	/**
	 * Writes a header to a private file, replacing it; errors are ignored, so the caller gets no
	 * sign of failure.
	 */
	public static void SaveToFile(Serialization_Metadata data, String filepath)
	{
        FileOutputStream fout = null;
        DataOutputStream writeOut = null;
		try
		{
        	fout = AndroidOpenGLRenderer.GetContext().openFileOutput(filepath, Context.MODE_PRIVATE);
        	writeOut = new DataOutputStream(fout);
        	
        	data.SerializeOut(writeOut);
        }
		catch (Exception e) 
        {
        }
		finally
		{
			try {
				if(writeOut != null)
				{
					writeOut.close();
				}
				if(fout != null)
				{
					fout.close();
				}
			} catch (IOException e) {
			}
		}
	}
}
