/*
 * A game mode that starts a social login on construction when a network exists and shows an
 * animated "Logging in" message. It returns to the mode it was given once the task completes, or
 * on the first Update when there is no network or no task.
 */
package com.GalviVel.makemyshooter;

public class Popup_SocialLoggin extends GameMode {

	@Override
	public void Suspend(GameMode newGameMode) {}
	@Override
	public void Resume(GameMode lastGameMode) {}

	GameMode m_returnTo;
	float m_time = 0;

	
	Task_boolean m_opLoggingIn = null;
	
	public Popup_SocialLoggin(GameMode returnTo) {
		m_returnTo = returnTo;
		if (SocialNetwork.sSocial!=null) {
			m_opLoggingIn = SocialNetwork.sSocial.LogIn();
		}
	}

	@Override
	public void Update(float dt) {
		m_time += dt;
		
		if (m_opLoggingIn != null)
		{
			if (m_opLoggingIn.IsCompleted())
			{
				GameMode.SetCurrentGameMode(m_returnTo);
			}
		}
		else
		{
			GameMode.SetCurrentGameMode(m_returnTo);
		}
		
	}

	@Override
	public void Draw(SpriteBatch sb) {
		sb.Begin();
		
		String msg = "";
		if (SocialNetwork.sSocial!=null)
		{
			msg = "Logging in";
		}
		
		// The dots cycle every half second: at 1.2 s, (int)2.4 % 3 = 2 gives "...". With no
		// network only the dots are shown.
		int animation = ((int)(m_time * 2) % 3); 
		if (animation == 0)
			msg += ".  ";
		else if (animation == 1)
			msg += ".. ";
		else if (animation == 2)
			msg += "...";
		
		PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, sb, msg, new Vector2(400,100), Color.WHITE);
		sb.End();
	}

}
