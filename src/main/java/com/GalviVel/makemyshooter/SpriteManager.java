/*
 * Keeps ordered lists of editable pixel sprites, with two shared lists, Sprites and BGSprites,
 * each holding its own sprites and GL textures. Each SpriteData owns a width-by-height grid of
 * Color indexed [x][y] and a SpriteDisplay that passes itself to AndroidOpenGLRenderer.GLPrepare;
 * its texture is built from the grid only when GLRenderer_PrepareCallback runs with a GL10. Saving
 * writes a version, a count and each sprite's size and pixels; loading replaces every sprite and
 * then rebuilds each display. DrawCollection and UpdateSelection walk the same layout of 64 px
 * cells, so a tap hits the drawn cell only when both get the same offsets and drawNew.
 */
package com.GalviVel.makemyshooter;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class SpriteManager {
	
	public static SpriteManager Sprites = new SpriteManager();
	public static SpriteManager BGSprites = new SpriteManager();

	public int GetSpriteCount() {
		return m_data.size();
	}
	public SpriteData GetSpriteData(int index) {
		// An out-of-range index gives null rather than throwing; Clone and DrawCollection rely on
		// this.
		return index >= 0 && index < m_data.size() ? m_data.elementAt(index) : null;
	}
	public SpriteDisplay GetSpriteDisplay(int index) {
		return index >= 0 && index < m_data.size() ? m_data.elementAt(index).GetDisplay() : null;
	}
	
	public SpriteData AddSpriteData() {
		// Every new sprite is 64x64 with all four components of each cell set to zero.
		SpriteData newData = new SpriteData(64, 64, this);
		m_data.add(newData);
		return newData;
	}
	public void SaveDataAt(SpriteData data, int index) {
		m_data.set(index, data);
	}
	public void RebuildSprites() {
		for (int i = 0; i < m_data.size(); ++i) {
			SpriteData data = m_data.elementAt(i);
			data.RebuildDisplay();
		}
	}
	
	final static int VERSION = 1;
	
	/**
	 * Layout: VERSION, the sprite count, then each sprite's own SpriteData.SerializeOut block.
	 */
	public void SerializeOut(DataOutputStream fout) throws IOException {
		fout.writeInt(VERSION);
		
		fout.writeInt(m_data.size());
		
		for (SpriteData data : m_data) {
			data.SerializeOut(fout);
		}
	}
	
	public void SerializeIn(DataInputStream fin) throws IOException, SerializationException {
		int version = fin.readInt();
		
		// Equal or older versions are read; a newer one throws before ResetAll, so the current
		// sprites stay as they were.
		if (version > VERSION) {
			throw new SerializationVersionException("SpriteManager", VERSION, version);
		}
		
		int count = fin.readInt();
		
		// Frees the old sprites' textures before loading. Sprites read from the stream have no
		// display, so RebuildSprites at the end gives each one a display.
		ResetAll();
		
		for (int i = 0; i < count; ++i) {
			SpriteData data = new SpriteData(fin, version, this);
			m_data.add(data);
		}
		
		RebuildSprites();
	}
	
	/**
	 * The copy goes at the end of the list; an invalid index does nothing.
	 */
	public void Clone(int index) {
		SpriteData data = GetSpriteData(index);
		if (data != null) {
			SpriteData clone = data.Clone();
			m_data.add(clone);
		}
	}
	
	Vector<SpriteData> m_data = new Vector<SpriteData>();
	
	public static class SpriteData {
		
		/**
		 * The grid starts with all four components of every cell at zero, and a display is
		 * requested at once.
		 */
		public SpriteData(int x, int y, SpriteManager manager) {
			m_manager = manager;
			m_width = x;
			m_height = y;
			m_data = new Color[m_width][m_height];
			for (int i = 0; i < m_width; ++i)
				for (int j = 0; j < m_height; ++j)
					m_data[i][j] = new Color(0.0f, 0.0f, 0.0f, 0.0f);
			RebuildDisplay();
		}
		
		/**
		 * This constructor leaves m_display null; the manager's RebuildSprites supplies it after
		 * loading.
		 */
		public SpriteData(DataInputStream fin, int version, SpriteManager manager) throws IOException {
			m_manager = manager;
			SerializeIn(fin, version);
		}
		int m_width;
		int m_height;
		Color[][] m_data;
		SpriteDisplay m_display;
		
		public int GetWidth() {
			return m_width;
		}
		public int GetHeight() {
			return m_height;
		}
		
		public Color[][] GetData() {
			return m_data;
		}
		
		/**
		 * Pixels are written row by row (y outer, x inner) even though the array is [x][y];
		 * SerializeIn must keep this same order.
		 */
		public void SerializeOut(DataOutputStream fout) throws IOException {
			fout.writeInt(m_width);
			fout.writeInt(m_height);
			for (int y = 0; y < m_height; ++y) {
				for (int x = 0; x < m_width; ++x) {
					Color c = m_data[x][y];
					c.SerializeOut(fout);
				}
			}
		}
		
		public void SerializeIn(DataInputStream fin, int version) throws IOException {
			m_width = fin.readInt();
			m_height = fin.readInt();
			m_data = new Color[m_width][m_height];
			for (int y = 0; y < m_height; ++y) {
				for (int x = 0; x < m_width; ++x) {
					// Each cell starts as a clone of WHITE so that SerializeIn has an object to
					// fill.
					m_data[x][y] = Color.WHITE.Clone();
					m_data[x][y].SerializeIn(fin);
				}
			}
		}
		
		/**
		 * Searches the owning manager by identity; gives -1 when there is no manager or the sprite
		 * is not in its list.
		 */
		public int GetIndex() {
			if (m_manager != null) {
				for (int i = 0; i < m_manager.GetSpriteCount(); ++i) {
					if (m_manager.GetSpriteData(i) == this) {
						return i;
					}
				}			
			}
			return -1;
		}
		
		SpriteManager m_manager;
		
		/**
		 * The old display's texture is freed before it is replaced, so a rebuild does not keep
		 * holding the previous texture.
		 */
		public void RebuildDisplay() {
			if (m_display != null) {
				m_display.FreeTexture();
			}
			m_display = new SpriteDisplay(this);
		}
		
		public SpriteDisplay GetDisplay() {
			return m_display;
		}
		
		/**
		 * The constructor already builds a display; the second rebuild replaces it before its
		 * texture is made.
		 */
		public SpriteData Clone() {
			SpriteData ret = new SpriteData(m_width, m_height, m_manager);
			for (int x = 0; x < m_width; ++x) {
				for (int y = 0; y < m_height; ++y) {
					ret.m_data[x][y] = m_data[x][y].Clone();
				}
			}
			ret.RebuildDisplay();
			return ret;
		}
		
		/**
		 * Swaps column x with column width-1-x for x below width/2. For width 5 it swaps 0 with 4
		 * and 1 with 3, leaving column 2. No display rebuild happens here, so the texture shows
		 * the old pixels until RebuildDisplay is called.
		 */
		public void HFlip() {
			
			for (int y = 0; y < m_height; ++y) {
				for (int x = 0; x < m_width / 2; ++x) {
					Color a = m_data[x][y];
					Color b = m_data[m_width - 1 - x][y];
					m_data[x][y] = b.Clone();
					m_data[m_width - 1 - x][y] = a.Clone();
				}
			}
		}
		public void VFlip() {
			for (int x = 0; x < m_width; ++x) {
				for (int y = 0; y < m_height / 2; ++y) {
					Color a = m_data[x][y];
					Color b = m_data[x][m_height - 1 - y];
					m_data[x][y] = b.Clone();
					m_data[x][m_height - 1 - y] = a.Clone();
				}
			}
		}
		/**
		 * Adjacent swaps carry the first cell to the end, rotating each row left by one: [a,b,c]
		 * becomes [b,a,c] then [b,c,a]. Here x+1 never reaches width, so the modulo never wraps.
		 */
		public void SlideLeft() {
			for (int y = 0; y < m_height; ++y) {
				for (int x = 0; x < m_width - 1; ++x) {
					int xNext = (x + 1) % m_width;
					Color a = m_data[x][y];
					Color b = m_data[xNext][y];
					m_data[x][y] = b.Clone();
					m_data[xNext][y] = a.Clone();
				}
			}
		}
		/**
		 * The first step pairs the last cell with cell 0 through the modulo, then walks left:
		 * [a,b,c] becomes [c,b,a] then [c,a,b], a right rotation by one.
		 */
		public void SlideRight() {
			for (int y = 0; y < m_height; ++y) {
				for (int x = m_width - 1; x > 0; --x) {
					int xNext = (x + 1) % m_width;
					Color a = m_data[x][y];
					Color b = m_data[xNext][y];
					m_data[x][y] = b.Clone();
					m_data[xNext][y] = a.Clone();
				}
			}
		}
		/**
		 * Same adjacent-swap rotation as SlideLeft, applied to each column, so row 0 moves to the
		 * bottom.
		 */
		public void SlideUp() {
			for (int x = 0; x < m_width; ++x) {
				for (int y = 0; y < m_height - 1; ++y) {
					int yNext = (y + 1) % m_height;
					Color a = m_data[x][y];
					Color b = m_data[x][yNext];
					m_data[x][y] = b.Clone();
					m_data[x][yNext] = a.Clone();
				}
			}
		}
		/**
		 * Same wrap-then-walk rotation as SlideRight, applied to each column, so the last row
		 * moves to the top.
		 */
		public void SlideDown() {
			for (int x = 0; x < m_width; ++x) {
				for (int y = m_height - 1; y > 0; --y) {
					int yNext = (y + 1) % m_height;
					Color a = m_data[x][y];
					Color b = m_data[x][yNext];
					m_data[x][y] = b.Clone();
					m_data[x][yNext] = a.Clone();
				}
			}
		}
		/**
		 * Loops over this sprite's size, so rhs must be at least as wide and as tall or the
		 * indexing throws.
		 */
		public void CopyData(SpriteData rhs) {
			for (int x = 0; x < m_width; ++x) {
				for (int y = 0; y < m_height; ++y) {
					m_data[x][y] = rhs.m_data[x][y].Clone();
				}
			}
			RebuildDisplay();
		}
	}
	
	public static class SpriteDisplay implements GLRenderer_Prepare {
		public SpriteDisplay(SpriteData data) {
			m_data = data;
			FreeTexture();
			AndroidOpenGLRenderer.GLPrepare(this);
		}
		SpriteData m_data;
		public void Draw(SpriteBatch sb, Rectangle rect) {
			Draw(sb, rect, false);
		}
		public void Draw(SpriteBatch sb, Rectangle rect, boolean hFlip){
			Draw(sb, rect, hFlip, Color.WHITE);
		}
		public void Draw(SpriteBatch sb, Rectangle rect, boolean hFlip, Color c) {
			Draw(sb, rect, hFlip, c, 1.0f);
		}
		public void Draw(SpriteBatch sb, Rectangle rect, boolean hFlip, Color c, float layer) {
			// Nothing is drawn until the prepare callback has made a texture; the whole texture
			// (Rectangle.One) is mapped onto rect.
			if (m_texture != -1) {
				sb.Draw(m_texture,
						Rectangle.One, rect, hFlip, layer,
						c);
			}
		}
		
		public void FreeTexture() {
			if (m_texture != -1) {
				AndroidOpenGLRenderer.FreeTexture(m_texture);
			}
			// Resetting to -1 makes a second call do nothing and stops Draw from using the freed
			// id.
			m_texture = -1;
		}
		
		int m_texture = -1;
		@Override
		public void GLRenderer_PrepareCallback(GL10 gl) {
			// Zero-sized sprites never get a texture and are never drawn, nor does a display that
			// its sprite has replaced since it was queued.
			if (m_data.GetWidth() > 0 && m_data.GetHeight() > 0 && m_data.GetDisplay() == this) {
				// Cells that are null are skipped and keep the bitmap's initial contents.
				Bitmap bitmap = Bitmap.createBitmap(m_data.GetWidth(), m_data.GetHeight(), Bitmap.Config.ARGB_4444);
				for (int x = 0; x < m_data.GetWidth(); ++x) {
					for (int y = 0; y < m_data.GetHeight(); ++y) {
						Color c = m_data.GetData()[x][y];
						if (c != null) {							
							bitmap.setPixel(x, y, c.ToARGB_4444());
						}
					}
				}
				
				int[] textures = new int[1];
				gl.glGenTextures(1, textures, 0);
				int texture = textures[0];
				gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
				// Nearest filtering keeps each sprite pixel a hard-edged block when scaled up to
				// the 64 px cell.
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);			
				gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
				bitmap.recycle();
				
				// Set only after the upload is complete, so Draw never uses a half-made texture.
				m_texture = texture;
			}
		}
	}
	
	public void ResetAll() {
		if (m_data != null) {
			for (SpriteData d : m_data) {
				SpriteDisplay display = d.GetDisplay();
				if (display != null) {
					display.FreeTexture();
				}
			}
		}
		m_data = new Vector<SpriteData>();
	}
	
	/**
	 * Cells are 64 px on a 72 px stride (8 px gap), starting at the caller's offsets. After a
	 * wrap, rows restart at x 16. Once y passes 600, the remaining sprites and the "+" cell are
	 * not drawn.
	 */
	public void DrawCollection(SpriteBatch sb, int xoffset, int yoffset, SpriteData slectedSprite, boolean drawNew) {

		final int SCREEN_X = ScreenUtil.SCREEN_WIDTH;
		//draw all sprites
		boolean exitEarly = false;
		for (int i = 0; i < GetSpriteCount(); ++i) {
			SpriteDisplay display = GetSpriteDisplay(i);
			Rectangle rect = new Rectangle(xoffset, yoffset, 64.0f, 64.0f);
			boolean selected = slectedSprite == GetSpriteData(i);
			// The selected sprite gets a 2 px white border; the others get a 1 px gray one.
			PrimDraw.DrawRectangle(sb, selected ? 2 : 1, selected ? Color.WHITE : Color.GRAY, rect);
			if (display != null) {
				display.Draw(sb, rect);
			}
			xoffset += 72;
			// With the 800 px game width the wrap happens once x + 64 exceeds 784.
			if (xoffset + 64 > SCREEN_X - 16) {
				yoffset += 72;
				xoffset = 16;
				if (yoffset > 600) {
					exitEarly = true;
					break;
				}
			}
		}
		if (exitEarly == false) {
			// The "+" cell sits in the slot after the last sprite, where UpdateSelection checks
			// for isNew.
			if (drawNew) {
				Rectangle rect = new Rectangle(xoffset, yoffset, 64.0f, 64.0f);
				PrimDraw.DrawRectangle(sb, 2.0f, Color.WHITE, rect);
				PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, sb, "+", 
						new Vector2(xoffset + 32, yoffset + 32), Color.WHITE);
			}
		}
	}
	
	/**
	 * Result of UpdateSelection: at most one of isNew or updateSelectedSprite is set, and a
	 * selected sprite is given only with updateSelectedSprite.
	 */
	class UpdateSpriteData {
		public boolean isNew = false;
		public boolean updateSelectedSprite = false;
		public SpriteData selectedSprite = null;
	}
	
	public UpdateSpriteData UpdateSelection(int xoffset, int yoffset, boolean drawNew) {
		UpdateSpriteData retVal = new UpdateSpriteData();
		final int SCREEN_X = ScreenUtil.SCREEN_WIDTH;
		// a tap selects a cell only if it both starts and ends inside it
		PressInfo pressinfo = InputManager.GetPressComplete();
		if (pressinfo != null) {
			{
				Vector2 vScreenInputPos = ScreenUtil.ConvertToGameSpace(pressinfo.m_initalPos); 

				float inputSize = 8.0f;
				// An 8x8 box centred on the point; a press at (100,50) gives the box (96,46,8,8).
				Rectangle inputRect = new Rectangle((int)(vScreenInputPos.X - inputSize/2.0f), (int)(vScreenInputPos.Y - inputSize/2.0f), (int)inputSize, (int)inputSize );
				
				vScreenInputPos = ScreenUtil.ConvertToGameSpace(pressinfo.m_finalPos);
				Rectangle inputRect2 = new Rectangle((int)(vScreenInputPos.X - inputSize/2.0f), (int)(vScreenInputPos.Y - inputSize/2.0f), (int)inputSize, (int)inputSize );
				
				boolean exitEarly = false;
				for (int i = 0; i < GetSpriteCount(); ++i) {
					Rectangle rect = new Rectangle(xoffset, yoffset, 64.0f, 64.0f);
					
					// The first cell in layout order that both boxes touch wins.
					if (inputRect.Intersects(rect) && inputRect2.Intersects(rect)) {
						retVal.updateSelectedSprite = true;
						retVal.selectedSprite = GetSpriteData(i); 
						return retVal;
					}
					xoffset += 72;
					if (xoffset + 64 > SCREEN_X - 16) {
						yoffset += 72;
						xoffset = 16;
						if (yoffset > 600) {
							exitEarly = true;
							break;
						}
					}
				}
				if (exitEarly == false) {
					
					if (drawNew) {
						Rectangle rect = new Rectangle(xoffset, yoffset, 64.0f, 64.0f);

						if (inputRect.Intersects(rect) && inputRect2.Intersects(rect)) {
							retVal.isNew = true;
							return retVal;
						}
					}					
				}
			}
		}
		// With no completed press, or no cell hit, every field keeps its default.
		return retVal;
	}

}
