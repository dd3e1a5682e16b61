/*
 * Toolbar item drawn as a block filled with its colour and framed by a 4-pixel border, white when
 * selected. The constructor and SetColor both store the result of Clone on the passed Color.
 */
package com.GalviVel.makemyshooter;

// toolbar item that represents a color block
class UI_ToolBarItem_Color extends UI_ToolBarItem {
    Color m_color;

    public UI_ToolBarItem_Color(Color c){
        m_color = c.Clone();
    }

    @Override
    public void Draw(SpriteBatch sb, Rectangle drawRect) {
        PrimDraw.DrawBlock(sb, drawRect, m_color);
        PrimDraw.DrawRectangle(sb,4,m_Selected ? Color.WHITE : Color.GRAY, drawRect);
    }

    public Color GetColor(){
        return m_color;
    }

    public void SetColor(Color c){
        m_color = c.Clone();
    }
}
