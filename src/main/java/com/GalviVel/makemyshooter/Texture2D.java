/*
 * Creates OpenGL ES textures from a decoded image stream, from a line of text, or from a solid
 * colour, each with nearest filtering. The caller passes the GL10 to use. The pixel size of each
 * texture is stored in a static map keyed by its texture id so that GetTextureDim can report it
 * later. AddTexture records sizes for textures made elsewhere. Ids that were never recorded report
 * 1x1.
 */
package com.GalviVel.makemyshooter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLUtils;

import java.io.InputStream;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public class Texture2D {
	/**
	 * No method here removes entries, and a reused id overwrites its old size.
	 */
	private static HashMap<Integer, Vector2> s_hashMap = new HashMap<Integer, Vector2>();
	
	public static int LoadTexture(GL10 gl, InputStream inputStream) {
		int[] textures = new int[1];
		Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
		gl.glGenTextures(1, textures, 0);
		int texture = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		
		s_hashMap.put(texture, new Vector2(bitmap.getWidth(), bitmap.getHeight()));
		
		bitmap.recycle();
		
		return texture;
	}
	
	public static Vector2 GetTextureDim(int id) {
		// Unknown ids give 1x1 rather than null, so callers can use the result without a null
		// check.
		return s_hashMap.containsKey(id) ? s_hashMap.get(id) : new Vector2(1.0f, 1.0f);
	}
	
	public static int CreateTextTexture(GL10 gl, String someText) {
		// A fixed 256x64 canvas, so text that runs wider is cut off.
		int bmWidth = 256;
		int bmHeight = 64;
		
		 // Create an empty, mutable bitmap
	    Bitmap bitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_4444);
	    
	    // get a canvas to paint over the bitmap
	    Canvas canvas = new Canvas(bitmap);
	    canvas.drawARGB(0, 0, 0, 0);

	    // Draw the text
	    Paint textPaint = new Paint();
	    textPaint.setTextSize(32);
	    textPaint.setAntiAlias(true);
	    textPaint.setARGB(0xff, 0x00, 0x00, 0x00);
	    // Black 32 px text with its left edge at x 16 and its baseline at y 32.
	    canvas.drawText(someText, 16,32, textPaint); 
	    

		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		int texture = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		
		s_hashMap.put(texture, new Vector2(bitmap.getWidth(), bitmap.getHeight()));
		
		bitmap.recycle();
		
		return texture;
	}
	
	/**
	 * Fills a 16x16 bitmap with one colour; each component is taken in the 0 to 255 range that
	 * drawARGB uses.
	 */
	public static int CreateColorTexture(GL10 gl, int a, int r, int g, int b) {
		final int size = 16;
	    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
	    Canvas canvas = new Canvas(bitmap);
	    canvas.drawARGB(a, r, g, b);
	    
		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		int texture = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		
		s_hashMap.put(texture, new Vector2(bitmap.getWidth(), bitmap.getHeight()));
		
		bitmap.recycle();
		
		return texture;
	}
	
	public static void AddTexture(int id, float width, float height) {
		s_hashMap.put(id, new Vector2(width, height));
	}
}
