/*
 * Single-method callback interface that hands a GL10 instance to whoever implements it.
 */
package com.GalviVel.makemyshooter;

import javax.microedition.khronos.opengles.GL10;

interface GLRenderer_Prepare
{
	void GLRenderer_PrepareCallback(GL10 gl);
}
