/*
 * Popup list holding every constant of an enum type, which writes the chosen constant back to the
 * owning enum item and closes.
 */
package com.GalviVel.makemyshooter;

class GameMode_UI_EnumList extends GameMode_PopupList
{
    Metro_UI_Item_Enum m_owner;
    
    public GameMode_UI_EnumList(Metro_UI_Item_Enum owner, Class enumType)
    {
        // The current mode is captured as the popup's parent, so the list has to be built while
        // the owner's mode is current.
        super(CurrentGameMode());
        m_owner = owner;
        for(Object v: enumType.getEnumConstants())
        {
            m_items.add(new PopUpItem(v));
        }        
    }
    
    protected void SelectionMade(PopUpItem popUp)
    {
        super.SelectionMade(popUp);
        // The chosen constant reaches the owner before m_exit is set.
        m_owner.SetEnum(popUp.GetData());
        m_exit = true;
    }
    
}
