/*
 * Base class and static holder for the game's screens. Exactly one current mode receives Update
 * and Draw through the static forwarders, and both do nothing while no mode is set.
 * SetCurrentGameMode swaps modes: it suspends the old mode, sends an analytics screen-view hit
 * named after the new mode's class, then resumes the new mode. Pause and UnPause default to doing
 * nothing.
 */
package com.GalviVel.makemyshooter;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public abstract class GameMode
{
	static Tracker s_Tracker = null;
	abstract public void Draw(SpriteBatch sb);
	abstract public void Update(float dt);
	abstract public void Resume(GameMode lastGameMode);
	abstract public void Suspend(GameMode nextGameMode);
	public void Pause() {}
	public void UnPause() {}
	
	public GameMode()
	{
	}
	
	private static GameMode m_currentGameMode = null;
	
	public static GameMode CurrentGameMode()
	{
		return m_currentGameMode;
	}
	
	/**
	 * Order matters here. The outgoing mode is suspended before the new one resumes, and
	 * m_currentGameMode is replaced last so Resume still receives the previous mode. Setting the
	 * same mode again does nothing, and passing null clears the mode without any Resume or
	 * analytics hit.
	 */
	public static void SetCurrentGameMode(GameMode newGM)
	{
		if (m_currentGameMode == newGM)
			return;
		
		if (m_currentGameMode!=null)
			m_currentGameMode.Suspend(newGM);
		
		if (newGM!=null)
		{
			Tracker t = GetTracker();
			t.setScreenName(newGM.getClass().getSimpleName());
			t.send(new HitBuilders.AppViewBuilder().build());
			newGM.Resume(m_currentGameMode);	
		}
		
		m_currentGameMode = newGM;
	}
	
	public static void UpdateCurrentGame(float dt)
	{
		if (m_currentGameMode!=null)
			m_currentGameMode.Update(dt);
	}
	
	public static void DrawCurrentGame(SpriteBatch sb)
	{
		if (m_currentGameMode!=null)
			m_currentGameMode.Draw(sb);
	}

	/**
	 * Creates the shared tracker from the renderer's context on the first non-null mode change,
	 * then reuses it for every later hit.
	 */
	private static Tracker GetTracker()
	{
		if (s_Tracker == null)
		{
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(AndroidOpenGLRenderer.GetContext());
			s_Tracker = analytics.newTracker("UA-00000000-0"); // googleprop
		}
		return s_Tracker;
	}
}
