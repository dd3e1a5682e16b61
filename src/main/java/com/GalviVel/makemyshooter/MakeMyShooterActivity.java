/*
 * Hosts the game in one GLSurfaceView whose renderer also handles its touches. It forwards the
 * Back key and lifecycle events to the view and renderer, and installs the social network before
 * the renderer is built.
 */
package com.GalviVel.makemyshooter;

import android.app.Activity;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Starts the game: a GLSurfaceView drawn and touched through AndroidOpenGLRenderer.
 */
public class MakeMyShooterActivity extends Activity
{
	GLSurfaceView m_view;
	AndroidOpenGLRenderer m_renderer;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		// Large and extra-large screen layouts both count as tablets, since the masked size values
		// are ordered.
		boolean isTablet = screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;

		SocialNetwork.sSocial = new SocialNetworkStandIn(this);
		m_view = new GLSurfaceView(this);
		m_renderer = new AndroidOpenGLRenderer(this, isTablet);
		m_view.setRenderer(m_renderer);
		m_view.setOnTouchListener(m_renderer);
		setContentView(m_view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			m_renderer.ExitPressed();
			// Returning true consumes Back, so the default handling does not finish the Activity;
			// the renderer decides what happens.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// GLSurfaceView needs these calls to pause and resume its rendering thread.
		m_view.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		m_view.onResume();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		m_renderer.OnStop();
	}
}
