/*
 * Toolbar item for one sprite index in a given SpriteManager. It draws that sprite when the
 * manager has a display for it, and draws the 2-pixel border in either case, white when selected
 * and grey otherwise.
 */
package com.GalviVel.makemyshooter;

// toolbar item that represents a sprite
class UI_ToolBarItem_Sprite extends UI_ToolBarItem {
    SpriteManager m_spriteMan;
    int m_index;

    public UI_ToolBarItem_Sprite(SpriteManager spriteMan, int index){
        m_spriteMan = spriteMan;
        m_index = index;
    }

    @Override
    public void Draw(SpriteBatch sb, Rectangle drawRect) {
        SpriteManager.SpriteDisplay sprite = m_spriteMan.GetSpriteDisplay(m_index);
        if( sprite != null)
            sprite.Draw(sb,drawRect);
        PrimDraw.DrawRectangle(sb, 2, m_Selected ? Color.WHITE : Color.GRAY, drawRect);
    }

    public int GetIndex(){
        return m_index;
    }
}
