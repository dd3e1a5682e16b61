/*
 * Batches 2D drawing for OpenGL ES 1.x and issues all of it in one pass. The Draw, DrawLine,
 * DrawOutlineRect and DrawRect methods make no GL calls. Each one builds a small object that
 * writes its six vertices into one of three shared direct float buffers and records where they
 * start. Sprites are grouped in a map keyed by texture id, and lines and rectangles go into plain
 * lists. End draws the sprites group by group, then the lines, then the rectangles, and afterwards
 * rewinds the buffers and empties the queues. SetGL must be called before End, and Clear sets the
 * projection that the vertices assume.
 */
package com.GalviVel.makemyshooter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Map.Entry;

import javax.microedition.khronos.opengles.GL10;

public class SpriteBatch
{ 
	/**
	 * These are per-flush limits. Each buffer is sized for this many items, so queuing more
	 * between two End calls makes FloatBuffer.put throw BufferOverflowException.
	 */
	static final int MAX_SPRITES = 1000;
	static final int MAX_LINES = 500;
	static final int MAX_RECT = 100;

	/**
	 * Keyed by GL texture name so that each texture is bound only once per flush. Each list keeps
	 * its sprites in call order.
	 */
	HashMap<Integer, LinkedList<SpriteImage>> m_hashMap = new HashMap<Integer, LinkedList<SpriteImage> >();
	LinkedList<PrimLine> m_lines = new LinkedList<PrimLine>();
	LinkedList<PrimRect> m_rects = new LinkedList<PrimRect>();
	FloatBuffer m_spriteVB;
	FloatBuffer m_lineVB;
	FloatBuffer m_rectVB;
	GL10 m_gl;
	Vector2 m_ScreenRes;
	
	public SpriteBatch()
	{
		// BUFFER_SIZE counts bytes, and asFloatBuffer yields a quarter as many floats. For
		// example, 120 * 1000 bytes give 30000 floats, which is 30 per sprite. Native byte order
		// lets GL read the floats directly.
		ByteBuffer bb = ByteBuffer.allocateDirect(SpriteImage.BUFFER_SIZE * MAX_SPRITES);
		bb.order(ByteOrder.nativeOrder());
		m_spriteVB = bb.asFloatBuffer();
		m_spriteVB.position(0);
		
		bb = ByteBuffer.allocateDirect(PrimLine.BUFFER_SIZE * MAX_LINES);
		bb.order(ByteOrder.nativeOrder());
		m_lineVB = bb.asFloatBuffer();
		m_lineVB.position(0);
		
		bb = ByteBuffer.allocateDirect(PrimRect.BUFFER_SIZE * MAX_RECT);
		bb.order(ByteOrder.nativeOrder());
		m_rectVB = bb.asFloatBuffer();
		m_rectVB.position(0);
		
		// Read only once, here. Clear builds its projection from these values.
		m_ScreenRes = new Vector2(ScreenUtil.SCREEN_WIDTH, ScreenUtil.SCREEN_HEIGHT);
	}
	
	/**
	 * Stored for End, which renders with it.
	 */
	public void SetGL(GL10 gl)
	{
		this.m_gl = gl;
	}
	
	/**
	 * Draws the whole texture at its own pixel size. For example, a 64x32 texture at (10,20) gets
	 * the dest rectangle (10,20,64,32) and the full 0..1 texture range.
	 */
	public void Draw(int id, Vector2 pos, float z)
	{
		Vector2 dim = Texture2D.GetTextureDim(id);
		Rectangle dest = new Rectangle(pos.X, pos.Y, dim.X, dim.Y);
		DoDraw(id, new Rectangle(0, 0, 1, 1), dest, false, z, Color.WHITE);
	}
	
	public void Draw(int id, Rectangle src, Rectangle dest, boolean hflip, float z)
	{
		Vector2 dim = Texture2D.GetTextureDim(id);
		// Converts the source rectangle from texels to 0..1 texture coordinates. For example, src
		// (32,0,16,16) on a 64x32 texture becomes (0.5,0,0.25,0.5).
		Rectangle srcNorm = new Rectangle(src.X / dim.X, src.Y / dim.Y, src.Width / dim.X, src.Height / dim.Y);
		DoDraw(id, srcNorm, dest, hflip, z, Color.WHITE);
	}
	
