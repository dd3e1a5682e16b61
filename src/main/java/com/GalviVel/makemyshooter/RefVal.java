/*
 * Generic mutable box whose value can also be set and read through the untyped RefObject calls.
 */
package com.GalviVel.makemyshooter;

public class RefVal<T> extends RefObject
{
	public T Val;
	
	public RefVal(T initVal)
	{
		Val = initVal;
	}

	@SuppressWarnings("unchecked")
	@Override
	void SetObject(Object v) 
	{
		Val = (T)v;
	}
	
	@Override
	Object GetObject()
	{
		return Val;
	}
}
