/*
 * Lists every weapon in WeaponData.s_allData followed by a "New Weapon" entry. Picking either
 * opens the editor, on the chosen data or on WeaponData.New(). This screen is the editor's return
 * target.
 */
package com.GalviVel.makemyshooter;

class GameMode_WeaponManager extends GameMode_MetroUI implements Metro_UI_Item_Callback {
    /**
     * Kept so UI_Button_Execute can recognise the new-weapon button by reference rather than by
     * type.
     */
    Metro_UI_Item m_newWeapon;
    public GameMode_WeaponManager(GameMode returnto) {
        super(returnto);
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

        for (WeaponData data : WeaponData.s_allData) {
            mainGroup.AddItem(new Metro_UI_Item_WeaponData(data, this));
        }
        // Added after the loop, so it always sits at the end of the list.
        m_newWeapon = new Metro_UI_Item("New Weapon", this);
        mainGroup.AddItem(m_newWeapon);
    }

    @Override
    public void UI_Button_Execute(Metro_UI_Item caller) {
        // The reference check comes first; only other callers fall through to the weapon-data type
        // test.
        if (caller == m_newWeapon) {
            GameMode.SetCurrentGameMode(new GameMode_WeaponEditor(WeaponData.New(), this));
        }
        else if(caller instanceof Metro_UI_Item_WeaponData){
            Metro_UI_Item_WeaponData weaponDataUI = (Metro_UI_Item_WeaponData)caller;
            if(weaponDataUI != null){
                GameMode.SetCurrentGameMode(new GameMode_WeaponEditor(weaponDataUI.m_data, this));
            }
        }
    }
}
