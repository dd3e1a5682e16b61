/*
 * Lays out a row of UI_ToolBarItem objects along the bottom screen edge, or a column along the
 * right edge when vertical, scrolls them by drag and selects one on tap. Each level moves the bar
 * one 64-pixel band further from that edge. Draw and Update rebuild the same item rectangles from
 * a 16-pixel start, the item size and GetScrollOffset, so a hit test matches what was drawn. A
 * drag changes m_scrollDelta until release folds it into m_scroll. With no drag active, the scroll
 * springs back into range, and a completed press selects the item under it and reports it through
 * the callback.
 */
package com.GalviVel.makemyshooter;

import java.util.LinkedList;
import java.util.List;

class UI_ToolBar {
    final float TOOL_ITEM_SIZE = 64;
    /**
     * m_scroll is the committed scroll in pixels. m_scrollDelta is the live offset of a drag in
     * progress, added on top of it until release.
     */
    float m_scroll = 0;
    float m_scrollDelta = 0;
    List<UI_ToolBarItem> m_items;
    int m_yAnchor;
    boolean m_allowScale;
    boolean m_bVertical;
    /**
     * Item count above which the bar can scroll: 12 when horizontal, 6 when vertical. At or below
     * this count, drags are ignored.
     */
    int MAX_ITEM_DISPLAY;

    UI_ToolBarItem_Callback m_fnCallback;

    UI_ToolBarItem m_currentSelection;

    public UI_ToolBar(UI_ToolBarItem_Callback callback, int level, boolean vertical){
        m_items = new LinkedList<UI_ToolBarItem>();
        m_yAnchor = 0;
        m_allowScale = true;
        MAX_ITEM_DISPLAY = 12;
        m_fnCallback = callback;
        // Level 0 sits against the screen edge, level 1 sits 64 pixels further in, and so on.
        m_yAnchor += level * TOOL_ITEM_SIZE;
        m_bVertical = vertical;
        if( m_bVertical )
            MAX_ITEM_DISPLAY = 6;
    }

    /**
     * Lets the drawn offset overshoot by two thirds of an item at each end. With 15 horizontal
     * items the range is about -42.7 to 3*64+42.7 = 234.7. With MAX_ITEM_DISPLAY items or fewer,
     * only the lower bound applies.
     */
    private float GetScrollOffset(){
        float retVal = (m_scroll + m_scrollDelta);
        float scrollMin = -TOOL_ITEM_SIZE*(2/3f);
        if( retVal < scrollMin )
            retVal = scrollMin;
        if( m_items.size() > MAX_ITEM_DISPLAY){
            float scrollMax = (m_items.size()-MAX_ITEM_DISPLAY)*TOOL_ITEM_SIZE + ((TOOL_ITEM_SIZE*(2/3f))) ;
            if( retVal > scrollMax )
                retVal = scrollMax;
        }
        return retVal;
    }

    public void AddItem(UI_ToolBarItem item){
        // The first item added becomes selected without invoking the callback.
        if( m_currentSelection == null ){
            m_currentSelection = item;
            item.m_Selected = true;
        }
        m_items.add(item);
    }

    public void Draw(SpriteBatch sb){
        if( m_bVertical ) {
            float yOffset = 16;
            for (UI_ToolBarItem item : m_items) {
                float yScreenPos = yOffset - GetScrollOffset();
                // Skips items that lie wholly before the bar's start, and stops at the first item
                // past the far screen edge, since later items lie further out.
                if (GetHeight()+yScreenPos > 0) {
                    Rectangle rect = new Rectangle(ScreenUtil.SCREEN_WIDTH - (m_yAnchor+(int)TOOL_ITEM_SIZE), (int) (yScreenPos), (int) GetWidth(), (int) GetHeight());
                    item.Draw(sb, rect);
                }
                if (yScreenPos > ScreenUtil.SCREEN_HEIGHT) {
                    return;
                }
                yOffset += GetHeight();
            }
        }
        else {
            float xOffset = 16;
            for (UI_ToolBarItem item : m_items) {
                float xScreenPos = xOffset - GetScrollOffset();
                if (GetWidth()+xScreenPos > 0) {
                    Rectangle rect = new Rectangle((int) (xScreenPos), ScreenUtil.SCREEN_HEIGHT - (m_yAnchor+(int)TOOL_ITEM_SIZE), (int) GetWidth(), TOOL_ITEM_SIZE);
                    item.Draw(sb, rect);
                }
                if (xScreenPos > ScreenUtil.SCREEN_WIDTH) {
                    return;
                }
                xOffset += GetWidth();
            }
        }
    }

