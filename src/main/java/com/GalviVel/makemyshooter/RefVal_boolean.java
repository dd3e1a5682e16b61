/*
 * Mutable holder for one boolean, so callers can share and replace it.
 */
package com.GalviVel.makemyshooter;

class RefVal_boolean
{
	public boolean Val;
	
	public RefVal_boolean(boolean initVal)
	{
		Val = initVal;
	}
}
