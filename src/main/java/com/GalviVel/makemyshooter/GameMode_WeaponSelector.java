/*
 * Lets a Metro_UI_Item_WeaponDataSelector pick a weapon. Choosing an existing entry stores it in
 * m_selection and returns to m_returnto. "New Weapon" stores a fresh WeaponData and opens the
 * editor with m_returnto as its target, so this screen is skipped on the way back. Suspend hands
 * m_selection to the owner every time this mode is left.
 */
package com.GalviVel.makemyshooter;

class GameMode_WeaponSelector extends GameMode_MetroUI implements Metro_UI_Item_Callback {
    Metro_UI_Item m_newWeapon;
    /**
     * Stays null until something is picked; Suspend passes it on unchanged, null included.
     */
    WeaponData m_selection = null;

    Metro_UI_Item_WeaponDataSelector m_uiOwner;
    public GameMode_WeaponSelector(Metro_UI_Item_WeaponDataSelector uiOwner, GameMode returnto) {
        super(returnto);
        m_uiOwner = uiOwner;
    }

    @Override
    public void Resume(GameMode lastGameMode) {
        super.Resume(lastGameMode);
    }

    @Override
    protected void BuildMenu(Metro_UI mainMenu) {
        super.BuildMenu(mainMenu);

        Metro_UI_Group mainGroup = new Metro_UI_Group("Weapons");
        mainMenu.AddGroup(mainGroup);
        // Unlike the weapon manager, the new entry comes first here.
        m_newWeapon = new Metro_UI_Item("New Weapon", this);
        mainGroup.AddItem(m_newWeapon);
        for (WeaponData data : WeaponData.s_allData) {
            mainGroup.AddItem(new Metro_UI_Item_WeaponData(data, this));
        }
    }

    @Override
    public void Suspend(GameMode newGameMode) {
        // Runs on every suspend, including the switch into the editor, so the owner receives the
        // new data before it is edited.
        m_uiOwner.SetWeaponData(m_selection);
        super.Suspend(newGameMode);
    }

    @Override
    public void UI_Button_Execute(Metro_UI_Item caller) {
        if (caller == m_newWeapon) {
            m_selection = WeaponData.New();
            // The editor returns to m_returnto rather than to this screen, so finishing an edit
            // goes straight back to the owner's screen.
            GameMode.SetCurrentGameMode(new GameMode_WeaponEditor(m_selection, m_returnto));
        }

        if(caller instanceof Metro_UI_Item_WeaponData){
            Metro_UI_Item_WeaponData weaponDataUI = (Metro_UI_Item_WeaponData)caller;
            if(weaponDataUI != null){
                m_selection = weaponDataUI.m_data;
                GameMode.SetCurrentGameMode(m_returnto);
            }
        }

    }
}
