/*
 * Toolbar item that shows an ObjectData as the first frame of its idle animation, looked up in the
 * shared SpriteManager.Sprites, with a 2-pixel border that is white when selected. An object whose
 * idle animation has no data draws nothing, not even the border.
 */
package com.GalviVel.makemyshooter;

// toolbar item that represents an object
class UI_ToolBarItem_ObjectData extends UI_ToolBarItem {
    ObjectData m_data;

    public UI_ToolBarItem_ObjectData(ObjectData data){
        m_data = data;
    }

    @Override
    public void Draw(SpriteBatch sb, Rectangle drawRect) {
        if( m_data.m_IdleAnim.HasData() ) {
            SpriteManager.SpriteDisplay sprite = SpriteManager.Sprites.GetSpriteDisplay(m_data.m_IdleAnim.m_frameData.get(0) );
            if( sprite != null)
                sprite.Draw(sb,drawRect);
            PrimDraw.DrawRectangle(sb, 2, m_Selected ? Color.WHITE : Color.GRAY, drawRect);
        }
    }

    public ObjectData GetObjectData(){
        return m_data;
    }
}
