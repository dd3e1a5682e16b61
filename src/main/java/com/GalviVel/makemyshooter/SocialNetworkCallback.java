/*
 * Listener given to SocialNetwork.SetCallBack for loaded SocialData entries.
 */
package com.GalviVel.makemyshooter;

public interface SocialNetworkCallback
{
	void SocialDataLoadedEvent(SocialData dataloaded);
	void AllSocialDataLoadCompletedEvent();
}
