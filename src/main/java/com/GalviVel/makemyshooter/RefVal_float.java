/*
 * Mutable holder for one float; ToString gives the float's decimal text.
 */
package com.GalviVel.makemyshooter;

class RefVal_float
{
	public float Val;
	
	public RefVal_float(float initVal)
	{
		Val = initVal;
	}
	
	public String ToString()
	{
		return Float.toString(Val);
	}
	
}
