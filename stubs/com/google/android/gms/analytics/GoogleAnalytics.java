// Stand-in for Google Analytics (not served by Maven Central): only the members the game calls.
// Each screen view sent is printed on standard output.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics
{
	private static GoogleAnalytics s_instance;

	public static GoogleAnalytics getInstance(Context context)
	{
		if (s_instance == null)
			s_instance = new GoogleAnalytics();
		return s_instance;
	}

	public Tracker newTracker(String trackingId)
	{
		// The tracking id is ignored, unlike the real tracker.
		return new Tracker();
	}
}
