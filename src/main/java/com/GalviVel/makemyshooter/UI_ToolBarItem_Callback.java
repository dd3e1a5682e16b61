/*
 * Receives the toolbar item that a tap has just selected.
 */
package com.GalviVel.makemyshooter;

interface UI_ToolBarItem_Callback {
    public void UI_ToolBarItem_Execute(UI_ToolBarItem item);
}
