/*
 * Scrolling credits list built on the popup-list mode. It returns to whichever mode was current
 * when it was constructed.
 */
package com.GalviVel.makemyshooter;

public class GameMode_Credits extends GameMode_PopupList
{
	public GameMode_Credits()
	{
		super(CurrentGameMode());
		m_items.add(new PopUpItem("Make my shooter is developed by"));
		m_items.add(new PopUpItem("Jordan Smith"));
		m_items.add(new PopUpItem(""));
		m_items.add(new PopUpItem("Dedicated to my father"));
		m_items.add(new PopUpItem("Robert Smith"));
		m_items.add(new PopUpItem(""));
		m_items.add(new PopUpItem("Thank you for encouraging my love for"));
		m_items.add(new PopUpItem("Computers and video games."));
		m_items.add(new PopUpItem(""));
		m_items.add(new PopUpItem("Coming soon.. I hope"));
		m_items.add(new PopUpItem("Facebook game sharing."));
		m_items.add(new PopUpItem("And more stuff."));
		m_items.add(new PopUpItem(""));
		m_items.add(new PopUpItem("Please leave a review if"));
		m_items.add(new PopUpItem("like this app."));
		// The list starts low, at y 500, and scrolls from there.
		m_yPos = 500;
	}
	
	@Override
	public void Update(float dt)
	{
		super.Update(dt);
		// While the user isn't dragging, m_yPos falls by 50 units per second and stops at -1000.
		// Starting from 500, that takes 30 seconds.
		if (!m_inputDragging)
		{
			m_yPos-=50*dt;
			if (m_yPos < -1000)
				m_yPos = -1000;
		}
	}
}
