/*
 * Checked exception for load failures; its text is kept in its own field and read with
 * GetErrorMessage.
 */
package com.GalviVel.makemyshooter;

class SerializationException extends Exception
{
	
	private static final long serialVersionUID = 1L;
	
	String m_errorMeage;
	public SerializationException(String errorMessage)
	{
		m_errorMeage = errorMessage;
	}
	public String GetErrorMessage()
	{
		return m_errorMeage;
	}
}
