/*
 * Untyped holder base: here SetObject does nothing and GetObject returns null.
 */
package com.GalviVel.makemyshooter;

class RefObject
{
	void SetObject(Object v)							{ }
	Object GetObject()									{ return null; }
}
