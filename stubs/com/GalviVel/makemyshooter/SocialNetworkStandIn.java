// Stand-in for the Facebook sign-in and the game's cloud save server behind SocialNetwork.
// It keeps the cloud in a folder: one sub-folder per user id, each upload being a save's .mdat and
// .dat stored there under the slot's name. Settings (system properties): makemyshooter.cloud, the
// folder (default: "cloud" under the app's files), and makemyshooter.user, this user's id
// (default: "player1"). Logging in completes at once, and the user stays logged in.
package com.GalviVel.makemyshooter;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class SocialNetworkStandIn extends SocialNetwork
{
	static final String[] SAVE_FILES = { ".mdat", ".dat" };
	/** This user's record of the friends' games already run, one "id/slot" a line. */
	static final String PLAYED = "played.txt";

	Context m_context;
	File m_cloud;
	String m_id;
	boolean m_loggedIn = false;
	SocialNetworkCallback m_callback = null;

	public SocialNetworkStandIn(Context context)
	{
		m_context = context;
		String cloud = System.getProperty("makemyshooter.cloud", "");
		m_cloud = cloud.isEmpty() ? new File(context.getFilesDir(), "cloud") : new File(cloud);
		String id = System.getProperty("makemyshooter.user", "");
		m_id = id.isEmpty() ? "player1" : id;
	}

	@Override
	public void SetCallBack(SocialNetworkCallback callback)
	{
		m_callback = callback;
	}

	@Override
	public Task_boolean LogIn()
	{
		m_loggedIn = UserFolder(m_id).isDirectory() || UserFolder(m_id).mkdirs();
		return new Task_boolean(m_loggedIn);
	}

	@Override
	public boolean IsLoggedIn()
	{
		return m_loggedIn;
	}

	@Override
	public String GetId()
	{
		return m_id;
	}

	@Override
	public List<SocialData> GetFriendsData()
	{
		List<SocialData> friends = new LinkedList<SocialData>();
		File[] folders = m_cloud.listFiles(File::isDirectory);
		if (folders != null)
		{
			Arrays.sort(folders);
			List<String> played = ReadPlayed();
			for (File folder : folders)
			{
				if (folder.getName().equals(m_id))
					continue;
				SocialData friend = new SocialData();
				friend.m_Id = folder.getName();
				friend.m_name = folder.getName();
				friend.m_isMember = true;
				friend.m_publishedgames = ReadUploads(folder);
				for (Serialization_Metadata game : friend.m_publishedgames)
				{
					if (!played.contains(friend.m_Id + "/" + game.m_fileName))
						game.SetIsNew();
				}
				friend.m_isLoadComplete = true;
				friends.add(friend);
				if (m_callback != null)
					m_callback.SocialDataLoadedEvent(friend);
			}
		}
		if (m_callback != null)
			m_callback.AllSocialDataLoadCompletedEvent();
		return friends;
	}

	@Override
	public List<Serialization_Metadata> GetUploadedFiles()
	{
		return ReadUploads(UserFolder(m_id));
	}

	@Override
	public Task_boolean Upload(String localFileName, String uploadFileName)
	{
		return new Task_boolean(CopySave(m_context.getFilesDir(), localFileName, UserFolder(m_id), uploadFileName));
	}

	@Override
	public Task_boolean Download(String id, String fileName)
	{
		return new Task_boolean(CopySave(UserFolder(id), fileName, m_context.getFilesDir(), fileName));
	}

	@Override
	public Task_String DownloadAndRun(String id, String fileName, boolean isNew)
	{
		String cacheName = "Cache_" + id + "_" + fileName;
		for (String ext : SAVE_FILES)
			m_context.deleteFile(cacheName + ext);
		CopySave(UserFolder(id), fileName, m_context.getFilesDir(), cacheName);

		String result = Serialization.Load(cacheName).Result();
		if (isNew && result == null)
		{
			try
			{
				Files.write(UserFolder(m_id).toPath().resolve(PLAYED), Arrays.asList(id + "/" + fileName),
						StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			}
			catch (IOException e)
			{
			}
		}
		return new Task_String(result);
	}

	File UserFolder(String id)
	{
		return new File(m_cloud, id);
	}

	List<String> ReadPlayed()
	{
		try
		{
			return Files.readAllLines(UserFolder(m_id).toPath().resolve(PLAYED));
		}
		catch (IOException e)
		{
			return new ArrayList<String>();
		}
	}

	/** The header of each upload in the folder, named by its slot. */
	static List<Serialization_Metadata> ReadUploads(File folder)
	{
		List<Serialization_Metadata> uploads = new LinkedList<Serialization_Metadata>();
		File[] files = folder.listFiles((dir, name) -> name.endsWith(".mdat"));
		if (files != null)
		{
			Arrays.sort(files);
			for (File file : files)
			{
				Serialization_Metadata data = new Serialization_Metadata(Serialization.GetFileNameWithoutExtension(file.getName()));
				try (DataInputStream in = new DataInputStream(new FileInputStream(file)))
				{
					data.SerializeIn(in);
					uploads.add(data);
				}
				catch (IOException e)
				{
				}
			}
		}
		return uploads;
	}

	/** Copies a save's two files; false when either is missing or cannot be written. */
	static boolean CopySave(File fromFolder, String fromName, File toFolder, String toName)
	{
		try
		{
			toFolder.mkdirs();
			for (String ext : SAVE_FILES)
				Files.copy(new File(fromFolder, fromName + ext).toPath(), new File(toFolder, toName + ext).toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}
}