	/**
	 * Same as the overload above, but with a tint that is sent through glColor4f for this sprite
	 * only.
	 */
	public void Draw(int id, Rectangle src, Rectangle dest, boolean hflip, float z, Color c)
	{
		Vector2 dim = Texture2D.GetTextureDim(id);
		Rectangle srcNorm = new Rectangle(src.X / dim.X, src.Y / dim.Y, src.Width / dim.X, src.Height / dim.Y);
		DoDraw(id, srcNorm, dest, hflip, z, c);
	}
	
	public void Draw(int id, Rectangle src, Rectangle dest, float z)
	{
		Draw(id, src, dest, false, z);
	}
	
	/**
	 * Both branches write the vertices into m_spriteVB immediately. The map only decides which
	 * bind group the sprite is drawn in.
	 */
	private void DoDraw(int texId, Rectangle src, Rectangle dest, boolean hflip, float z, Color c)
	{
		LinkedList<SpriteImage> spriteList;
		if (m_hashMap.containsKey(texId))
		{
			spriteList = m_hashMap.get(texId);
			spriteList.add(new SpriteImage(src, dest, hflip, z, c, m_spriteVB));
		}
		else
		{
			spriteList = new LinkedList<SpriteImage>();
			spriteList.add(new SpriteImage(src, dest, hflip, z, c, m_spriteVB));
			m_hashMap.put(texId, spriteList);
		}
	}
	
	public void Begin()
	{
		
	}
	
	public void End()
	{
		Render(m_gl);
	}

	/**
	 * Call this at the start of a frame, before End. It wipes the color and depth buffers and sets
	 * the state that Render relies on.
	 */
	public void Clear(GL10 gl)
	{
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Top and bottom are swapped, so y = 0 is the top edge and y grows downward, which matches
		// the pixel rectangles passed to Draw.
		gl.glOrthof(0, m_ScreenRes.X, m_ScreenRes.Y, 0, 1.0f, -1.0f); 

		gl.glEnable(GL10.GL_BLEND);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		
		gl.glDepthFunc (GL10.GL_LEQUAL);
		gl.glEnable(GL10.GL_ALPHA_TEST);
		// Texels at or below 0.5 alpha are discarded, so they neither blend nor write depth. The
		// remaining texels blend by their source alpha.
		gl.glAlphaFunc (GL10.GL_GREATER, 0.5f);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		gl.glEnable(GL10.GL_TEXTURE_2D);
	}
	
	/**
	 * Textured sprites are drawn with both vertex and texcoord arrays. Lines and rectangles are
	 * drawn afterwards with vertex arrays only.
	 */
	private void Render(GL10 gl)
	{
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
        // HashMap iteration order is unspecified, so texture groups are drawn in no fixed order.
        Iterator<Entry<Integer, LinkedList<SpriteImage>> > it = m_hashMap.entrySet().iterator();
        
        while (it.hasNext())
        {
            Map.Entry<Integer, LinkedList<SpriteImage>> pair = it.next();
            gl.glBindTexture(GL10.GL_TEXTURE_2D, pair.getKey().intValue());
            
            
            Iterator<SpriteImage> it2 = pair.getValue().iterator();
            while(it2.hasNext())
            {
            	SpriteImage s = it2.next();
            	s.Render(gl, m_spriteVB);
            }
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        }
        
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        
        // Rewinding after drawing lets the next frame's items write from the start. Clearing the
        // map drops the objects that held these offsets.
        m_spriteVB.position(0);
		m_hashMap.clear();
		
		//Rendering lines
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		Iterator<PrimLine> it2 = m_lines.iterator();
        while (it2.hasNext())
        {
        	it2.next().Render(gl, m_lineVB);
        }
        
		m_lineVB.position(0);
        m_lines.clear();
        
      //Rendering rectangle
        Iterator<PrimRect> it3 = m_rects.iterator();
        while (it3.hasNext())
        {
        	it3.next().Render(gl, m_rectVB);
        }
        
		m_rectVB.position(0);
        m_rects.clear();
        
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        // Clearing depth here stops the next End from depth-testing against this batch.
        gl.glClear(GL10.GL_DEPTH_BUFFER_BIT);
	}
	
