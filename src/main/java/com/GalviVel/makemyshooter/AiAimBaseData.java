/*
 * Builds, reads and writes the settings object for an AI aim, choosing the concrete subclass from
 * an AiAimBase.AimType. SerializeIn reads the type's ordinal and maps it through
 * AiAimBase.intToTypeMap to build the matching subclass. It then reads the shared WeaponData with
 * its own version, and finally the subclass's fields. SerializeOut writes the same fields in the
 * same order.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

//abstract base class and base class helper stuff
abstract class AiAimBaseData
{
	//Helper Functions
	public static AiAimBaseData ConstructAiAimData(AiAimBase.AimType aimType)
	{
		// Stays null for None and for any type without a case here, so callers must handle a null
		// result.
		AiAimBaseData retval = null;
		if(aimType == AiAimBase.AimType.Straight_Forward)
		{
			retval = new AiAim_StraightForwardData();
		}
		return retval;
	}
	
	public static AiAimBaseData SerializeIn(DataInputStream fin) throws IOException, SerializationException
	{
		int aimEnum = fin.readInt();
		// An ordinal missing from the map gives a null type and so a null result, and then nothing
		// further is read from the stream.
		AiAimBaseData retval = ConstructAiAimData(AiAimBase.intToTypeMap.get(aimEnum));
		if(retval != null)
		{
			int version = fin.readInt();
			retval.m_BaseWeaponData.DoSerializeIn(fin,version);
			retval.DoSerializeIn(fin);
		}
		return retval;
	}
	
	public static void SerializeOut(AiAimBaseData aimdata,DataOutputStream fout) throws IOException
	{
		// Null data is written as None's ordinal 0 with no body, which SerializeIn reads back as
		// null.
		AiAimBase.AimType lType = AiAimBase.AimType.None;
		if(aimdata != null)
		{
			lType = aimdata.GetAimType();
		}
		int aimEnum = lType.ordinal();
    	fout.writeInt(aimEnum);
    	if(aimdata != null)
    	{
    		//Everyone is a weapon
    		fout.writeInt(WeaponData.VERSION);
			aimdata.m_BaseWeaponData.DoSerializeOut(fout);
			aimdata.DoSerializeOut(fout);
    	}
	}
	
	//Internals
	protected WeaponData m_BaseWeaponData = new WeaponData();
	
	public WeaponData GetWeaponData()
	{
		return m_BaseWeaponData;
	}
	//Functions To Implement
	public abstract AiAimBase.AimType GetAimType();
	public abstract AiAimBase ConstructAiAim();
	public abstract void PopulateUI(Metro_UI_Group group,Metro_UI_Background_Display bgDisplay);
	protected abstract void DoSerializeOut(DataOutputStream fout) throws IOException;
	protected abstract void DoSerializeIn(DataInputStream fin) throws IOException;
}
