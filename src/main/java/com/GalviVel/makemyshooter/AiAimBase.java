package com.GalviVel.makemyshooter;

import java.util.HashMap;
import java.util.Map;

//abstract base class and base class helper stuff
abstract class AiAimBase
{
	//Internals
	public enum AimType
	{
		None,
		Straight_Forward,
	}
	/**
	 * Maps each ordinal to its enum value, so the integers written by SerializeOut (ordinal())
	 * read back to the same type; reordering the enum changes saved files.
	 */
	public static final Map<Integer,AimType> intToTypeMap = new HashMap<Integer, AimType>();
	static 
	{
	    int i=0;
	    for (AimType type : AimType.values()) 
	    {
	        intToTypeMap.put(i, type);
	        i++;
	    }
	}

	//Functions To Implement
	public abstract void Init(GameObject g,AiAimBaseData p);
	public abstract Vector2 GetFireDirection();
}
