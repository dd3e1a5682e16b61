package com.GalviVel.makemyshooter;

import java.util.LinkedList;
import java.util.List;

// group of UI items laid out in columns below a title
class Metro_UI_Group {
	public static float XBORDER = 16f;

	List<Metro_UI_Item> m_items;
	String m_name; // name to represent this group, will be rendered to screen

	float m_timeElapsed; // running time used to animate stuff
	boolean m_loading; // used to animate some dots if its busy loading something

	public Metro_UI_Group(String name)
	{
		m_items = new LinkedList<Metro_UI_Item>();
		m_timeElapsed = 0;
		m_loading = false;

		m_name = name;
	}

	public boolean IsLoading()
	{
		return m_loading;
	}
	public void SetLoading(boolean value)
	{
		m_loading = value;
	}

	public void Draw(SpriteBatch sb, Vector2 vAnchorPos)
	{
		String loadingdots = "";
		if (m_loading == true)
		{
			// Cycles every half second through one, two and three dots, e.g. 1.2s elapsed gives
			// (int)2.4 % 3 = 2, three dots. Each string is padded to three characters.
			int animation = ((int)(m_timeElapsed*2)) % 3; //used to animate loading text.
			if (animation == 0)
				loadingdots += ".  ";
			else if (animation == 1)
				loadingdots += ".. ";
			else if (animation == 2)
				loadingdots += "...";
		}
		PrimDraw.DrawText(PrimDraw.TextHJustification.kLeftJustification, PrimDraw.TextVJustification.kCenterJustification, sb, m_name + loadingdots, vAnchorPos, Color.WHITE);
		// Items start 24 pixels below the title and step down by YSIZE + 16. This layout must stay
		// identical to the one in Update so presses hit what is drawn.
		int xPos = (int) vAnchorPos.X;
		int yPos = ((int)vAnchorPos.Y) + 24;
		for (Metro_UI_Item item : m_items)
		{
			item.Draw(sb, new Rectangle(xPos, yPos, (int)Metro_UI_Item.XSIZE, (int)Metro_UI_Item.YSIZE));
			yPos += (int)Metro_UI_Item.YSIZE + 16;
			// wrap to the next column when the screen bottom is reached
			if (yPos > ScreenUtil.SCREEN_HEIGHT - Metro_UI_Item.YSIZE)
			{
				// A new column begins XSIZE + XBORDER to the right and restarts just below the
				// title.
				xPos += (int)Metro_UI_Item.XSIZE + (int)XBORDER;
				yPos = ((int)vAnchorPos.Y) + 24;
			}
		}

	}

	/**
	 * Recomputes the same column layout as Draw so each item gets its on-screen rectangle for hit
	 * testing.
	 */
	public void Update(float dt, Vector2 vAnchorPos)
	{
		m_timeElapsed += dt;
		int xPos = (int) vAnchorPos.X;
		int yPos = ((int)vAnchorPos.Y) + 24;
		for (Metro_UI_Item item : m_items)
		{
			item.Update(dt, new Rectangle(xPos, yPos, (int)Metro_UI_Item.XSIZE, (int)Metro_UI_Item.YSIZE));
			yPos += (int)Metro_UI_Item.YSIZE + 16;
			if (yPos > ScreenUtil.SCREEN_HEIGHT - Metro_UI_Item.YSIZE)
			{
				xPos += (int)Metro_UI_Item.XSIZE + (int)XBORDER;
				yPos = ((int)vAnchorPos.Y) + 24;
			}
		}
	}

	public float ComputeWidth(float yAnchor)
	{
		if(m_items.size() != 0)
		{
			// Counts how many rows fit before the screen bottom. The group width is the column
			// count times XSIZE + XBORDER, e.g. 5 items at 2 per column gives 3 columns.
			int numVertical = 0;
			int yPos = (int) yAnchor + 24;
			while (yPos < ScreenUtil.SCREEN_HEIGHT - Metro_UI_Item.YSIZE)
			{
				yPos += (int)Metro_UI_Item.YSIZE + 16;
				numVertical++;
			}
			
			return (int)Math.ceil((float)m_items.size() / numVertical) * (Metro_UI_Item.XSIZE+XBORDER);
		}
		// An empty group still reserves one column's width.
		return Metro_UI_Item.XSIZE+XBORDER;
	}

	public void AddItem(Metro_UI_Item item)
	{
		m_items.add(item);
	}

	public void DisableAllChildren()
	{
		for (Metro_UI_Item item : m_items)
			item.SetEnabled(false);
	}
}
