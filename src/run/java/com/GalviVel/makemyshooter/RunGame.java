// The run example: plays the part of the host that Robolectric lacks. It launches the Activity,
// runs GLSurfaceView's GL thread on a GL10 stand-in (60 frames a second of Android's clock) and
// feeds the user's input from a script file: tap X Y, drag X1 Y1 X2 Y2, back, wait SECONDS.
package com.GalviVel.makemyshooter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunGame
{
	static final int FRAMES_A_SECOND = 60;
	/**
	 * Frames drawn after the last command so that its effects play out.
	 */
	static final float SECONDS_AFTER_SCRIPT = 3.0f;

	public MakeMyShooterActivity m_activity;
	public GL10 m_gl = GL10StandIn.Create();
	long m_frames = 0;

	public static void main(String[] args)
	{
		// The test reads the script path back from this property, because JUnitCore builds the
		// test instance itself.
		System.setProperty("makemyshooter.script", args[0]);
		Result result = JUnitCore.runClasses(RunGame.class);
		for (Failure f : result.getFailures())
			System.out.println(f.getTrace());
		// The exit code is 0 only when the test passed.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void RunScript() throws Exception
	{
		Start();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("makemyshooter.script"))))
		{
			// Splits on runs of whitespace, so a blank line gives [""], which the "" case skips.
			// An unknown word throws and fails the run.
			String[] w = line.trim().split("\\s+");
			switch (w[0])
			{
			case "tap": Tap(F(w[1]), F(w[2])); break;
			case "drag": Drag(F(w[1]), F(w[2]), F(w[3]), F(w[4])); break;
			case "back": Back(); break;
			case "wait": Wait(F(w[1])); break;
			case "": break;
			default: throw new IllegalArgumentException("unknown command: " + line);
			}
		}
		Wait(SECONDS_AFTER_SCRIPT);
	}

	static float F(String s)
	{
		return Float.parseFloat(s);
	}

	/** Launches the Activity and creates the GL surface, as GLSurfaceView's thread does. */
	public void Start()
	{
		m_activity = Robolectric.buildActivity(MakeMyShooterActivity.class).setup().get();
		// Called in the order GLSurfaceView's thread uses: created, then changed to the screen
		// size, then frames.
		m_activity.m_renderer.onSurfaceCreated(m_gl, null);
		m_activity.m_renderer.onSurfaceChanged(m_gl, ScreenUtil.SCREEN_WIDTH, ScreenUtil.SCREEN_HEIGHT);
		Frame();
	}

	/** Moves Android's clock on 1/60 s (the clock counts whole milliseconds) and draws one frame. */
	public void Frame()
	{
		m_frames++;
		// Each frame's share of whole milliseconds: 16, 17, 17 for frames 1 to 3, adding to 50.
		// Sixty frames add to exactly 1000, so the clock never drifts.
		long milliseconds = m_frames * 1000 / FRAMES_A_SECOND - (m_frames - 1) * 1000 / FRAMES_A_SECOND;
		// Runs the main-looper tasks due by the new time before the frame is drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
		m_activity.m_renderer.onDrawFrame(m_gl);
	}

	public void Wait(float seconds)
	{
		// Rounds up to whole frames: 0.5 s draws 30 frames, and a part frame counts as one.
		for (int i = 0; i < seconds * FRAMES_A_SECOND; i++)
			Frame();
	}

	void Touch(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		// Event times come from the same clock the frames advance. Dispatch returns before
		// recycle, so recycling here is fine.
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		m_activity.m_view.dispatchTouchEvent(e);
		e.recycle();
	}

	public void Tap(float x, float y)
	{
		// Frames between down and up, so the game sees the press in at least one update.
		Touch(MotionEvent.ACTION_DOWN, x, y);
		Wait(0.1f);
		Touch(MotionEvent.ACTION_UP, x, y);
		Wait(0.1f);
	}

	/** Pressed at the start, moved over ten frames, held there a moment, then released. */
	public void Drag(float x1, float y1, float x2, float y2)
	{
		Touch(MotionEvent.ACTION_DOWN, x1, y1);
		Frame();
		int steps = 10;
		for (int i = 1; i <= steps; i++)
		{
			// Even steps from start to end. For example, 100 to 200 moves 10 pixels a step.
			Touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			Frame();
		}
		Wait(0.1f);
		Touch(MotionEvent.ACTION_UP, x2, y2);
		Wait(0.1f);
	}

	public void Back()
	{
		// onKeyDown acts on the down event; the up follows so the key is not left held.
		m_activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		m_activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Wait(0.1f);
	}
}
