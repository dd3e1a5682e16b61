// Stand-in for Google Analytics' Tracker: prints each hit it is sent, with the screen it is for.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker
{
	private String m_screenName;

	public void setScreenName(String screenName)
	{
		m_screenName = screenName;
	}

	public void send(Map<String, String> hit)
	{
		System.out.println(hit.get(HitBuilders.HIT_TYPE) + ": " + m_screenName);
	}
}
