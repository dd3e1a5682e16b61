/*
 * Edits the ObjectData at a given index: animations, stat sliders, a vertical-flip toggle, and
 * buttons that open the movement and attack sub-editors on the same data. A tutorial step locks
 * every item except the idle animation until that animation has data. Resume checks this before
 * the base class rebuilds the menu, so the rebuilt menu reflects it on the same call. Draw adds
 * tutorial text after the base menu in its own batch.
 */
package com.GalviVel.makemyshooter;

public class GameMode_ObjectEditor extends GameMode_MetroUI implements Metro_UI_Item_Callback
{
	ObjectData m_data; 
	int m_objectIndex;

	Metro_UI_Item		m_editLocomotor;
	Metro_UI_Item		m_editAiAim;
	UI_AnimData			m_idleAnim;
	
	public GameMode_ObjectEditor(GameMode returnto, int objectIndex)
	{
		super(returnto);
		
		m_objectIndex = objectIndex;
		// The data object is fetched once here and the same object is handed to both sub-editors.
		m_data = ObjectData.Get(m_objectIndex);
	}
	
	@Override
	protected void BuildMenu(Metro_UI mainMenu)
	{		
		super.BuildMenu(mainMenu);
		
		Metro_UI_Group animGroup = new Metro_UI_Group("Animations");
		
		Metro_UI_Item idleAnim = new Metro_UI_Item_Animation(m_data.m_IdleAnim, "Idle Anim", null);
		animGroup.AddItem(idleAnim);
		animGroup.AddItem(new Metro_UI_Item_Animation(m_data.m_deathAnim, "Death Anim", null));
		
		mainMenu.AddGroup(animGroup);
		
		Metro_UI_Group mainGroup = new Metro_UI_Group("Stats");
		// GameMode_NumberSlider multiplies each value and its bounds by the item's scalar for
		// display, so stats with scalar 100 are shown a hundred times larger than stored.
		mainGroup.AddItem(new Metro_UI_Item_NumberSlider(m_data.m_scaleX, 1.f, 3.0f, "X Scale", 100.f, null));
		mainGroup.AddItem(new Metro_UI_Item_NumberSlider(m_data.m_scaleY, 1.f, 3.0f, "Y Scale", 100.f, null));
		mainGroup.AddItem(new Metro_UI_Item_NumberSlider(m_data.m_weight, 100.f, 2000.0f, "Weight", 1.f, null));
		mainGroup.AddItem(new Metro_UI_Item_NumberSlider(m_data.m_health, 0.1f, 20.0f, "Health", 100.f, null));
		mainGroup.AddItem(new Metro_UI_Item_Bool(m_data.m_allowVFlip, "Allow V Flip"));
		
		mainMenu.AddGroup(mainGroup);
		
		Metro_UI_Group behGroup = new Metro_UI_Group("Behavior");
		
		m_editLocomotor = new Metro_UI_Item("Edit Movement", this);
		behGroup.AddItem(m_editLocomotor);
		
		mainMenu.AddGroup(behGroup);
		
		m_editAiAim = new Metro_UI_Item("Edit Attack", this);
		behGroup.AddItem(m_editAiAim);
		
		// Until the graphics step is done, every item in all three groups is disabled and only the
		// idle animation is re-enabled.
		if(!Tutorial.HasCompleted(Tutorial.TutorialType.kMakeEnemies_DrawGraphics))
		{
			animGroup.DisableAllChildren();
			mainGroup.DisableAllChildren();
			behGroup.DisableAllChildren();
			
			idleAnim.SetEnabled(true);
		}		
	}
	
	@Override
	public void Draw(SpriteBatch sb) 
	{
		super.Draw(sb);
		
		if(!Tutorial.HasCompleted(Tutorial.TutorialType.kMakeEnemies_DrawGraphics))
		{
			// super.Draw has already ended its batch, so the text needs its own Begin and End.
			sb.Begin();
			Tutorial.DrawTutorialText(sb, "Enemies need graphics. Let draw some for him.");
			sb.End();
		}
		else if(!Tutorial.HasCompleted(Tutorial.TutorialType.kMakeEnemies))
		{
			sb.Begin();
			Tutorial.DrawTutorialText(sb, "Now you can his attributes. Press back when you are done.");
			sb.End();
		}
	}

	@Override
	public void UI_Button_Execute(Metro_UI_Item caller) 
	{
		if(caller == m_editLocomotor)
		{
			GameMode.SetCurrentGameMode(new GameMode_ObjectLocomotionEditor(this, m_data));
		}
		else if(caller == m_editAiAim)
		{
			GameMode.SetCurrentGameMode(new GameMode_ObjectAiAimEditor(this, m_data));
		}
	}
	
	@Override
	public void Resume(GameMode lastGameMode) 
	{		
		if(!Tutorial.HasCompleted(Tutorial.TutorialType.kMakeEnemies_DrawGraphics)
				&& m_data.m_IdleAnim.HasData())
		{
			Tutorial.SetCompleted(Tutorial.TutorialType.kMakeEnemies_DrawGraphics);
		}		
		
		super.Resume(lastGameMode);
	}
}
