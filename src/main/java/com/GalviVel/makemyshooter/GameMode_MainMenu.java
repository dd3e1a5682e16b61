/*
 * Acts as the hub for one game being made. It rebuilds a grouped menu on every Resume and sends
 * each item to the matching editor or play mode, with this mode as the return target. Exit and
 * delete confirmations share one pop-up field. Tutorial progress gates the menu so only the next
 * step's item is enabled, and Resume both advances that progress and may save the current game.
 * While a delete task runs, the menu is neither updated nor drawn, and control returns to
 * m_returnTo once the task completes.
 */
package com.GalviVel.makemyshooter;

public class GameMode_MainMenu extends GameMode implements Metro_UI_Item_Callback
{
	GameMode m_returnTo;
	/**
	 * Tells the shared m_exitPopUp result apart: true means OK deletes the game, false means OK
	 * leaves to m_returnTo.
	 */
	boolean m_wantsToDelete = false;
			
	Metro_UI_Item  	m_editPlayer;			
	Metro_UI_Item  	m_editLevels;
	Metro_UI_Item  	m_play;
	Metro_UI_Item  	m_editBGSimple;
	Metro_UI_Item  	m_playDebug;
	Metro_UI_Item   m_editWeapons;
	Metro_UI_Item   m_deleteGame;
	Metro_UI_Item   m_upload;
	Metro_UI_Item	m_debugMenu;
	Metro_UI_Item   m_editSprite;
	Metro_UI_Item   m_editObjects;
	Metro_UI_Item	m_editGameIcon;

	Metro_UI m_mainMenu;
	
	/**
	 * Non-null only while a delete started from the pop-up is pending or has just finished.
	 */
	Task_boolean				m_opDeleting = null;
	PopUp_OkCancel				m_exitPopUp;
			
	public GameMode_MainMenu(GameMode returnTo)
	{
		m_returnTo = returnTo;		
	}
	
