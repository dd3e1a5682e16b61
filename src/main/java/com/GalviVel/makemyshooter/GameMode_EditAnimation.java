/*
 * Editor screen for one AnimData, shown through a UI_AnimData widget. Selecting a frame slot opens
 * a sprite selector for that slot, which returns here afterwards. Leaving the mode marks the
 * make-animation tutorial complete once the animation has data. The tutorial hint is drawn only
 * when this screen was opened from the player editor.
 */
package com.GalviVel.makemyshooter;

class GameMode_EditAnimation extends GameMode
{
	UI_AnimData m_Anim;
	AnimData m_animData;
	GameMode m_returnTo;
	
	public GameMode_EditAnimation(AnimData animData, String text, GameMode returnTo)
	{
		super();
		m_animData = animData;
		m_Anim = new UI_AnimData(animData,text,100);
		m_returnTo = returnTo; 
	}
	
	@Override
	public void Resume(GameMode lastGameMode)
	{
		InputManager.ConsumePressComplete();
	}
	
	@Override
	public void Suspend(GameMode nextGameMode)
	{
		// Suspend runs on every transition, including the switch into the sprite selector, so the
		// tutorial can also complete at that point.
		if (!Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAnimation) && m_animData.HasData())
			Tutorial.SetCompleted(Tutorial.TutorialType.kMakeAnimation);
	}
	
	@Override
	public void Update(float dt)
	{
		if (InputManager.RequestExit())
		{
			SetCurrentGameMode(m_returnTo);
			return;
		}
		
		m_Anim.Update(dt);
		
		// The selection is reset to -1 after switching, so the selector isn't opened again on the
		// first update after this mode resumes.
		if (m_Anim.m_selectedIndex != -1)
		{
			GameMode_SpriteSelectorForAnim modeSelect = new GameMode_SpriteSelectorForAnim("Choose Anim",this, SpriteManager.Sprites, m_animData, m_Anim.m_selectedIndex);
			SetCurrentGameMode(modeSelect);
			m_Anim.m_selectedIndex = -1;
		}
	}
	
	@Override
	public void Draw(SpriteBatch sb)
	{
		sb.Begin();

		
		m_Anim.Draw(sb);
		
		if (!Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAnimation) && (m_returnTo instanceof GameMode_PlayerEditor))
		{
			if (m_animData.HasData())
				Tutorial.DrawTutorialText(sb, "Press \"+\" to add more frames or back when you are done." );
			else
				Tutorial.DrawTutorialText(sb, "Press \"+\" to create animation frame." );	
		}
		
		sb.End();
	}

}
