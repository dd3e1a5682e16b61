/*
 * Base for per-type locomotor settings, with a factory keyed by type, an editor UI hook and tagged
 * serialization. SerializeOut writes the type ordinal, then the subclass payload. SerializeIn
 * reads the ordinal, builds the matching subclass and lets it read its own payload. None or null
 * data round-trips as the ordinal alone.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.GalviVel.makemyshooter.LocomotorBase.LocomotoType;

abstract class LocomotorBaseData 
{
	abstract public LocomotoType GetLocomotorType();
	/**
	 * Returns null for None, or for a null type from an unmapped ordinal.
	 */
	static public LocomotorBaseData ConstructLocomotorData( LocomotoType ltype )
	{
		if( ltype == LocomotoType.Simple )
		{
			return new Locomotor_SimpleData();
		}
		else if( ltype == LocomotoType.Chase )
		{
			return new Locomotor_ChaseData();
		}
		else if( ltype == LocomotoType.Wave )
		{
			return new Locomotor_WaveData();
		}
		
		return null;
	}
	
	public abstract LocomotorBase ConstructLocomotor();
	public abstract void PopulateUI( Metro_UI_Group group, Metro_UI_Background_Display display );
	
	protected abstract void DoSerializeOut( DataOutputStream fout ) throws IOException;
	protected abstract void DoSerializeIn( DataInputStream fin ) throws IOException;
	
	public static LocomotorBaseData SerializeIn( DataInputStream fin ) throws IOException 
	{
		int locoType = fin.readInt();
		
		// Example: 0 (None) or an unknown number yields null, and nothing further is read. 2
		// builds Chase data, which then reads its payload.
		LocomotorBaseData retval = ConstructLocomotorData( LocomotorBase.intToTypeMap.get( locoType ) );
		if( retval != null )
		{
			retval.DoSerializeIn( fin );
		}
		
		return retval;
	}
	
	/**
	 * Example: Chase data writes 2 and then its payload, while null writes just 0.
	 */
	public static void SerializeOut( LocomotorBaseData inData, DataOutputStream fout ) throws IOException
	{
		LocomotoType lType = LocomotoType.None;
		if( inData != null )
		{
			lType = inData.GetLocomotorType();
		}
		
		int ordinal = lType.ordinal();
		fout.writeInt( ordinal );
		
		if( inData != null )
		{
			inData.DoSerializeOut( fout );
		}
	}
}
