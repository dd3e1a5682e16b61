/*
 * Mutable holder for one string, so callers can share and replace it.
 */
package com.GalviVel.makemyshooter;

class RefVal_String 
{
	public String Val;
	
	public RefVal_String(String initVal)
	{
		Val = initVal;
	}
}
