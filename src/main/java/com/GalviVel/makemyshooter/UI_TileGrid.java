/*
 * Shows a scrollable 12 by 8 window of BackGroundData tiles as 32-pixel cells with their top-left
 * at screen point (16, 75). Update paints m_currentTile into the pressed cell. Draw and Update
 * both add m_scrollX and m_scrollY to the on-screen cell to find the data cell, so the Set*Scroll
 * calls choose which part of the background is shown and edited. The two Convert methods map
 * positions between the 60-unit world tile scale and the grid's screen scale.
 */
package com.GalviVel.makemyshooter;

public class UI_TileGrid {
    Vector2 m_vOffset;
    float m_tileSize;
    int m_displayX;
    int m_displayY;
    int m_scrollX;
    int m_scrollY;
    int m_currentTile;

    BackGroundData m_bgData;
    SpriteManager m_spriteman;

    public UI_TileGrid(BackGroundData bgData, SpriteManager spriteman) {
        m_vOffset = new Vector2(16, 75);
        m_tileSize = 32;
        m_displayX = 12;
        m_displayY = 8;
        m_scrollX = 0;
        m_scrollY = 0;
        m_currentTile = 0;

        m_bgData = bgData;
        m_spriteman = spriteman;
    }

    public void SetCurrentTile(int tile){
        m_currentTile = tile;
    }

    public void SetYScroll(int y){
        m_scrollY = y;
    }

    public void SetXScroll(int x){
        m_scrollX = x;
    }

    /**
     * Changes and returns the passed vector itself. Only X is shifted by scroll: with m_scrollX 2,
     * world X 150 becomes (150-120)*32/60+16 = 32.
     */
    public Vector2 ConvertFromWorldSpace(Vector2 vpos){
        Vector2 retVal = vpos;
        retVal.X -= m_scrollX*60;
        // scale from world tile size (60) to grid cell size (32)
        retVal.X *= 32/60f;
        retVal.Y *= 32/60f;
        retVal.X += m_vOffset.X;
        retVal.Y += m_vOffset.Y;
        return retVal;
    }

    /**
     * Undoes ConvertFromWorldSpace and also changes its argument: screen X 32 with m_scrollX 2
     * gives (32-16)*60/32+120 = 150.
     */
    public Vector2 ConvertFromLocalSpace(Vector2 vpos){
        Vector2 retVal = vpos;
        retVal.X -=  m_vOffset.X;
        retVal.Y -=  m_vOffset.Y;
        // scale from grid cell size (32) to world tile size (60)
        retVal.X *= 60/32f;
        retVal.Y *= 60/32f;
        retVal.X += m_scrollX*60;
        return retVal;
    }

    /**
     * Points on the edge count as outside. 384 and 256 are 12 and 8 cells of 32 pixels, and they
     * don't follow m_displayX, m_displayY or m_tileSize.
     */
    public boolean Contains(Vector2 vSceenPos){
        return vSceenPos.X > m_vOffset.X && vSceenPos.X < m_vOffset.X+384
                && vSceenPos.Y > m_vOffset.Y && vSceenPos.Y < m_vOffset.Y+256;
    }

    public void Draw(SpriteBatch sb){
        // draw border
        PrimDraw.DrawRectangle(sb,1, Color.GRAY,GetAreaInteractionArea());

        // Every visible cell gets its grey border, but a tile is drawn only while m_scrollX plus
        // the column stays below GetRowCount, so scrolling past that shows empty cells.
        for (int y = 0; y < m_displayY; y++) {
            for (int x = 0; x < m_displayX; x++) {
                // draw border around cell
                Rectangle rect = new Rectangle((int)(m_vOffset.X+x*m_tileSize),(int)(m_vOffset.Y+y*m_tileSize),
                        (int)m_tileSize,(int)m_tileSize);
                PrimDraw.DrawRectangle(sb,1,Color.GRAY,rect);

                // draw cell tile
                if( m_scrollX+x < m_bgData.GetRowCount() )
                    DrawTile(sb,rect,GetTileDataAt(m_scrollX+x, m_scrollY+y));
            }
        }
    }

    public void Update(float dt){
        if( InputManager.IsPressedDown() ){
            Vector2 vScreenInputPos = ScreenUtil.ConvertToGameSpace(InputManager.LastPressPos());
            vScreenInputPos = Vector2.Minus(vScreenInputPos, m_vOffset);

            // The range check drops presses outside the visible window before the scroll is added.
            int xPos = (int)(vScreenInputPos.X/m_tileSize);
            int yPos = (int)(vScreenInputPos.Y/m_tileSize);
            if( xPos>=0 && xPos<m_displayX
                    && yPos>=0 && yPos<m_displayY ) {
                SetTileAt(m_scrollX+xPos, m_scrollY+yPos, m_currentTile);
            }
        }
    }

    Rectangle GetAreaInteractionArea(){
        return new Rectangle((int)m_vOffset.X,(int)m_vOffset.Y,
                (int)(m_displayX*m_tileSize),(int)(m_displayY*m_tileSize));
    }

    int GetTileDataAt(int x, int y){
        return m_bgData.GetData(x,y);
    }

    void SetTileAt(int x, int y, int tile){
        m_bgData.SetData(x, y, tile);
    }

    /**
     * An index with no sprite display draws nothing, so the cell shows only its border.
     */
    void DrawTile(SpriteBatch sb, Rectangle rect, int index){
        SpriteManager.SpriteDisplay sprite = m_spriteman.GetSpriteDisplay(index);
        if( sprite != null )
            sprite.Draw(sb,rect);
    }

}
