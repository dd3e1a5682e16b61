/*
 * Shows every saved object as a grid of 64-pixel tiles, each with its looping idle animation,
 * followed by a "+" tile. Resume builds one Animation per entry of ObjectData.s_allObject, in the
 * same order, so that tile index i refers to object i. Suspend releases that list, so Update and
 * Draw depend on Resume having run first. A completed press opens GameMode_ObjectEditor on the
 * tapped object, or on a new object when the "+" tile is tapped, and an exit request returns to
 * the previous mode.
 */
package com.GalviVel.makemyshooter;

import java.util.LinkedList;
import java.util.List;

public class GameMode_ObjectManager extends GameMode{

	//data
	List<Animation> m_objectAnims;
	GameMode m_returnto;
	
	
	public GameMode_ObjectManager(GameMode returnto)
	{
		m_returnto = returnto;
	}
	
	@Override
	public void Resume(GameMode lastGameMode) {
		// Discards any press that finished before this mode became active, so that it cannot
		// select a tile straight away.
		InputManager.ConsumePressComplete();
		//load object images
		m_objectAnims = new LinkedList<Animation>();
		for (ObjectData obj : ObjectData.s_allObject)
		{
			m_objectAnims.add(new Animation(obj.m_IdleAnim));
		}
		
	}

	@Override
	public void Suspend(GameMode newGameMode) {
		m_objectAnims = null;
	}

	@Override
	public void Update(float dt) {
		if (InputManager.RequestExit())
		{
			GameMode.SetCurrentGameMode(m_returnto);
			return;
		}
		
		PressInfo pressinfo = InputManager.GetPressComplete();
		if (pressinfo != null)
		{
			Vector2 vScreenInputPos = ScreenUtil.ConvertToGameSpace(pressinfo.m_finalPos);
			float inputSize = 8.0f;
			// Hit area is an 8x8 square centred on the press in game space; for example, a press
			// at (100,130) gives (96,126,8,8), which overlaps the second tile at x 88..152, y
			// 120..184.
			Rectangle inputRect = new Rectangle((int)(vScreenInputPos.X - inputSize/2.0f),(int)(vScreenInputPos.Y - inputSize/2.0f), (int)inputSize, (int)inputSize);
			int xoffset = 16;
			int yoffset = 120;
			boolean exitEarly = false;
			// Walks the same grid as Draw: six columns at x 16, 88, ..., 376, and a wrap when the
			// next tile would end past 464 (376+72+64=512). Rows start at y 120 and step by 72.
			// Once the wrap reaches y 624 the walk stops, so at most 42 tiles are hit-tested.
			for (int i = 0; i < m_objectAnims.size(); ++i)
			{
						
				Rectangle rect = new Rectangle(xoffset, yoffset, 64.0f, 64.0f);
				if (inputRect.Intersects(rect))
				{
					GameMode.SetCurrentGameMode(new GameMode_ObjectEditor(this, i));
					return;
				}
				xoffset += 72;
				if (xoffset + 64 > 464)
				{
					xoffset = 16;
					yoffset += 72;
					if (yoffset > 600)
					{
						exitEarly = true;
						break;
					}
				}
			}
			
			// The "+" tile sits in the slot after the last object and is skipped when the grid
			// overflowed.
			if (exitEarly == false)
			{
				Rectangle rect = new Rectangle(xoffset, yoffset, 64.0f, 64.0f);
				if (inputRect.Intersects(rect))
				{
					GameMode.SetCurrentGameMode(new GameMode_ObjectEditor(this, ObjectData.New()));
					return;
				}
			}
		}
		
		// Animations advance only when no tile was selected, because selection returns early.
		for (int i = 0; i < m_objectAnims.size(); ++i)
		{
			m_objectAnims.get(i).Update(dt);
		}
	}

	@Override
	public void Draw(SpriteBatch sb) 
	{
		sb.Begin();
		boolean exitEarly = false;
		int xoffset = 16;
		int yoffset = 120;
		for (int i = 0; i < m_objectAnims.size(); ++i)
		{
			Rectangle rect = new Rectangle(xoffset, yoffset, 64.0f, 64.0f);
			PrimDraw.DrawRectangle(sb, 1.0f, Color.GRAY, rect);
			m_objectAnims.get(i).Draw(sb, rect);
			
			xoffset += 64+8;
			if (xoffset + 64 > 464)
			{
				xoffset = 16;
				yoffset +=64+8;
				if (yoffset > 600)
				{
					exitEarly = true;
					break;
				}
			}
		}
		// With 42 or more objects the grid is full and no "+" tile is drawn.
		if (exitEarly == false)
		{
			Rectangle rect = new Rectangle(xoffset, yoffset, 64.0f, 64.0f);
			PrimDraw.DrawRectangle(sb, 2.0f, Color.WHITE, rect);
			PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, 
					PrimDraw.TextVJustification.kCenterJustification, sb, "+", new Vector2(xoffset+32,yoffset+32), Color.WHITE);
		}
		//tutorial
		if (Tutorial.HasCompleted(Tutorial.TutorialType.kMakeEnemies) == false)
		{
			if (ObjectData.s_allObject.size() == 0)
			{
				Tutorial.DrawTutorialText(sb, "Here is a list of all your enemies. Press \"+\" to make your first one.");
			}
			else
			{
				Tutorial.DrawTutorialText(sb, "Here is a list of all your enemies. You can make more, or go back when you are done.");
			}
		}
		
		sb.End();
	}

}
