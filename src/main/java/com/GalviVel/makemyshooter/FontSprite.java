/*
 * Builds a bitmap font at startup by drawing the characters from space up to, but not including,
 * '~', plus any extra string, into a 512x256 ARGB_4444 bitmap. Each glyph is outlined in black,
 * and its source rectangle is recorded in the map. The bitmap is uploaded as a GL texture and
 * registered with Texture2D. DrawText blits those rectangles one by one, and ComputeTextLength
 * measures with the same widths, using 32 for any character that is not mapped.
 */
package com.GalviVel.makemyshooter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLUtils;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public class FontSprite
{
	private HashMap<Character, Rectangle> m_hashMap = new HashMap<Character, Rectangle>();
	private int m_textureId = 0;
	
	public static FontSprite GenerateFontSprite(GL10 gl,String extrastring)
	{
		FontSprite retVal = new FontSprite();
		String textinput = "";
		
		float startHeightOffset = -32;
		float endWidth = 512;
		float endHeight = 256;
		float rowHeight = 44.0f;
		Bitmap bitmap = Bitmap.createBitmap(512, 256, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawARGB(0, 0, 0, 0);
		Paint textPaintBg = new Paint();
		textPaintBg.setTextSize(24);
		textPaintBg.setAntiAlias(true);
		textPaintBg.setARGB(0xff, 0x00, 0x00, 0x00);
		Paint textPaint = new Paint();
		textPaint.setTextSize(24);
		textPaint.setAntiAlias(true);
		textPaint.setARGB(0xff, 0xff, 0xff, 0xff);

		// The loop stops before '~', so '~' is only drawn if it appears in extrastring.
		for(int i = (int)' '; i < (int)'~'; i++ )
		{
			textinput += (char)i;
		}
		// Text is drawn at its baseline, so the first row starts 32 pixels down.
		Vector2 pos = new Vector2(0,-startHeightOffset);
		textinput += extrastring;
		ExtractText(textinput,retVal.m_hashMap,pos,textPaint,textPaintBg,canvas,rowHeight);
		
		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		int textureId = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		// texImage2D has already copied the pixels to GL, so the bitmap can be freed.
		bitmap.recycle();
		
		retVal.m_textureId = textureId;
		
		Texture2D.AddTexture(retVal.m_textureId, endWidth, endHeight);
		
		return retVal;
	}
	
	
	
	private static void ExtractText(String s, HashMap<Character, Rectangle> hashmap, Vector2 pos,Paint textPaint,Paint textPaintBg,Canvas canvas,float textHeight)
	{
		float offsetMag = 2.0f;
		//Create the Letter set
		for(char key : s.toCharArray())
		{
			// Repeated characters, including any in extrastring, are drawn only once.
			if( !hashmap.containsKey(key) )
			{
				String stringkey = "" + key;
				float width = textPaint.measureText( stringkey );
				// A glyph that would pass the 512-pixel width starts a new row 44 pixels lower.
				if( pos.X + width > 512)
				{
					pos.Y += textHeight;
					pos.X = 0;
				}
				// The rectangle starts 2 pixels to the left and 32 above the baseline, and is 2
				// pixels wider, so it covers the left side of the outline.
				hashmap.put(key, new Rectangle(pos.X-offsetMag,pos.Y-32,offsetMag+width,textHeight));
				// Eight black copies offset by 2 pixels form the outline, and the white glyph is
				// drawn over them last.
				canvas.drawText(stringkey, pos.X+offsetMag, pos.Y+offsetMag, textPaintBg);
				canvas.drawText(stringkey, pos.X+offsetMag, pos.Y-offsetMag, textPaintBg);
				canvas.drawText(stringkey, pos.X-offsetMag, pos.Y+offsetMag, textPaintBg);
				canvas.drawText(stringkey, pos.X-offsetMag, pos.Y-offsetMag, textPaintBg);
				canvas.drawText(stringkey, pos.X, pos.Y+offsetMag, textPaintBg);
				canvas.drawText(stringkey, pos.X, pos.Y-offsetMag, textPaintBg);
				canvas.drawText(stringkey, pos.X+offsetMag, pos.Y, textPaintBg);
				canvas.drawText(stringkey, pos.X-offsetMag, pos.Y, textPaintBg);
				canvas.drawText(stringkey, pos.X, pos.Y, textPaint);
				// Leaves 8 pixels between glyphs.
				pos.X += 8.0f + width;
			}
		}
	}
	
	public void DrawFontMap( SpriteBatch sb )
	{
		sb.Draw(m_textureId,new Vector2(0,0),0);
	}
	
	public void DrawText(SpriteBatch sb, String s, Vector2 pos)
	{
		DrawText(sb,s,pos,1.0f,true);
	}
	
	public void DrawText(SpriteBatch sb, String s, Vector2 pos,float scale,boolean centered)
	{
		int stringlength = s.length();
		// Centering uses the widest line; a width of 100 at x 200 and scale 1 starts at 150, and
		// every line restarts there.
		float drawPos_x = centered ? pos.X-ComputeTextLength(s)/2.0f*scale : pos.X;
		float drawPos_y = centered ? pos.Y-ComputeTextHeight(s)/2.0f*scale : pos.Y;
		for( int i = 0; i < stringlength; ++i)
		{
			final char c = s.charAt(i);
			// An unmapped character advances by 32 but draws nothing.
			float charWidth = CharWidth();
			if(c=='\n')
			{
				if(centered)
				{
					drawPos_x = pos.X-ComputeTextLength(s)/2.0f*scale;
				}
				// A newline moves down 0.75 times 32, so 24 pixels times the scale.
				drawPos_y += ((ComputeTextHeight(s)/2.0f)+ComputeTextHeight(s)/4.0f) * scale;
			}
			else if( m_hashMap.containsKey( c ) )
			{
				Rectangle r = m_hashMap.get( c );
				charWidth = r.Width;
				sb.Draw(m_textureId, r, new Rectangle( drawPos_x, drawPos_y ,r.Width*scale,r.Height*scale), 0 );
			}
			drawPos_x += charWidth * scale;
		}
	}
	
	public Vector2 MeasureString( String s )
	{
		return new Vector2( ComputeTextLength(s), ComputeTextHeight(s) );
	}
	
	public float CharWidth()
	{
		return 32;
	}
	
	public float ComputeTextHeight( String s )
	{
		return 32;
	}
	
	public float ComputeTextLength( String s )
	{
		float retval = 0;
		float line = 0;
		int stringlength = s.length();
		for(int i = 0; i < stringlength; ++i)
		{
			final char c = s.charAt(i);
			float charWidth = CharWidth();
			if(c=='\n')
			{
				// Keeps the widest line seen so far, and the last line is checked after the loop.
				if(line > retval){retval=line;}
				line = 0.0f;
			}
			else if( m_hashMap.containsKey( c ) )
			{
				Rectangle r = m_hashMap.get( c );
				charWidth = r.Width;
			}
			line += charWidth;
		}
		if(line>retval){retval=line;}
		return retval;
	}
}