	public void DrawLine(Vector2 vStart, Vector2 vEnd, float lineWidth, Color c)
	{
		 m_lines.add(new PrimLine(vStart, vEnd, lineWidth, c, m_lineVB));
	}
	
	/**
	 * Corners are inset by half the width at the top and left and by a full width at the bottom
	 * and right. For example, rect (0,0,100,50) with width 4 gives tl (2,2), bl (2,46), tr (96,2)
	 * and br (96,46).
	 */
	public void DrawOutlineRect(Rectangle rect, float lineWidth, Color c)
	{
		Vector2 tl = new Vector2(rect.X + lineWidth / 2, rect.Y + lineWidth / 2);
		Vector2 bl = new Vector2(rect.X + lineWidth / 2, rect.Y + rect.Height - lineWidth);
		Vector2 tr = new Vector2(rect.X + rect.Width - lineWidth, rect.Y + lineWidth / 2);
		Vector2 br = new Vector2(rect.X + rect.Width - lineWidth, rect.Y + rect.Height - lineWidth);
		
		m_lines.add(new PrimLine(tl, bl, lineWidth, c, m_lineVB));
		m_lines.add(new PrimLine(tr, br, lineWidth, c, m_lineVB));
		m_lines.add(new PrimLine(tl, tr, lineWidth, c, m_lineVB));
		m_lines.add(new PrimLine(bl, br, lineWidth, c, m_lineVB));
	}
	
	public void DrawRect(Rectangle r, Color c)
	{
		m_rects.add(new PrimRect(r, c, m_rectVB));
	}
	
	/**
	 * One textured quad. It keeps only its float offset into the shared buffer and its color, so
	 * it is valid only until Render rewinds that buffer.
	 */
	private class SpriteImage
	{
		// bytes per vertex (X, Y, Z, U, V as floats) and per quad of 6 vertices
		static final int VERTEX_SIZE = 20;
		/**
		 * The 20-byte VERTEX_SIZE is the stride GL expects, while m_pos counts floats.
		 */
		static final int BUFFER_SIZE = 6 * VERTEX_SIZE;
	
		private int m_pos;
		private Color m_color;
		
		public SpriteImage(Rectangle src, Rectangle dest, boolean hflip, float z, Color c, FloatBuffer vb)
		{
			m_pos = vb.position();
			m_color = c;
			
			// The quad is two triangles, v0-v1-v2 and v0-v2-v3. The bottom dest edge takes the
			// bottom source row, and hflip swaps the left and right U values to mirror the image.
			float triangleCoords[] = {
			          // X, Y, Z, U, V
					  dest.X, dest.Y + dest.Height, z, hflip ? src.X + src.Width : src.X, src.Y + src.Height, //v0
			          dest.X + dest.Width, dest.Y + dest.Height, z, hflip ? src.X : src.X + src.Width, src.Y + src.Height, //v1
			          dest.X + dest.Width, dest.Y, z, hflip ? src.X : src.X + src.Width, src.Y, //v2
			          
			          dest.X, dest.Y + dest.Height, z, hflip ? src.X + src.Width : src.X, src.Y + src.Height, //v0
			          dest.X + dest.Width, dest.Y, z, hflip ? src.X : src.X + src.Width, src.Y, //v2
			          dest.X, dest.Y, z, hflip ? src.X + src.Width : src.X, src.Y //v3
			};
			vb.put(triangleCoords);
		}
		