    public void Update(float dt){

        float xPos, yPos;

        // handle scrolling
        DragInfo dragInfo = InputManager.GetDragGesture();
        // A drag starting outside this bar's 64-pixel band is dropped, so that frame goes on to
        // spring-back and press handling.
        if( dragInfo != null && m_items.size() > MAX_ITEM_DISPLAY) {
            Vector2 vInitialPos = ScreenUtil.ConvertToGameSpace(dragInfo.m_initalPos);
            Vector2 vFinalPos = ScreenUtil.ConvertToGameSpace(dragInfo.m_finalPos);

            if( m_bVertical ) {
                // if input is within this tool bar area
                xPos = ScreenUtil.SCREEN_WIDTH - (m_yAnchor+(int)TOOL_ITEM_SIZE);
                if( vInitialPos.X > xPos && vInitialPos.X < xPos + TOOL_ITEM_SIZE ) {
                    // Moving the finger up or left gives a positive delta, which shifts items
                    // toward lower coordinates.
                    m_scrollDelta = vInitialPos.Y - vFinalPos.Y;
                    if( dragInfo.m_released ) {
                        m_scroll += m_scrollDelta;
                        m_scrollDelta = 0;
                    }
                } else {
                    dragInfo = null; // dont receive input if not in drag box
                }
            }
            else{
                yPos = ScreenUtil.SCREEN_HEIGHT - (m_yAnchor+(int)TOOL_ITEM_SIZE);
                if( vInitialPos.Y > yPos && vInitialPos.Y < yPos + TOOL_ITEM_SIZE ) {
                    m_scrollDelta = vInitialPos.X - vFinalPos.X;
                    if( dragInfo.m_released ) {
                        m_scroll += m_scrollDelta;
                        m_scrollDelta = 0;
                    }
                } else {
                    dragInfo = null; // dont receive input if not in drag box
                }
            }
        }

        // Also entered when a drag began outside this bar, so spring-back and taps still run in
        // that frame.
        if( dragInfo == null ) {

            // Folds any leftover drag delta into m_scroll before the rest limits are applied.
            if (m_scrollDelta != 0) {
                m_scroll += m_scrollDelta;
                m_scrollDelta = 0;
            }
            // Springs overshoot back at 1000 pixels per second. At dt 0.016, a scroll of -40
            // becomes -24, then -8, then snaps to 0.
            if (m_scroll < 0) {
                m_scroll += 1000 * dt;
                if (m_scroll > 0){
                    m_scroll = 0;
                }
            }
            // This upper rest limit leaves out the two-thirds overshoot that GetScrollOffset
            // allows, so a released overshoot eases back to (count - MAX_ITEM_DISPLAY)*64.
            if( m_items.size() > MAX_ITEM_DISPLAY) {
                float scrollMax = ((m_items.size() - MAX_ITEM_DISPLAY)*TOOL_ITEM_SIZE) ;
                if (m_scroll > scrollMax) {
                    m_scroll -= 1000 * dt;
                    if (m_scroll < scrollMax) {
                        m_scroll = scrollMax;
                    }
                }
            }

            PressInfo pressInfo = InputManager.GetPressComplete();
            if (pressInfo != null) {
                Vector2 vScreenInputPos = ScreenUtil.ConvertToGameSpace(pressInfo.m_initalPos);
                // The press is tested as an 8 by 8 square centred on it, so a tap touching the
                // seam between two items picks the earlier one in list order.
                float inputSize = 8;
                Rectangle inputRect = new Rectangle((int)(vScreenInputPos.X-inputSize/2),(int)(vScreenInputPos.Y-inputSize/2),(int)inputSize,(int)inputSize);

                if (m_bVertical ) {
                    float yOffset = 16;
                    for (UI_ToolBarItem item : m_items) {
                        float yScreenPos = yOffset - GetScrollOffset();
                        if (GetHeight()+yScreenPos > 0) {
                            Rectangle rect = new Rectangle(ScreenUtil.SCREEN_WIDTH - (m_yAnchor+(int)TOOL_ITEM_SIZE), (int) (yScreenPos), (int) GetWidth(), (int) GetHeight());
                            // Clears the old item's flag before setting the new one's, then
                            // reports the item even when it was already selected.
                            if( rect.Intersects(inputRect) ) {
                                if( m_currentSelection != null )
                                    m_currentSelection.m_Selected = false;
                                m_currentSelection = item;
                                m_currentSelection.m_Selected = true;
                                m_fnCallback.UI_ToolBarItem_Execute(item);
                                return;
                            }
                        }
                        // if out of screen bounds, no more items to check
                        if (yScreenPos > ScreenUtil.SCREEN_HEIGHT) {
                            return;
                        }
                        yOffset += GetHeight();
                    }
                    return;
                } else {
                    float xOffset = 16;
                    for (UI_ToolBarItem item : m_items) {
                        float xScreenPos = xOffset - GetScrollOffset();
                        if (GetWidth()+xScreenPos > 0) {
                            Rectangle rect = new Rectangle((int) (xScreenPos), ScreenUtil.SCREEN_HEIGHT - (m_yAnchor+(int)TOOL_ITEM_SIZE), (int) GetWidth(), TOOL_ITEM_SIZE);
                            if( rect.Intersects(inputRect) ) {
                                if( m_currentSelection != null )
                                    m_currentSelection.m_Selected = false;
                                m_currentSelection = item;
                                m_currentSelection.m_Selected = true;
                                m_fnCallback.UI_ToolBarItem_Execute(item);
                                return; // early exit
                            }
                        }
                        // if out of screen bounds, no more items to check
                        if (xScreenPos > ScreenUtil.SCREEN_WIDTH)
                            break;
                        xOffset += GetWidth();
                    }
                }
            }
        }
    }

