/*
 * Saves and loads global app settings in this order: a version, the tutorial state, the last
 * social refresh time in milliseconds, and a cloud-refresh flag.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

//
//AppSettings
//
class AppSettings
{
	static final int VERSION = 3;
    public static void SerializeOut(DataOutputStream fout) throws IOException
    {
    	fout.writeInt(VERSION);
    	Tutorial.SerializeOut(fout);
    	fout.writeLong(sLastSocialRefresh.getTime());
    	fout.writeBoolean(sRefreshMyCloudData);
    }
    
    public static void SerializeIn(DataInputStream fin) throws IOException,SerializationException
    {
    	int version = fin.readInt();
		if(version > VERSION){throw new SerializationVersionException("AppSettings",VERSION,version);}
    	Tutorial.SerializeIn(fin);
    	// Older saves lack later fields, so those fields keep their current values; a version 1
    	// save leaves the refresh date at its initial epoch value.
    	if(version >= 2)
    	{
    		long dateTime = fin.readLong();
    		sLastSocialRefresh = new Date(dateTime);
    	}
    	if(version >= 3)
    	{
    		sRefreshMyCloudData = fin.readBoolean();
    	}
    }
    
    public static Date sLastSocialRefresh = new Date(0);
    public static Boolean sRefreshMyCloudData = false;
}
