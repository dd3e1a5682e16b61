package com.GalviVel.makemyshooter;

import java.util.List;

/**
 * The social network and cloud saves; the app installs its implementation in sSocial before the
 * first screen, and null leaves the social features hidden.
 */
public abstract class SocialNetwork
{
	/**
	 * Shared and static. Each MakeMyShooterActivity.onCreate overwrites it.
	 */
	public static SocialNetwork sSocial = null;

	public abstract void SetCallBack(SocialNetworkCallback callback);
	public abstract Task_boolean LogIn();
	public abstract boolean IsLoggedIn();
	public abstract String GetId();
	public abstract List<SocialData> GetFriendsData();
	public abstract List<Serialization_Metadata> GetUploadedFiles();
	public abstract Task_boolean Upload(String localFileName, String uploadFileName);
	public abstract Task_boolean Download(String id, String fileName);
	/**
	 * Downloads a game and loads it; the result is null when it is ready to play, else the message
	 * to show.
	 */
	public abstract Task_String DownloadAndRun(String id, String fileName, boolean isNew);
}
