/*
 * Edits one WeaponData through an Animations group (the idle animation) and a Stats group of
 * controls bound to the data's fields. Each control gets a preview player carrying this weapon.
 * PopulateUI is static and uses only its arguments, so it needs no instance of this screen. Until
 * the draw-graphics tutorial step is done, every control except the idle animation is disabled and
 * Draw shows a prompt. Resume marks that step done once the idle animation holds data.
 */
package com.GalviVel.makemyshooter;

class GameMode_WeaponEditor extends GameMode_MetroUI {
    WeaponData m_data;
    public GameMode_WeaponEditor(WeaponData data, GameMode returnto) {
        super(returnto);

        m_data = data;
    }


    @Override
    protected void BuildMenu(Metro_UI mainMenu) {
        super.BuildMenu(mainMenu);

        PopulateUI(m_data, mainMenu);
    }

    public static void PopulateUI(WeaponData data, Metro_UI mainMenu) {
        Metro_UI_Group animGroup = new Metro_UI_Group("Animations");
        mainMenu.AddGroup(animGroup);
        Metro_UI_Item idleAnim = new Metro_UI_Item_Animation(data.m_IdleAnim, "Idle Anim", null);
        animGroup.AddItem(idleAnim);

        // Every numeric slider below receives this preview, whose player is given the weapon being
        // edited.
        Metro_UI_BackGround_Display_Player bgDisplay = new Metro_UI_BackGround_Display_Player(100f);
        bgDisplay.m_player.SetWeaponData(data);


        Metro_UI_Group statsGroup = new Metro_UI_Group("Stats");
        mainMenu.AddGroup(statsGroup);
        // Ranges: fire rate 0.1–1, speed 200–3000, damage 0.1–10, spread count 1–8, spread angle
        // 1–10. GameObject reads spread angle in steps of PI/32, so the maximum of 10 gives a
        // total fan of about 0.98 radians.
        statsGroup.AddItem(new Metro_UI_Item_NumberSlider(data.m_fireRate, 0.1f, 1f, "Fire Rate", 100f, bgDisplay));
        statsGroup.AddItem(new Metro_UI_Item_Bool(data.m_autoFire, "Auto Fire"));
        statsGroup.AddItem(new Metro_UI_Item_NumberSlider(data.m_speed, 200, 3000, "Fire speed", 1f, bgDisplay));
        statsGroup.AddItem(new Metro_UI_Item_NumberSlider(data.m_damageAmount, 0.1f, 10, "Damage Amount", 100f, bgDisplay));
        statsGroup.AddItem(new Metro_UI_Item_NumberSlider(data.m_spreadCount, 1, 8, "Spread Count", 1f, bgDisplay));
        statsGroup.AddItem(new Metro_UI_Item_NumberSlider(data.m_spreadAngle, 1, 10, "Spread Angle", 1f, bgDisplay));

        // Both groups are disabled before idle animation is re-enabled; reversing these steps
        // would leave it disabled too.
        if(Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer_MakeWeapon_DrawGraphics) == false) {
            animGroup.DisableAllChildren();
            statsGroup.DisableAllChildren();
            idleAnim.SetEnabled(true);
        }
    }


    @Override
    public void Draw(SpriteBatch sb) {
        // The base menu draws first, so the tutorial text is drawn on top of it.
        super.Draw(sb);

        if(Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer_MakeWeapon_DrawGraphics) == false) {
            sb.Begin();
            Tutorial.DrawTutorialText(sb, "Our weapon needs fire animation. (Draw it as if moving from the left to the right)");
            sb.End();
        }
        else if (Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer_MakeWeapon) == false) {
            sb.Begin();
            Tutorial.DrawTutorialText(sb, "When done you can press back.");
            sb.End();
        }
    }

    @Override
    public void Resume(GameMode lastGameMode) {
        // Checked on each return to this screen, so the step completes as soon as the idle
        // animation has data; it is never unset here.
        if(Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer_MakeWeapon_DrawGraphics) == false){
            if(m_data.m_IdleAnim.HasData()){
                Tutorial.SetCompleted(Tutorial.TutorialType.kMakeAPlayer_MakeWeapon_DrawGraphics);
            }
        }
        super.Resume(lastGameMode);
    }
}