    public Vector2 GetAnchorPos(){
        return Vector2.Zero;
    }

    // get rectangle that represents area that interaction can happen
    public Rectangle GetAreaInteractionArea(){
        return new Rectangle(0,0,
                ScreenUtil.SCREEN_WIDTH, ScreenUtil.SCREEN_HEIGHT);
    }

    // get the current selection item
    public UI_ToolBarItem GetCurrentSelection(){
        return m_currentSelection;
    }

    /**
     * Compares by identity, and returns -1 when nothing is selected, as on an empty bar.
     */
    public int GetCurrentSelectionByIndex(){
        for(int i=0;i<m_items.size(); i++){
            if( m_items.get(i) == m_currentSelection )
                return i;
        }
        return -1;
    }

    // set the current selection by index
    public void SetCurrentSelectionByIndex(int index){
        // Out-of-range indices are ignored, and unlike a tap this does not invoke the callback.
        if( index >= 0 && index < m_items.size() ) {
            if (m_currentSelection != null)
                m_currentSelection.m_Selected = false;
            m_currentSelection = m_items.get(index);
            m_currentSelection.m_Selected = true;
        }
    }

    // get the number of items in this toolbar
    public int GetCount(){
        return m_items.size();
    }

    public void SetAllowScale(boolean value){
        m_allowScale = value;
    }

    /**
     * A horizontal bar with fewer than MAX_ITEM_DISPLAY items stretches them to share the screen
     * width minus 32 pixels: with a width of 800 and 4 items, each is (800-32)/4 = 192 wide.
     * Vertical bars and bars with scaling turned off use 64.
     */
    public float GetWidth(){
        if( !m_bVertical && m_items.size() < MAX_ITEM_DISPLAY && m_allowScale )
            return (ScreenUtil.SCREEN_WIDTH - (int)TOOL_ITEM_SIZE/2)/m_items.size();
        return TOOL_ITEM_SIZE;
    }

    public float GetHeight(){
        return TOOL_ITEM_SIZE;
    }
}
