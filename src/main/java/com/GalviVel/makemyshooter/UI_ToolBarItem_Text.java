/*
 * Toolbar item that shows a text label in white, centred both ways on the item rectangle, with a
 * 4-pixel border drawn over it that is white when selected and grey otherwise.
 */
package com.GalviVel.makemyshooter;

class UI_ToolBarItem_Text extends UI_ToolBarItem {
    String m_text;

    public UI_ToolBarItem_Text(String text){
        m_text = text;
    }

    @Override
    public void Draw(SpriteBatch sb, Rectangle drawRect) {
        PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification,
          PrimDraw.TextVJustification.kCenterJustification, sb,
          m_text, new Vector2(drawRect.Center().X,drawRect.Center().Y),Color.WHITE);
        PrimDraw.DrawRectangle(sb, 4, m_Selected ? Color.WHITE : Color.GRAY, drawRect);
    }

    public String GetText(){
        return m_text;
    }
}
