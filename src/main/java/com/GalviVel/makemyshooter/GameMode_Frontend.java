/*
 * Main menu listing local saves, social and cloud entries, and a Credits item, all built from
 * asynchronous tasks. Each Resume starts a new save listing. While any task field is non-null,
 * Update polls only the first pending one in a fixed order, and Draw shows a matching status
 * message instead of the menu. When the listing finishes, InitListCompleted fills the Metro_UI
 * groups, and button callbacks then start new tasks or switch modes.
 */
package com.GalviVel.makemyshooter;

import java.util.List;

public class GameMode_Frontend extends GameMode implements Metro_UI_Item_Callback, SocialNetworkCallback
{
	Metro_UI_Group m_socialGroup;
	Metro_UI_Group m_extraGroups;
	Metro_UI_Item m_credits;
	final String VERSION = "v1.1";

	@Override
	public void SocialDataLoadedEvent(SocialData dataloaded) { }
	@Override
	public void AllSocialDataLoadCompletedEvent() { }
	
	Metro_UI m_metroUI;
	
	public GameMode_Frontend()
	{
		super();
		m_metroUI = new Metro_UI();
	
		m_saveGameCount = 0;
		
	    m_OpListingNewGame = null;
		m_OpListingInit = null;
		
		m_OpUploading = null;
		m_OpDownloading = null;
		m_OpDownloadAndRun = null;
		
		// Registers for social callbacks only when a social network instance exists; both handlers
		// above ignore their events.
		if (SocialNetwork.sSocial != null)
			SocialNetwork.sSocial.SetCallBack(this);
	}

	@Override
	public void Resume(GameMode lastGameMode)
	{
		// Clears the current file name, then discards the menu and starts a new save listing.
		Serialization.SetCurrentFileName(null);
		BuildMenu();
		InputManager.ConsumePressComplete();
	}
	
	@Override
	public void Suspend(GameMode newGameMode)
	{
	}

	@Override
	public void Update(float dt)
	{
		// Only the first non-null task in this else-if chain is polled each frame. The main menu
		// receives input only when none of the tasks is pending.
		if (m_OpListingInit != null)
		{
			if (m_OpListingInit.IsCompleted())
			{
				InitListCompleted();
			}
		}
		else
		if (m_OpListingNewGame != null)
		{
		    if (m_OpListingNewGame.IsCompleted())
		    {	
		    	NewGameListCompleted();
			}
		}	
		else
		if (m_OpDownloading != null)
		{
		    if (m_OpDownloading.IsCompleted())
		    {
		    	BuildMenu();
		    	m_OpDownloading = null;
		    }
		}
		else
		if (m_OpDownloadAndRun != null)
		{
		    if (m_OpDownloadAndRun.IsCompleted())
		    {
		    	
		    	// A null result clears the file name and starts play. Any other string is shown in
		    	// a message screen that returns here.
		    	if (m_OpDownloadAndRun.Result() == null)
		    	{
		    		Serialization.SetCurrentFileName(null);
					SetCurrentGameMode(new GameMode_Play(this));
		    	}
		    	else
		    	{
		    		SetCurrentGameMode(new GameMode_SimpleMessage(m_OpDownloadAndRun.Result(), this));
		    	}
		    	
		    	m_OpDownloadAndRun = null;
		    }
		}
		else
		if (m_OpUploading != null)
		{
		    if (m_OpUploading.IsCompleted())
		    {	
		    	BuildMenu();
		    	m_OpUploading = null;
			}
		}
		else
		{
			UpdateMain(dt);
		}
	}
	
	private void UpdateMain(float dt)
	{
		if (InputManager.RequestExit())
		{
			// Exit sets no mode at all. The Metro UI is still updated for the rest of this frame.
			SetCurrentGameMode(null);
		}
		
		m_metroUI.Update(dt);
	}
	
