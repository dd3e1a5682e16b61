/*
 * Pixel-art canvas of m_pixelWidth by m_pixelHeight cells, each m_pixelScale screen pixels wide,
 * drawn at m_vOffset. Update turns a held touch into brush stamps joined by SetLine and takes an
 * undo snapshot at the start of each stroke. Once the dirty flag is set, Update passes the grid to
 * AndroidOpenGLRenderer.GLPrepare, and GLRenderer_PrepareCallback rebuilds the texture that Draw
 * stretches over the grid area. The texture id is static, so every instance shares one texture.
 */
package com.GalviVel.makemyshooter;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

public class UI_DrawGrid implements GLRenderer_Prepare {
	static int s_glTexture = -1;
	
	Vector2 m_vOffset = new Vector2(16, 100);

	int m_pixelWidth;
	int m_pixelHeight;
	int m_pixelScale;

	/**
	 * Indexed [x][y]. Undo, BackUp and the texture build read every cell, so each cell must hold a
	 * Color.
	 */
	Color m_data[][];
	/**
	 * Null until the first stroke begins, so CanUndo is false until then.
	 */
	Color m_undo[][];


	// brush
	Vector2 m_lastTouchPos;
	boolean m_lastTouch = false;

	Color m_penColor = Color.GREEN;
	float m_penSize = 1;

	boolean m_glDirty = true;

	public UI_DrawGrid(int pixelWidth, int pixelHeight, int pixelscale) {
		m_pixelWidth = pixelWidth;
		m_pixelHeight = pixelHeight;

		m_pixelScale = pixelscale;
		
		
		// create data grid
		m_data = new Color[m_pixelWidth][m_pixelHeight];	
	}

	public void SetData(Color[][] data) {
		m_data = data;
	}
	
	public void Draw(SpriteBatch sb) {
		PrimDraw.DrawRectangle(sb, 1, Color.GRAY, GetAreaInteractionArea());		

		if (s_glTexture != -1) {
			Rectangle destRect = GetAreaInteractionArea();
			Rectangle srcRect = new Rectangle(0, 0, 1, 1);	
			sb.Draw(s_glTexture, srcRect, destRect, 1.0f);
		}

		// draw lines
		for (int x = 1; x < m_pixelWidth; x++) {
			PrimDraw.DrawLine(sb, 1, Color.GRAY, new Vector2(m_vOffset.X + (x * m_pixelScale), m_vOffset.Y), new Vector2(m_vOffset.X + (x * m_pixelScale), m_vOffset.Y + (m_pixelHeight * m_pixelScale)));	
		}
		for (int y = 1; y < m_pixelHeight; y++) {
			PrimDraw.DrawLine(sb, 1, Color.GRAY, new Vector2(m_vOffset.X, m_vOffset.Y + (y * m_pixelScale)), new Vector2(m_vOffset.X + (m_pixelWidth * m_pixelScale), m_vOffset.Y + (y * m_pixelScale)));	
		}
	}

	public void Update(float dt) {
		if (InputManager.IsPressedDown()) {
			Vector2 vScreenInputPos = ScreenUtil.ConvertToGameSpace(InputManager.LastPressPos());
			
			vScreenInputPos.X -= m_vOffset.X;
			vScreenInputPos.Y -= m_vOffset.Y;
			
			// Strict comparisons exclude touches exactly on the grid's edge. A touch outside
			// leaves m_lastTouch unchanged, so the stroke resumes with a line once it re-enters.
			if (vScreenInputPos.X > 0 && vScreenInputPos.Y > 0 && vScreenInputPos.X < m_pixelWidth * m_pixelScale && vScreenInputPos.Y < m_pixelHeight * m_pixelScale) {
				if (!m_lastTouch) {
					BackUp();
				}

				if (m_lastTouch) {
					SetLine(m_lastTouchPos, vScreenInputPos, m_penSize);
				}
				else {
					SetPixelAt(vScreenInputPos, m_penSize);	
				}

				m_lastTouchPos = vScreenInputPos;
				m_lastTouch = true;				
			}
		}
		else {
			m_lastTouch = false;
		}

		if (m_glDirty) {
			AndroidOpenGLRenderer.GLPrepare(this);
			m_glDirty = false;
		}
	}

