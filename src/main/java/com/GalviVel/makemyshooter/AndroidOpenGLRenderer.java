/*
 * Runs the game loop on the GL render thread and feeds touch events into TouchInput. The
 * constructor resets global data and starts the splash game mode. Each onDrawFrame runs the queued
 * prepare callbacks, updates with the elapsed seconds, draws, and then deletes textures queued by
 * FreeTexture. While a popup is showing, it takes the update and draw in place of the game mode.
 */
package com.GalviVel.makemyshooter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;
import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class AndroidOpenGLRenderer implements GLSurfaceView.Renderer, View.OnTouchListener
{
	/**
	 * Set by the constructor, and must be set before GetContext, FreeTexture or GLPrepare run,
	 * because they dereference it.
	 */
	static AndroidOpenGLRenderer s_this = null;
	//Interface
	public AndroidOpenGLRenderer(Context context,boolean isTablet)
	{
		m_context = context;
		s_this = this;
		ColorData.ResetAll();
		LevelDataMan.ResetAll();
		GameMode.SetCurrentGameMode(new GameMode_SplashIntro());
		InputManager.InitAll();
	}	
	
	void Draw(SpriteBatch sb)
	{
		if(PopUpManager.IsEmpty())
		{
			GameMode.DrawCurrentGame(sb);
		}
		else
		{
			PopUpManager.Draw(sb);
		}
		InputManager.Draw(sb);
	}
	
	void Update(float dt)
	{
		// The exit flag reaches input for one update only and is then cleared.
		InputManager.Update(dt,m_exitPressed);
		m_exitPressed = false;
		if(!PopUpManager.IsEmpty())
		{
			PopUpManager.Update(dt);
		}
		else
		{
			GameMode.UpdateCurrentGame(dt);
			// If updating the mode leaves no current mode, the process ends.
			if(GameMode.CurrentGameMode() == null)
			{
				System.exit(0);
			}
		}
	}
	public void OnStop()
	{
		
	}
	
	public void ExitPressed()
	{
		m_exitPressed = true;
	}
	
	public static Context GetContext()
	{
		return s_this.m_context;
	}
	/**
	 * The ID is only queued and is deleted at the end of the next onDrawFrame, where the GL object
	 * is at hand.
	 */
	public static void FreeTexture(int textureId)
	{
		s_this.m_texturesToFree.add(textureId);
	}
	
	public static void GLPrepare(GLRenderer_Prepare p)
	{
		s_this.m_prepList.add(p);
	}
	
	private SpriteBatch m_spritebatch = new SpriteBatch();
	private long m_lastTick = 0;
	private boolean m_exitPressed = false;
	private Vector<Integer> m_texturesToFree = new Vector<Integer>();
	private Context m_context;
	
	
	private LinkedList<GLRenderer_Prepare> m_prepList = new LinkedList<GLRenderer_Prepare>();
	
	//GLSurfaceView.Renderer Functions:
	@Override
	public void onDrawFrame(GL10 gl) 
	{
		try
		{
			// Callbacks queued by GLPrepare run once here with the frame's GL object, and the list
			// is then emptied.
			for(GLRenderer_Prepare p : m_prepList)
			{
				p.GLRenderer_PrepareCallback(gl);
			}
			m_prepList.clear();
			
			float dt = 0.0f;
			// The first frame has no previous tick, so dt stays 0 and Update is skipped; a frame
			// 16 ms later gives dt = 0.016.
			if(m_lastTick != 0)
			{
				dt = (SystemClock.elapsedRealtime() - m_lastTick) / 1000.0f;
			}
			m_lastTick = SystemClock.elapsedRealtime();
			
			if(dt > 0)
			{
				Update(dt);
			}
			
			m_spritebatch.SetGL(gl);
			m_spritebatch.Clear(gl);
			Draw(m_spritebatch);
			m_spritebatch.SetGL(null);
			
			if(!m_texturesToFree.isEmpty())
			{
				int count = m_texturesToFree.size();
				// glDeleteTextures takes an int array, so the queued Integer IDs are copied out
				// first.
				int[] textureIdstoDelete = new int[count];
				for(int i = 0; i < count; i++)
				{
					textureIdstoDelete[i] = m_texturesToFree.elementAt(i);
				}
				gl.glDeleteTextures(count, textureIdstoDelete, 0);
				m_texturesToFree.clear();
			}
		}
		catch(Exception e)
		{
			// Any exception in the frame switches to the error mode, but only if that mode is not
			// already current.
			if(!(GameMode.CurrentGameMode() instanceof GameMode_Error)){
				GameMode.SetCurrentGameMode(new GameMode_Error());
			}
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) 
	{
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		ScreenUtil.SetTrueWidthHeight(width,height);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		PrimDraw.Init(FontSprite.GenerateFontSprite(gl,""));
	}
	

	//OnTouchListener
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		switch(event.getActionMasked())
		{
    	case MotionEvent.ACTION_DOWN:
    	case MotionEvent.ACTION_MOVE:
    	case MotionEvent.ACTION_POINTER_DOWN:
    		for(int i = 0; i < event.getPointerCount(); i++)
    		{
    			TouchInput.SetPos(i,new Vector2(event.getX(i),event.getY(i)),event.getPointerId(i));
    		}
    		// Slots past the live pointer count are disabled; with two pointers, every slot from
    		// index 2 up to MaxTouch is cleared.
    		for(int i = event.getPointerCount(); i < TouchInput.MaxTouch(); i++)
    		{
    			TouchInput.Disable(i);
    		}
    		break;
    	case MotionEvent.ACTION_UP:
    	case MotionEvent.ACTION_CANCEL:
    	case MotionEvent.ACTION_POINTER_UP:
    		// Any up or cancel event disables the slots of all pointers the event still lists, and
    		// the next down or move sets them again.
    		for(int i = 0; i < event.getPointerCount(); i++)
    		{
    			TouchInput.Disable(i);
    		}
    		break;
		}
		return true;
	}
}
