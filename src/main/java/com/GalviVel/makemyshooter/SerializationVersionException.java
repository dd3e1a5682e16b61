/*
 * Load error for data from a newer format; its message names the class, the stored version and the
 * highest version this build reads.
 */
package com.GalviVel.makemyshooter;

class SerializationVersionException extends SerializationException
{
	
	private static final long serialVersionUID = 1L;

	public SerializationVersionException(String className, int maxVersion, int serializedVersion)
	{
		super("Version of \"" + className + "\" out of range. Recieved " + serializedVersion + " but was expecting " + maxVersion + ". You may need to get the latest build.");
	}
}
