package com.GalviVel.makemyshooter;

// item that is displayed in toolbar
abstract class UI_ToolBarItem {
    /**
     * Set by the owning toolbar; subclasses use it to draw a white border instead of gray.
     */
    public boolean m_Selected = false;

    public abstract void Draw(SpriteBatch sb, Rectangle drawRect);
}
