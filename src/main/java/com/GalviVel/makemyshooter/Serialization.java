/*
 * Saves, loads, lists and deletes projects in the app's private storage, plus a separate settings
 * file. Each save is two files: name.mdat holds the header from Serialization_Metadata.sCurrent,
 * and name.dat holds a version int, the data sections and a trailing key. LoadFromStream must read
 * the sections in the same order that Save writes them, with version branches for older layouts.
 * SetCurrentFileName sets the shared name and header that SaveCurrentGame, DeleteCurrentGame and
 * Save depend on, and every result is wrapped in a task object.
 */
package com.GalviVel.makemyshooter;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class Serialization
{
	/**
	 * Format number written at the head of every .dat file; LoadFromStream refuses higher numbers
	 * and branches on lower ones to read older layouts.
	 */
	final static int VERSION = 6;
	
	/**
	 * Name of the project in use, with no extension; while it is null the current-game methods
	 * return false.
	 */
	static String s_currentFileName = null;
	
	public static String GetCurrentFileName()
	{
		return s_currentFileName;
	}
	
	/**
	 * Writes app settings to the private file named settings, replacing what was there; an
	 * exception while writing or closing gives false instead of escaping.
	 */
	public static Task_boolean SaveAppSettings()
	{
		final Task_boolean retTask;
		FileOutputStream fout = null;
		DataOutputStream writeOut = null;
		
		boolean success = true;
		
		try
		{
			fout = AndroidOpenGLRenderer.GetContext().openFileOutput("settings", Context.MODE_PRIVATE);
			writeOut = new DataOutputStream(fout);
			
			AppSettings.SerializeOut(writeOut);
			
		}    	
		catch (Exception e) 
		{
			success = false;
		}
		finally
		{
			try {
				if(writeOut != null)
				{
					// Closing the data stream also closes fout; the second close covers the case
					// where the wrapper was never built.
					writeOut.close();
				}
				if(fout != null)
				{
					fout.close();
				}
			} catch (IOException e) {
				success = false;
			}
		}
		
		retTask = new Task_boolean(success);

		return retTask;
	}
	
	/**
	 * Reads app settings only if the settings file exists; a missing file is not an error, so it
	 * returns true and leaves settings untouched.
	 */
	public static Task_boolean LoadAppSettings()
	{
		final Task_boolean retTask;
		FileInputStream fin = null;
		DataInputStream readIn = null;
		
		boolean success = true;
		
		try
		{
	        File file = AndroidOpenGLRenderer.GetContext().getFileStreamPath("settings");
	        if(file.exists() == true)
	        {
				fin = new FileInputStream(file);
				readIn = new DataInputStream(fin);
	         
	        	AppSettings.SerializeIn(readIn);
	        	
	        }
		}    	
		catch (Exception e) 
		{
			success = false;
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
				success = false;
			}
		}
		
		retTask = new Task_boolean(success);

		return retTask;
	}
	
	/**
	 * Writes the header file and then the data file as separate steps, so a failure in the first
	 * still lets the second run; the result is true only if both succeed. The header step needs
	 * sCurrent set, as SetCurrentFileName does.
	 */
	public static Task_boolean Save(String savename)
	{
		final Task_boolean retTask;
		boolean retVal = true;
		
		FileOutputStream fout = null;
		DataOutputStream writeOut = null;
		
		try
		{
			fout = AndroidOpenGLRenderer.GetContext().openFileOutput(savename + ".mdat", Context.MODE_PRIVATE);
			writeOut = new DataOutputStream(fout);
			
			Serialization_Metadata.sCurrent.SerializeOut(writeOut);
			
		}    	
		catch (Exception e) 
		{
			retVal = false;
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
				retVal = false;
			}
		}

		try
		{
			// The data file holds VERSION, then the sections below in this order, then the key;
			// adding or moving a section needs a new VERSION and a matching branch in
			// LoadFromStream.
			fout = AndroidOpenGLRenderer.GetContext().openFileOutput(savename + ".dat", Context.MODE_PRIVATE);
			writeOut = new DataOutputStream(fout);
			
			// End marker written after all sections; LoadFromStream checks for the same value from
			// version 6 on.
			final int key = 123456;

			//Version
			writeOut.writeInt(VERSION);
			
			//Serialization
			SpriteManager.Sprites.SerializeOut(writeOut);
			SpriteManager.BGSprites.SerializeOut(writeOut);
			WeaponData.SerializeOut(writeOut);
			PlayerData.SerializeOut(writeOut);
			ObjectData.SerializeOut(writeOut);
			LevelDataMan.SerializeOut(writeOut);

			ColorData.SerializeOut(writeOut);
			GameSetting.SerializeOut(writeOut);
			
			//Save Key
			writeOut.writeInt(key);
			
		}    	
		catch (Exception e) 
		{
			retVal = false;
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
				retVal = false;
			}
		}
		retTask = new Task_boolean(retVal);
		return retTask;
	}

	/**
	 * Loads only the .dat file and returns the text from LoadFromStream, which is null on success;
	 * a missing file gives "File not found", and other failures give an exception message.
	 */
	public static Task_String Load(String savename)
	{
		final Task_String retTask;
		FileInputStream fin = null;
		DataInputStream readIn = null;
		
		String retVal = "";
		
		try
		{
	        File file = AndroidOpenGLRenderer.GetContext().getFileStreamPath(savename + ".dat");
	        if(file.exists() == true)
	        {
	            fin = new FileInputStream(file);
	            readIn = new DataInputStream(fin);
	         
	            retVal = LoadFromStream(readIn);
	        }
	        else
	        {
	        	retVal = "File not found";
	        }
		}    	
		catch (Exception e) 
		{
			retVal = e.getMessage();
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
				retVal = e.getMessage();
			}
		}
		
		retTask = new Task_String(retVal);

		return retTask;
	}
	
	/**
	 * Reads every section from an open stream into the shared data managers, choosing the layout
	 * by the stored version. Returns null on success and an error text otherwise, so no exception
	 * escapes; sections read before a failure stay loaded.
	 */
	public static String LoadFromStream(DataInputStream readIn)
	{
		String retVal = null;
		try
		{
            //Version
            int version = readIn.readInt();
            // Older files are accepted and newer ones refused: a stored 7 fails with a version
            // message, while a stored 3 goes on through the branches below.
            if(version > VERSION)
            {
    			throw new SerializationVersionException("Serialization", VERSION, version);
            }

            //Load Data
            
            SpriteManager.Sprites.SerializeIn(readIn);
            SpriteManager.BGSprites.SerializeIn(readIn);
            // For version 2 the order is sprites, backgrounds, player, objects, first level
            // background, colors, then weapons; version 1 has no weapon section at all.
            if(version >= 3)
            {
            	WeaponData.SerializeIn(readIn);
            }
            PlayerData.SerializeIn(readIn);
            ObjectData.SerializeIn(readIn);
            if(version >= 4)
            {
            	LevelDataMan.SerializeIn(readIn);
            }
            else
            {
            	//Before version 4 only the first level's background data is stored
            	LevelDataMan.s_levels.get(0).GetBGData().SerializeIn(readIn);
            }
            
            ColorData.SerializeIn(readIn);
            
            if(version == 2)
            {
            	//Version 2 stores the weapon data after the color data
            	WeaponData.SerializeIn(readIn);
            }
            
            // Game settings exist only from version 5; older files leave them as they were.
            if(version >= 5)
            {
            	GameSetting.SerializeIn(readIn);
            }
            
            //Check file end save key
            if(version >= 6)
            {
            	// From version 6 a wrong key means the sections were not read back as they were
            	// written, since any section reading too much or too little shifts this int.
            	int key = readIn.readInt();
            	if(key != 123456)
            	{
        			throw new SerializationException("Bad end of file checksum.");
            	}
            }
            
		}
		catch (SerializationException se)
		{
			// Custom exceptions give their own text; any other, such as an EOFException from a
			// short file, gives its toString.
			retVal = se.GetErrorMessage();
		}
		catch (Exception e) 
		{
			retVal = e.toString();
		}
		
		return retVal;
	}
	
	/**
	 * Saves settings and then the current project; the settings result is ignored, so the task
	 * reflects only the project save.
	 */
	public static Task_boolean SaveCurrentGame()
	{
		final Task_boolean retTask;
		if(s_currentFileName != null)
		{
			SaveAppSettings();
			retTask = Save(s_currentFileName);
		}
		else
		{
			retTask = new Task_boolean(false);
		}
		return retTask;
	}
	
	/**
	 * Starts a fresh header for the name, so the icon and display name of any previous sCurrent
	 * are dropped.
	 */
	public static void SetCurrentFileName(String s)
	{
		Serialization_Metadata.sCurrent = new Serialization_Metadata(s);
		s_currentFileName = s;
	}
	
	/**
	 * Collects headers for each .mdat file whose name does not start with Cache. Files that fail
	 * to open or parse are skipped silently, so a broken save is just left out of the list.
	 */
	public static Task<List<Serialization_Metadata>> ListSaves()
	{
		List<Serialization_Metadata> retVal = new LinkedList<Serialization_Metadata>();
	
		String[] files = AndroidOpenGLRenderer.GetContext().fileList();
		for(String f : files)
		{
			String ext = GetFileExtension(f);
			if(ext.contentEquals(".mdat") == true && f.startsWith("Cache") == false)
			{
				try 
				{
					File file = AndroidOpenGLRenderer.GetContext().getFileStreamPath(f);
					if(file.exists() == true)
					{
						Serialization_Metadata newMetaData = new Serialization_Metadata(GetFileNameWithoutExtension(f));
						FileInputStream fin = new FileInputStream(file);
						DataInputStream readIn = new DataInputStream(fin);
						try
						{
							newMetaData.SerializeIn(readIn);
							retVal.add(newMetaData);
						}
						finally
						{
							// Closing the data stream also closes fin, so each file is released
							// even when parsing throws.
							readIn.close();
						}
					}
				} 
				catch (Exception e) 
				{
					
				}
			}
		}
		
		return new Task<List<Serialization_Metadata>>(retVal);
	}
	
	/**
	 * Deletes the header and then the data; && short-circuits, so if the .mdat cannot be deleted
	 * the .dat stays and false is returned.
	 */
	public static Task_boolean Delete(String savename)
	{
		boolean retVal = 
			(AndroidOpenGLRenderer.GetContext().deleteFile(savename + ".mdat")) &&
			(AndroidOpenGLRenderer.GetContext().deleteFile(savename + ".dat"));

		return new Task_boolean(retVal);
	}
	
	public static Task_boolean DeleteCurrentGame()
	{
		if(s_currentFileName != null)
		{
			return Delete(s_currentFileName);
		}
		else
		{
			return new Task_boolean(false);
		}
	}
	
	/**
	 * Returns the extension with its dot, so game.mdat gives .mdat; a name with no dot gives an
	 * empty string.
	 */
	public static String GetFileExtension(String s)
	{
		int index = s.lastIndexOf('.');
		if(index == -1)
		{
			return "";
		}
		else
		{
			return s.substring(index);
		}
	}
	
	/**
	 * Drops a leading backslash-separated path and the last extension: dir\save.dat gives save,
	 * game.dat gives game, and a name with neither comes back unchanged.
	 */
	public static String GetFileNameWithoutExtension(String s)
	{
		int lastdash = s.lastIndexOf('\\');
		int lastdot = s.lastIndexOf('.');
		if(lastdash >= 0 || lastdot >= 0)
		{
			if(lastdash < 0)
			{
				lastdash = 0;
			}
			else
			{
				// The name starts after the separator.
				lastdash++;
			}
			String retVal;
			if(lastdot < 0)
			{
				retVal = s.substring(lastdash);
			}
			else
			{
				retVal = s.substring(lastdash, lastdot);
			}
			
			return retVal;
		}
		else
		{
			return s;
		}
	}
}