	void SetLine(Vector2 vpos, Vector2 vend, float size) {
		SetPixelAt(vpos, size);

		// vLastPos is the same object as vpos, so the caller's start vector is moved along the
		// line.
		Vector2 vLastPos = vpos;
		Vector2 vDir = Vector2.CreateVector(vpos, vend);
		float dist = vDir.GetMag();
		vDir.Normalize();
		vDir.Scale(m_pixelScale);
		
		// Stamps every m_pixelScale pixels along the line. For example, with scale 8 from x 0 to x
		// 20 it stamps at 0 and 8, and the remaining 4 pixels are not stamped here.
		while (dist > m_pixelScale) {
			dist -= m_pixelScale;
			vLastPos.X += vDir.X;
			vLastPos.Y += vDir.Y;
			
			SetPixelAt(vLastPos, size);	
		}
	}

	void SetPixelAt(Vector2 vpos) {
		int x = (int)vpos.X / m_pixelScale;
		int y = (int)vpos.Y / m_pixelScale;
		
		if (x >= 0 && x < m_pixelWidth && y >= 0 && y < m_pixelHeight) {
			m_data[x][y] = m_penColor.Clone();
			m_glDirty = true;
		}
	}
	
	void SetPixelAt(Vector2 vCenter, float size) {
		float f = size * m_pixelScale;

		for (float x = -f; x < f; x+= m_pixelScale) {
			for (float y = -f; y < f; y+= m_pixelScale) {	
				Vector2 offset = new Vector2(x, y);
				// Keeps offsets inside a circle of radius f minus half a cell. With scale 8, size
				// 1 stamps one cell and size 2 stamps a 3 by 3 block.
				if (offset.GetMag() < f - m_pixelScale / 2) {
					Vector2 newPos = new Vector2(vCenter.X + x, vCenter.Y + y);
					SetPixelAt(newPos);
				}
			}
		}
	}

	public Vector2 GetAnchorPos() {
		return Vector2.Zero;
	}
	
	public Rectangle GetAreaInteractionArea() {
		return new Rectangle((int)m_vOffset.X, (int)m_vOffset.Y, m_pixelWidth * m_pixelScale, m_pixelHeight * m_pixelScale);
	}

	public void SetPenColor(Color c) {
		m_penColor = c.Clone();
	}

	public void SetPenSize(float size) {
		m_penSize = size;
	}

	public boolean CanUndo() {
		return (m_undo != null);
	}
	
	public void Undo() {
		if (CanUndo()) {
			// The current cells are saved while the snapshot is restored, so this swap turns the
			// next Undo into a redo.
			Color[][] temp = new Color[m_pixelWidth][m_pixelHeight];

			for (int x = 0; x < m_pixelWidth; x++) {
				for (int y = 0; y < m_pixelHeight; y++) {
					temp[x][y] = m_data[x][y].Clone();

					m_data[x][y] = m_undo[x][y].Clone();
				}
			}

			m_undo = temp;
		}
	}

	public void BackUp() {
		// Copies into a new array because strokes write into m_data in place.
		Color[][] temp = new Color[m_pixelWidth][m_pixelHeight];

		for (int x = 0; x < m_pixelWidth; x++) {
			for (int y = 0; y < m_pixelHeight; y++) {
				temp[x][y] = m_data[x][y].Clone();
			}
		}

		m_undo = temp;
	}

	// gl render
	private void FreeTexture() {
		if (s_glTexture != -1) {
			AndroidOpenGLRenderer.FreeTexture(s_glTexture);	
		}

		s_glTexture = -1;
	}

	@Override
	public void GLRenderer_PrepareCallback(GL10 gl) {	
		// The previous texture is released first because s_glTexture is overwritten with the new
		// id.
		FreeTexture();

		// Each cell becomes one bitmap pixel, and the nearest-neighbour filters below keep cells
		// as sharp squares when the texture is stretched over the grid.
		Bitmap bitmap = Bitmap.createBitmap(m_pixelWidth, m_pixelHeight, Bitmap.Config.ARGB_4444);
		for (int x = 0; x < m_pixelWidth; x++) {
			for (int y = 0; y < m_pixelHeight; y++) {
				Color c = m_data[x][y];
				bitmap.setPixel(x, y, c.ToARGB_4444());
			}
		}

		int[] textures1 = new int[1];			
		gl.glGenTextures(1, textures1, 0);
		int textureId = textures1[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);

		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
		bitmap.recycle();

		s_glTexture = textureId;
	}

	public void Refresh() {
		m_glDirty = true;
	}

}
