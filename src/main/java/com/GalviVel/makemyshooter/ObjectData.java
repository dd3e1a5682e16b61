/*
 * A static registry of object definitions. Entries are looked up by 0-based index (Get, New) or by
 * 1-based id (GetId, GetObjectDataById), where id 0 means not registered. SerializeOut writes the
 * version, the count and then each record. SerializeIn replaces the whole list and reads each
 * record according to the file's version, so fields missing from older files keep their
 * constructor defaults.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

// data for game objects: animations, scaling, locomotion, aiming and health
public class ObjectData
{
	//serialization info
	static final int VERSION = 10;

	//runtime info
	public static List<ObjectData> s_allObject = new LinkedList<ObjectData>();

	public static ObjectData Get(int index) 
	{	
		return s_allObject.get(index);
	}

	public static int Count() 
	{
		return s_allObject.size();
	}

	public static int New() 
	{
		ObjectData add = new ObjectData();
		s_allObject.add(add);
		// Returns the index of the appended entry. For example, with three entries the new one
		// gets index 3 and id 4.
		return s_allObject.size()-1;
	}

	public static void SerializeOut(DataOutputStream fout) throws IOException
	{
		fout.writeInt(VERSION);
		fout.writeInt(s_allObject.size());
		for(ObjectData data : s_allObject)
			data.DoSerializeOut(fout);
	}
	void DoSerializeOut(DataOutputStream fout) throws IOException
	{
		m_IdleAnim.SerializeOut(fout);
		fout.writeFloat(m_scaleX.Val);
		fout.writeFloat(m_scaleY.Val);
		fout.writeBoolean(m_allowVFlip.Val);
		// A constant false fills the boolean slot that DoSerializeIn reads and discards for
		// version 4 and later, so the layout stays aligned.
		fout.writeBoolean(false);
		m_deathAnim.SerializeOut(fout);
		LocomotorBaseData.SerializeOut(m_locoData, fout);

		//added for V8
		fout.writeFloat(m_health.Val);

		//added for V9
		AiAimBaseData.SerializeOut(m_aiAimData, fout);
	}

	public static void SerializeIn(DataInputStream fin) throws IOException, SerializationException
	{
		// The list is replaced before the version check, so a rejected file leaves the registry
		// empty.
		s_allObject = new LinkedList<ObjectData>();
		int version = fin.readInt();
		if(version > VERSION)
			throw new SerializationVersionException("ObjectData", VERSION, version);
		int count = fin.readInt();
		for(int i=0;i<count;++i)
		{
			ObjectData add = new ObjectData();
			add.DoSerializeIn(fin, version);
			s_allObject.add(add);
		}
	}
	void DoSerializeIn(DataInputStream fin, int version) throws IOException, SerializationException
	{	
		m_IdleAnim.SerializeIn(fin);
		// Files older than version 7 have two extra floats before the scale. For example, version
		// 5 reads four floats and keeps the last two, and version 1 reads two and keeps neither.
		if(version < 7)
		{
			fin.readFloat(); // scalex
			fin.readFloat(); // scaley
		}
		if (version >= 2)
		{
			m_scaleX.Val = fin.readFloat();
			m_scaleY.Val = fin.readFloat();
		}
		if (version >= 3)
		{
			m_allowVFlip.Val = fin.readBoolean();
		}
		if (version >= 4)
		{
			fin.readBoolean();
		}

		if (version >= 5)
		{
			m_deathAnim.SerializeIn(fin);
		}

		// The constructor never sets m_locoData or m_aiAimData, so they stay null for files older
		// than versions 6 and 9.
		if (version >= 6)
			m_locoData = LocomotorBaseData.SerializeIn(fin);

		// added in version 8
		if (version >= 8)
			m_health.Val = fin.readFloat();

		if(version >= 9)
			m_aiAimData = AiAimBaseData.SerializeIn(fin);
	}

	public static void ResetAll()
	{
		s_allObject = new LinkedList<ObjectData>();
	}

	// 1-based position in s_allObject, 0 if not registered
	public int GetId()
	{
		// A linear scan that compares by identity. For example, the second entry returns 2.
		int index = 0;
		for(ObjectData d : s_allObject)
		{
			index++;
			if (d == this)
				return index;
		}

		return 0;
	}

	public static ObjectData GetObjectDataById(int id)
	{
		// Rejects 0 and ids past the count, returning null.
		if (id <= 0 || id > s_allObject.size())
			return null;

		return s_allObject.get(id-1);
	}

	public AnimData m_IdleAnim;
	public RefVal_float m_scaleX;
	public RefVal_float m_scaleY;
	public RefVal_boolean m_allowVFlip;

	public LocomotorBaseData m_locoData;
	public AiAimBaseData m_aiAimData;

	public AnimData m_deathAnim;

	public RefVal_float m_health; // how much damage can this object take before being destroyed

	public RefVal_float m_weight;

	public ObjectData()
	{
		m_IdleAnim = new AnimData();
		m_deathAnim = new AnimData();
		m_scaleX = new RefVal_float(1f);
		m_scaleY = new RefVal_float(1f);
		m_weight = new RefVal_float(300f);
		m_allowVFlip = new RefVal_boolean(true);
		m_health = new RefVal_float(1f);
	}
}