		/**
		 * The pointers are set again for every sprite because each sprite's vertices sit at their
		 * own offset.
		 */
		public void Render(GL10 gl, FloatBuffer vb)
		{
			vb.position(m_pos);
			gl.glColor4f(m_color.r, m_color.g, m_color.b, m_color.a);
			gl.glVertexPointer(3, GL10.GL_FLOAT, VERTEX_SIZE, vb);
			// Texture coordinates start three floats into the same interleaved data, and both
			// pointers use the same stride.
			vb.position(m_pos + 3);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vb);
            gl.glDrawArrays (GL10.GL_TRIANGLES, 0, 6);
			
		}
	}
	
	private class PrimRect
	{
		// bytes per vertex (X, Y, Z as floats) and per quad of 6 vertices
		static final int VERTEX_SIZE = 12;
		static final int BUFFER_SIZE = 6 * VERTEX_SIZE;
	
		private int m_pos;
		private Color m_color;
		
		public PrimRect(Rectangle r, Color c, FloatBuffer vb)
		{
			m_pos = vb.position();
			// Every rectangle gets this fixed depth. Lines use 0.01, and sprites use the z passed
			// by the caller.
			float z = 0.99f;
			
			m_color = c;
			
			float triangleCoords[] = {
			          // X, Y, Z
					  r.X, r.Y + r.Height, z,  //v0
			          r.X + r.Width, r.Y, z, //v2
			          r.X, r.Y, z, //v1
			          
			          r.X, r.Y + r.Height, z,  //v0
			          r.X + r.Width, r.Y + r.Height, z,  //v3
			          r.X + r.Width, r.Y, z, //v2
			};
			vb.put(triangleCoords);
		}
		
		public void Render(GL10 gl, FloatBuffer vb)
		{
			vb.position(m_pos);
			gl.glColor4f(m_color.r, m_color.g, m_color.b, m_color.a);
			gl.glVertexPointer(3, GL10.GL_FLOAT, VERTEX_SIZE, vb);
            gl.glDrawArrays (GL10.GL_TRIANGLES, 0, 6);
			
		}
	}
	
	private class PrimLine
	{
		// bytes per vertex (X, Y, Z as floats) and per quad of 6 vertices
		static final int VERTEX_SIZE = 12;
		static final int BUFFER_SIZE = 6 * VERTEX_SIZE;
	
		private int m_pos;
		private Color m_color;
		
		/**
		 * vStart and vEnd are modified in place, so the caller's vectors come back changed.
		 */
		public PrimLine(Vector2 vStart, Vector2 vEnd, float lineWidth, Color c, FloatBuffer vb)
		{
			m_pos = vb.position();
			float z = 0.01f;
			
			m_color = c;
			
			// vUp is built from the two endpoints and scaled by lineWidth / 2. The two ends are
			// then moved by it in opposite directions.
			Vector2 vUp = Vector2.CreateVector(vStart, vEnd);
			vUp.Normalize();
			vUp.Scale(lineWidth / 2);
			
			vStart.X -= vUp.X;
			vStart.Y -= vUp.Y;
			
			vEnd.X += vUp.X;
			vEnd.Y += vUp.Y;
			
			// After the rotation, vUp supplies the side offsets: each end point gives one corner
			// at minus vUp and one at plus vUp.
			vUp.RotateDeg(-90);
			
			float triangleCoords[] = {
			          // X, Y, Z
					  vStart.X - vUp.X, vStart.Y - vUp.Y, z,  //v0
			          vEnd.X + vUp.X, vEnd.Y + vUp.Y, z, //v2
			          vStart.X + vUp.X, vStart.Y + vUp.Y, z, //v1
			          
			          vStart.X - vUp.X, vStart.Y - vUp.Y, z,  //v0
			          vEnd.X - vUp.X, vEnd.Y - vUp.Y, z,  //v3
			          vEnd.X + vUp.X, vEnd.Y + vUp.Y, z, //v2
			};
			vb.put(triangleCoords);
		}
		
		/**
		 * Each vertex holds three floats, so the stride is 12 bytes, and no texture coordinates
		 * are sent.
		 */
		public void Render(GL10 gl, FloatBuffer vb)
		{
			vb.position(m_pos);
			gl.glColor4f(m_color.r, m_color.g, m_color.b, m_color.a);
			gl.glVertexPointer(3, GL10.GL_FLOAT, VERTEX_SIZE, vb);
            gl.glDrawArrays (GL10.GL_TRIANGLES, 0, 6);
			
		}
	}
}
