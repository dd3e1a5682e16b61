/*
 * Toolbar item that stands for a nested toolbar by drawing that bar's current selection in its own
 * rectangle.
 */
package com.GalviVel.makemyshooter;

class UI_ToolBarItem_Menu extends UI_ToolBarItem {
    UI_ToolBar m_menu;

    public UI_ToolBarItem_Menu(UI_ToolBar menu){
        m_menu = menu;
    }

    @Override
    public void Draw(SpriteBatch sb, Rectangle drawRect) {
        if( m_menu != null )
            m_menu.GetCurrentSelection().Draw(sb, drawRect);
    }
}