	private void RebuildMenu()
	{
		// A new Metro_UI is built each time, so the items reflect the current tutorial stage and
		// settings.
		m_mainMenu = new Metro_UI();
				
		Metro_UI_Group playGroup = new Metro_UI_Group("Play");
		m_mainMenu.AddGroup(playGroup);
		
		m_play = new 	Metro_UI_Item("Play", this);
		playGroup.AddItem(m_play);
		
		m_playDebug = new 	Metro_UI_Item("PlayDebug", this);
		playGroup.AddItem(m_playDebug);

		Metro_UI_Group editGroup = new Metro_UI_Group("Editor");
		m_mainMenu.AddGroup(editGroup);
		
		m_editPlayer = new 	Metro_UI_Item("Edit Player", this);
		editGroup.AddItem(m_editPlayer);
		
		m_editObjects = new Metro_UI_Item("Edit Objects", this);
		editGroup.AddItem(m_editObjects);
		
		m_editSprite = new 	Metro_UI_Item("Edit Sprites", this);
		editGroup.AddItem(m_editSprite);
		
		// Only one of Edit BG and Edit Levels is created, so the other field may be null;
		// comparing it with a clicked item in UI_Button_Execute still works.
		if(GameSetting.s_simpleMode.Val)
		{
			m_editBGSimple = new 	Metro_UI_Item("Edit BG", this);
			editGroup.AddItem(m_editBGSimple);
		}
		else
		{
			m_editLevels = 	new 	Metro_UI_Item("Edit Levels", this);
			editGroup.AddItem(m_editLevels);
		}
		
		m_editWeapons = new Metro_UI_Item("Edit Weapons", this);
		editGroup.AddItem(m_editWeapons);
		
		Metro_UI_Group dataGroup = new Metro_UI_Group("GameData");
		m_mainMenu.AddGroup(dataGroup);
		
		m_editGameIcon = new 	Metro_UI_Item("Edit Game Icon", this);
		dataGroup.AddItem(m_editGameIcon);
		
		// Upload appears only when a social network object exists.
		if(SocialNetwork.sSocial != null)
		{
			m_upload = new 	Metro_UI_Item("Upload To Cloud (BETA)", this);
			dataGroup.AddItem(m_upload);
		}
		
		m_deleteGame = new  	Metro_UI_Item("Delete", this);
		dataGroup.AddItem(m_deleteGame);		
				
		m_debugMenu = new 	Metro_UI_Item("Debug", this);
		dataGroup.AddItem(m_debugMenu);		
		
		//Just build the menu for what they have done so far.
		if(!Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer))
		{
			// Each stage disables every item in all three groups and re-enables the single item
			// for that stage. Once kPlayStart is complete, no branch runs and the items keep their
			// default state.
			dataGroup.DisableAllChildren();			
			editGroup.DisableAllChildren();		
			playGroup.DisableAllChildren();	
			
			m_editPlayer.SetEnabled(true);
		}
		else if(!Tutorial.HasCompleted(Tutorial.TutorialType.kMakeEnemies))
		{
			dataGroup.DisableAllChildren();			
			editGroup.DisableAllChildren();			
			playGroup.DisableAllChildren();	
			
			m_editObjects.SetEnabled(true);
		}
		else if(!Tutorial.HasCompleted(Tutorial.TutorialType.kPlayStart))
		{
			dataGroup.DisableAllChildren();			
			editGroup.DisableAllChildren();		
			playGroup.DisableAllChildren();	
			
			m_play.SetEnabled(true);
		}
	} 
	
	@Override
	public void Resume(GameMode lastGameMode) 
	{
		// Stages are checked in order, so one Resume can complete several. For example, coming
		// back from the player editor with an idle animation and a default weapon while objects
		// already exist completes both kMakeAPlayer and kMakeEnemies.
		if(!Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer)
				&& lastGameMode instanceof GameMode_PlayerEditor
				&& PlayerData.m_IdleAnim.HasData()
				&& PlayerData.m_defaultWeaponData.Val != null)
		{
			Tutorial.SetCompleted(Tutorial.TutorialType.kMakeAPlayer);
		}

		if(!Tutorial.HasCompleted(Tutorial.TutorialType.kMakeEnemies)
				&& ObjectData.s_allObject.size() > 0)
		{
			Tutorial.SetCompleted(Tutorial.TutorialType.kMakeEnemies);
		}
		
		if(!Tutorial.HasCompleted(Tutorial.TutorialType.kPlayStart)
				&& lastGameMode instanceof GameMode_Play)
		{
			Tutorial.SetCompleted(Tutorial.TutorialType.kPlayStart);
		}	
		
 		// Saving is skipped when coming back from play, loading, the frontend or upload.
 		if(Tutorial.HasCompleted(Tutorial.TutorialType.kPlayStart)
 				&& !(lastGameMode instanceof GameMode_Play) 
 				&& !(lastGameMode instanceof GameMode_Loading) 
 				&& !(lastGameMode instanceof GameMode_Frontend) 
 				&& !(lastGameMode instanceof GameMode_Upload))
 		{
 			Serialization.SaveCurrentGame(); //We are back, just save where we are at.
 		}
		
		// The rebuild comes after the tutorial updates so the enabled items match the stage just
		// reached.
		RebuildMenu();	
		
		InputManager.ConsumePressComplete();
	}

	@Override
	public void Suspend(GameMode newGameMode) 
	{
	}

	@Override
	public void Update(float dt) 
	{
		// Once deletion finishes, the field is cleared and control goes back to m_returnTo. While
		// it is still running, neither branch executes, so input is ignored.
		if(m_opDeleting != null && m_opDeleting.IsCompleted())
		{
			m_opDeleting = null;
			
			GameMode.SetCurrentGameMode(m_returnTo);
		}
		else if(m_opDeleting == null)
		{
			// A finished pop-up is read once and then dropped. Cancel clears m_wantsToDelete so a
			// later exit pop-up is not treated as a delete.
			if(m_exitPopUp != null && m_exitPopUp.IsDone())
			{
				if(m_exitPopUp.IsOk())
				{
					if(m_wantsToDelete)
						m_opDeleting = Serialization.DeleteCurrentGame();
					else
						GameMode.SetCurrentGameMode(m_returnTo);
				}
				else
					m_wantsToDelete = false;
				
				m_exitPopUp = null;
			}
			
			if(InputManager.RequestExit())
			{
				m_exitPopUp = new PopUp_OkCancel("Are you sure you want to exit to the main menu?", null);
				PopUpManager.Push(m_exitPopUp);
			}
			else
			{			
				m_mainMenu.Update(dt);
			}
		}
	} 

	@Override
	public void Draw(SpriteBatch sb) 
	{
		sb.Begin();
	
		// Hidden during deletion, while the tutorial hint below is still drawn.
		if(m_opDeleting == null)
		{
			m_mainMenu.Draw(sb);
		}
		
		if(!Tutorial.HasCompleted(Tutorial.TutorialType.kMakeAPlayer))
		{
			Tutorial.DrawTutorialText(sb, "Start by creating your player");
		}		
		else if(!Tutorial.HasCompleted(Tutorial.TutorialType.kMakeEnemies))
		{
			Tutorial.DrawTutorialText(sb, "Now lets make some enemies");
		}
		else if(!Tutorial.HasCompleted(Tutorial.TutorialType.kPlayStart))
		{
			Tutorial.DrawTutorialText(sb, "Press Play to test your game.");
		}
		
		sb.End();		
	}

	@Override
	public void UI_Button_Execute(Metro_UI_Item caller) 
	{
		if(caller == m_editPlayer)
		{
			GameMode.SetCurrentGameMode(new GameMode_PlayerEditor(this));
		}
		else if(caller == m_editSprite)
		{
			GameMode.SetCurrentGameMode(new GameMode_SpriteSelectorToEdit(this, SpriteManager.Sprites));
		}
		else if(caller == m_editLevels)
		{
			GameMode.SetCurrentGameMode(new GameMode_LevelSelector(this));
		}
		else if(caller == m_editObjects)
		{
			GameMode.SetCurrentGameMode(new GameMode_ObjectManager(this));			
		}
		else if(caller == m_play)
		{
			// Play and PlayDebug differ only in the global GameSetting.s_debugMode flag they set
			// before starting GameMode_Play.
			GameSetting.s_debugMode = false;
			GameMode.SetCurrentGameMode(new GameMode_Play(this));
		}
		else if(caller == m_playDebug)
		{
			GameSetting.s_debugMode = true;
			GameMode.SetCurrentGameMode(new GameMode_Play(this));
		}
		else if(caller == m_editWeapons)
		{
			GameMode.SetCurrentGameMode(new GameMode_WeaponManager(this));
		}	
		else if(caller == m_deleteGame)
		{
			// No mode change here; Update acts on the answer once the pop-up is done.
			m_wantsToDelete = true;
			m_exitPopUp = new PopUp_OkCancel("Are you sure you want to delete this game?", null);
			PopUpManager.Push(m_exitPopUp);
		}
		else if(caller == m_upload)
		{
			GameMode.SetCurrentGameMode(new GameMode_Upload(this));
		}
		else if(caller == m_editGameIcon)
		{
			GameMode.SetCurrentGameMode(new GameMode_SpriteEditor(this, Serialization_Metadata.sCurrent.m_iconData, null));
		}
		else if(caller == m_debugMenu)
		{
			GameMode.SetCurrentGameMode(new GameMode_DebugMenu(this));
		}		
		else if(caller == m_editBGSimple)
		{
			// When there are no levels, LevelDataMan.New() is called before the first level's
			// background is read with get(0).
			if(LevelDataMan.s_levels.size() == 0)
				LevelDataMan.New();

			GameMode.SetCurrentGameMode(new GameMode_BackgroundEditor(this, LevelDataMan.s_levels.get(0).GetBGData(), SpriteManager.BGSprites));			
		}
	}
}
