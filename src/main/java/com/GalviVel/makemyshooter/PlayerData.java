/*
 * Static player settings shared by Player. SerializeOut writes a version number and then the
 * fields in a fixed order. SerializeIn reads them back in that same order, skips fields newer than
 * the file's version so that older files still load, and rejects files from a newer version.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PlayerData {
	
	static final int VERSION = 4;	
	
	public static AnimData m_IdleAnim = new AnimData();
	public static AnimData m_deathAnim = new AnimData();
	
	public static RefVal_float m_scaleX = new RefVal_float(1f);
	public static RefVal_float m_scaleY = new RefVal_float(1f);
	public static RefVal_float m_movementSpeed = new RefVal_float(300f);
	
	public static RefVal<WeaponData> m_defaultWeaponData = new RefVal<WeaponData>(null);
	
	
	public static void SerializeOut(DataOutputStream fout) throws IOException
	{		
		fout.writeInt(VERSION);
		m_IdleAnim.SerializeOut(fout);
		m_deathAnim.SerializeOut(fout);
		
		fout.writeFloat(m_scaleX.Val);
		fout.writeFloat(m_scaleY.Val);
		

		// The weapon is stored by id, with 0 when there is none. On reading, the id is resolved
		// through WeaponData.GetWeaponDataById, so only weapons already known there are found.
		if (m_defaultWeaponData != null && m_defaultWeaponData.Val != null)
		{
			fout.writeInt(m_defaultWeaponData.Val.GetId());
		}
		else
		{
			fout.writeInt(0);
		}
		
		//v4 
		fout.writeFloat(m_movementSpeed.Val);
	}

	public static void SerializeIn(DataInputStream fin) throws IOException, SerializationException
	{
		// ResetAll renews only the two animations. Scale, speed and weapon keep their previous
		// values when the file's version lacks them.
		ResetAll();

		int version = fin.readInt();
		
		if (version > VERSION)
			throw new SerializationVersionException("PlayerData", VERSION, version);

		m_IdleAnim.SerializeIn(fin);
		m_deathAnim.SerializeIn(fin);
		
		if (version >= 2)
		{
			m_scaleX.Val = fin.readFloat();
			m_scaleY.Val = fin.readFloat();
		}
		
		if (version >= 3) {
			int val = fin.readInt();
			m_defaultWeaponData.Val = WeaponData.GetWeaponDataById(val);
		}

		if (version >= 4) {
			m_movementSpeed.Val = fin.readFloat();
		}
	}

	
	public static void ResetAll()
	{
		m_IdleAnim = new AnimData();
		m_deathAnim = new AnimData();
	}


}
