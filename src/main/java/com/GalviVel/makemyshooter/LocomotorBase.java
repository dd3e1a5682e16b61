/*
 * Base for movement strategies. Init binds a locomotor to its owner and settings, and
 * UpdateMovement returns the next position given the frame's scroll offset. intToTypeMap turns a
 * saved ordinal back into its LocomotoType.
 */
package com.GalviVel.makemyshooter;

import java.util.HashMap;
import java.util.Map;

abstract class LocomotorBase 
{
	public enum LocomotoType
	{
		None,
		Simple,
		Chase,
		Wave
	}

	public abstract void Init( GameObject owner, LocomotorBaseData inData );
	public abstract Vector2 UpdateMovement( Vector2 currentPos, float dt, float scrollSpeed );
	
	public static final Map<Integer, LocomotoType> intToTypeMap = new HashMap<Integer, LocomotoType>();
    /**
     * Keys follow declaration order and so equal ordinal(). Reordering the enum changes what saved
     * numbers mean.
     */
    static 
    {
        int i = 0; 
        for(LocomotoType type : LocomotoType.values()) 
        {
            intToTypeMap.put(i++, type);
        }
    }
}
