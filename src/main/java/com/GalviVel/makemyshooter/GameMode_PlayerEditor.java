/*
 * Builds the player-settings menu of animations, scale, speed and default weapon on
 * GameMode_MetroUI, and uses the Tutorial state to guide a first-time user through it. On each
 * Resume, tutorial steps whose data now exists are marked done. BuildMenu then enables only the
 * item for the first unfinished step, and Draw shows that step's hint.
 */
package com.GalviVel.makemyshooter;

public class GameMode_PlayerEditor extends GameMode_MetroUI
{
	public GameMode_PlayerEditor(GameMode returnto) 
	{
		super(returnto);
	}
	
	@Override
	protected void BuildMenu(Metro_UI mainMenu)
	{
		super.BuildMenu(mainMenu);
		// The same background display is passed to every slider, and each slider edits a
		// PlayerData field directly.
		Metro_UI_BackGround_Display_Player bgDisplay = new Metro_UI_BackGround_Display_Player(100.0f);
		//animations
		Metro_UI_Group mainGroup = new Metro_UI_Group("Animations");
		Metro_UI_Item idleAnim = new Metro_UI_Item_Animation(PlayerData.m_IdleAnim, "Idle Anim", null);
		mainGroup.AddItem(idleAnim);
		mainGroup.AddItem(new Metro_UI_Item_Animation(PlayerData.m_deathAnim, "Death Anim", null));
		mainMenu.AddGroup(mainGroup);
		
		//visual
		Metro_UI_Group visualGroup = new Metro_UI_Group("Visual");
		visualGroup.AddItem(new Metro_UI_Item_NumberSlider(PlayerData.m_scaleX, 1.0f, 3.0f, "X Scale", 100.0f, bgDisplay));
		visualGroup.AddItem(new Metro_UI_Item_NumberSlider(PlayerData.m_scaleY, 1.0f, 3.0f, "Y Scale", 100.0f, bgDisplay));
		mainMenu.AddGroup(visualGroup);
		
		//data 
		Metro_UI_Group dataGroup = new Metro_UI_Group("Data");
		dataGroup.AddItem(new Metro_UI_Item_NumberSlider(PlayerData.m_movementSpeed, 25.0f, 600.0f, "Speed", 1.0f, bgDisplay));
		Metro_UI_Item weapon = new Metro_UI_Item_WeaponDataSelector("Default Weapon", PlayerData.m_defaultWeaponData, this);
		dataGroup.AddItem(weapon);
		
		mainMenu.AddGroup(dataGroup);
		
		//tutorial
		if (Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer_DrawGraphics) == false)
		{
			mainGroup.DisableAllChildren();
			visualGroup.DisableAllChildren();
			dataGroup.DisableAllChildren();
			idleAnim.SetEnabled(true);
		}
		else if (Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer_MakeWeapon) == false)
		{
			mainGroup.DisableAllChildren();
			visualGroup.DisableAllChildren();
			dataGroup.DisableAllChildren();
			weapon.SetEnabled(true);
		}
	}
	
	@Override
	public void Draw(SpriteBatch sb) {
		super.Draw(sb);	
		// Only the hint for the earliest unfinished step is drawn, in the same order as the gating
		// in BuildMenu.
		if (Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer_DrawGraphics) == false)
		{
			sb.Begin();
			Tutorial.DrawTutorialText(sb, "We will need to create some graphics.");
			sb.End();
		}
		else if (Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer_MakeWeapon) == false) 
		{
			sb.Begin();
			Tutorial.DrawTutorialText(sb, "Now lets make a weapon.");
			sb.End();
		}
		else  if (Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer) == false) 
		{
			sb.Begin();
			Tutorial.DrawTutorialText(sb, "You can tune some more values or press back when you are done.");
			sb.End();
		}
	}
	
	@Override
	public void Resume(GameMode lastGameMode)
	{
		//mark tutorial steps that are now done
		if (Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer_DrawGraphics)== false && PlayerData.m_IdleAnim.HasData())
		{
			Tutorial.SetCompleted(Tutorial.TutorialType.kMakeAPlayer_DrawGraphics);
		}
		if (Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer_MakeWeapon)== false && PlayerData.m_defaultWeaponData.Val!=null)
		{
			Tutorial.SetCompleted(Tutorial.TutorialType.kMakeAPlayer_MakeWeapon);
		}
		super.Resume(lastGameMode);
	}
}
