/*
 * Holds a user's name, id, member flag, picture and published game headers; m_isLoadComplete
 * starts false.
 */
package com.GalviVel.makemyshooter;

import java.util.List;

class SocialData 
{
	public boolean m_isLoadComplete;
	public boolean m_isMember;
	public String m_name;
	public String m_Id;
	public Texture2D m_image;
	public List<Serialization_Metadata> m_publishedgames;
	
	public SocialData()
	{
		m_isLoadComplete = false;
	}
}