	public void Draw(SpriteBatch sb)
	{
		sb.Begin();
		
		if (m_OpListingInit != null)
		{
			PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification,PrimDraw.TextVJustification.kCenterJustification, sb, "Loading...", new Vector2(400.0f,200.0f), Color.WHITE);	
		}	
		else
		if (m_OpListingNewGame != null)
		{
			PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification,PrimDraw.TextVJustification.kCenterJustification, sb, "Creating new game...", new Vector2(400.0f,200.0f), Color.WHITE);	
		}
		else
		if (m_OpDownloading != null || m_OpDownloadAndRun != null)
		{
			PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification,PrimDraw.TextVJustification.kCenterJustification, sb, "Downloading game...", new Vector2(400.0f,200.0f), Color.WHITE);	
		}	
		else
		if (m_OpUploading != null)
		{
			PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification,PrimDraw.TextVJustification.kCenterJustification, sb, "Uploading game...", new Vector2(400.0f,200.0f), Color.WHITE);	
		}	
		else
		{
			m_metroUI.Draw(sb);
		}
		
		// The version label is drawn in the bottom-right corner in every state, including while a
		// status message is showing.
		PrimDraw.DrawText(PrimDraw.TextHJustification.kRightJustification,PrimDraw.TextVJustification.kBottomJustification, sb, VERSION, new Vector2(ScreenUtil.SCREEN_WIDTH  - 32,ScreenUtil.SCREEN_HEIGHT - 32), Color.WHITE);
			
		sb.End();
	}

	/**
	 * Resets the object, player, weapon, colour, both sprite and level data stores, so a new or
	 * loaded game begins from empty data.
	 */
	private void ResetAll()
	{
		ObjectData.ResetAll();
		PlayerData.ResetAll();
		WeaponData.ResetAll();
		ColorData.ResetAll();
		SpriteManager.BGSprites.ResetAll();
		SpriteManager.Sprites.ResetAll();
		LevelDataMan.ResetAll();
	}
	
	private void NewGameListCompleted()
	{
		List<Serialization_Metadata> metadatas = m_OpListingNewGame.Result();
		
		//Get new unused name
		int count = 1;
		// Tries "Save1", "Save2" and so on, starting over the list after each match, since the
		// listing has no order.
		String fileName = "Save" + Integer.toString(count);
		for (int i = 0; i < metadatas.size(); i++)
		{
			if (metadatas.get(i).m_fileName.compareTo(fileName)==0)
			{
				count++;
				fileName = "Save" + Integer.toString(count);
				// Setting i to -1 restarts the scan at index 0 after the loop increment. With
				// saves Save2 and Save1, the name moves from Save1 to Save2 to Save3.
				i = -1;
			}
		}
		Serialization.SetCurrentFileName(fileName);
	
		SetCurrentGameMode(new GameMode_MainMenu(this));
		// Cleared so Update stops treating the new-game listing as pending.
		m_OpListingNewGame = null;
	}
	
	@Override
	public void UI_Button_Execute(Metro_UI_Item caller)
	{
		if (caller instanceof UI_ButtonNewGame)
		{
			ResetAll();
			// New Game only resets data and starts a listing here. The mode switch happens in
			// NewGameListCompleted, once a free name has been found.
			m_OpListingNewGame = Serialization.ListSaves();
		}
	
		if (caller instanceof UI_ButtonLoadSaveGame)
		{
			UI_ButtonLoadSaveGame load = (UI_ButtonLoadSaveGame)caller;
			
			ResetAll();
			Serialization.SetCurrentFileName(load.GetFileName());
			SetCurrentGameMode(new GameMode_Loading(load.GetMetaData()));
		}
		
		if (caller instanceof UI_ButtonSocialLogIn)
		{
			SetCurrentGameMode(new Popup_SocialLoggin(this));
		}
		
		if (caller instanceof UI_ButtonDownloadSaveGame)
		{
			UI_ButtonDownloadSaveGame download = (UI_ButtonDownloadSaveGame)caller;
			// These download buttons are created only in InitListCompleted's branch where sSocial
			// exists, which is what lets this code call it directly. When the download finishes,
			// Update rebuilds the menu.
			m_OpDownloading = SocialNetwork.sSocial.Download(SocialNetwork.sSocial.GetId(), download.GetFileName());
		}
		
		if (caller instanceof UI_ButtonDownloadFriend)
		{
			UI_ButtonDownloadFriend download = (UI_ButtonDownloadFriend)caller;
			m_OpDownloadAndRun = SocialNetwork.sSocial.DownloadAndRun(download.GetId(), download.GetFileName(), download.IsNew());
		}
		
		if (caller == m_credits)
		{
			SetCurrentGameMode(new GameMode_Credits());
		}
	}
	
	/**
	 * Builds the menu groups in order. First come the saves with a trailing New Game item. Then,
	 * only when a social instance exists, come a social group of friends' published games and a
	 * cloud group of the user's uploads; each of these shows a log-in item instead while logged
	 * out. Last is an Extra group with Credits. Clearing m_OpListingInit at the end hands Update
	 * back to the main menu.
	 */
	void InitListCompleted()
	{
		List<Serialization_Metadata> mdatas = m_OpListingInit.Result();
		
		Metro_UI_Group saveGroup = new Metro_UI_Group("Saves");
		
		for (Serialization_Metadata mdata : mdatas)
		{
			saveGroup.AddItem(new UI_ButtonLoadSaveGame(mdata, this));
			// Counts the save entries added; BuildMenu resets the count to zero.
			m_saveGameCount++;
		}
		saveGroup.AddItem(new UI_ButtonNewGame(this));
		
		m_metroUI.AddGroup(saveGroup);
	
		if (SocialNetwork.sSocial != null)
		{
			m_socialGroup = new Metro_UI_Group("Social (BETA)");
			
			if (!SocialNetwork.sSocial.IsLoggedIn())
			{
				m_socialGroup.AddItem(new UI_ButtonSocialLogIn(this));
			}
			else
			{
				List<SocialData> friends = SocialNetwork.sSocial.GetFriendsData();
				
				for (SocialData d : friends)
				{
					// Friends whose published list is null are skipped.
					if (d.m_publishedgames != null)
					{
						for (Serialization_Metadata uploaded : d.m_publishedgames)
						{
							m_socialGroup.AddItem(new UI_ButtonDownloadFriend(this, uploaded, d, this));
						}
					}
				}
			}
			m_metroUI.AddGroup(m_socialGroup);		
			
			Metro_UI_Group cloudGroup = new Metro_UI_Group("Cloud (BETA)");
			if (!SocialNetwork.sSocial.IsLoggedIn())
				cloudGroup.AddItem(new UI_ButtonSocialLogIn(this));
			else
			{
				for (Serialization_Metadata s :  SocialNetwork.sSocial.GetUploadedFiles())
					cloudGroup.AddItem(new UI_ButtonDownloadSaveGame(s, this));
			}
			
			m_metroUI.AddGroup( cloudGroup );
		}
		
		m_extraGroups = new Metro_UI_Group("Extra");
		
		m_credits = new Metro_UI_Item("Credits", this);
		m_extraGroups.AddItem(m_credits);
	
		m_metroUI.AddGroup(m_extraGroups);
		m_OpListingInit = null;
	}
		
	void BuildMenu()
	{
		// Replaces the menu outright. The groups reappear only after the new listing completes,
		// and Draw shows the loading text in the meantime.
		m_metroUI = new Metro_UI();
	
		m_saveGameCount = 0;
		m_OpListingInit = Serialization.ListSaves();
	}
	
    int m_saveGameCount;
    
    Task<List<Serialization_Metadata>> m_OpListingNewGame = null;
	Task<List<Serialization_Metadata>> m_OpListingInit = null;
	
	Task_boolean m_OpUploading = null;
	Task_boolean m_OpDownloading = null;
	Task_String  m_OpDownloadAndRun = null;
}
