// Stand-in for Google Analytics' hit builders: a screen view is a hit of type "screen".
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders
{
	static final String HIT_TYPE = "type";

	public static class AppViewBuilder
	{
		public Map<String, String> build()
		{
			Map<String, String> hit = new HashMap<String, String>();
			hit.put(HIT_TYPE, "screen");
			return hit;
		}
	}
}
