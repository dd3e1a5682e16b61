/*
 * Base for scrollable vertical lists of PopUpItem. Dragging moves the list by changing m_yPos. A
 * completed press is routed to the item under it, and the first item whose Update returns true
 * becomes the selection and is passed to SelectionMade for subclasses. An exit request, or a
 * subclass setting m_exit, returns to the mode given at construction.
 */
package com.GalviVel.makemyshooter;

import java.util.LinkedList;
import java.util.List;

public class GameMode_PopupList extends GameMode{

	//data
	protected List<PopUpItem> m_items = new LinkedList<PopUpItem>();
	/**
	 * Game-space y of the top of the first item, that is, the scroll offset.
	 */
	protected float m_yPos = 100.0f;
	protected boolean m_inputDragging = false;
	float m_posDragStartY = 0.0f;
	int m_selection = -1;
	protected boolean m_exit = false;
	GameMode m_returnTo;
	
	public GameMode_PopupList(GameMode returnTo)
	{
		m_returnTo = returnTo;
	}

	@Override
	public void Resume(GameMode lastGameMode) 
	{
		InputManager.ConsumePressComplete();
	}

	@Override
	public void Suspend(GameMode nextGameMode) {	}

	@Override
	public void Update(float dt) 
	{
		if (InputManager.RequestExit())
		{
			m_exit = true;
		}
		
		if (m_exit)
		{
			GameMode.SetCurrentGameMode(m_returnTo);
			return;
		}
		
		//update drag
		DragInfo dragInfo = InputManager.GetDragGesture();
		if (dragInfo!=null)
		{
			if (m_inputDragging)
			{
				Vector2 delta = Vector2.Minus(ScreenUtil.ConvertToGameSpace(dragInfo.m_finalPos), ScreenUtil.ConvertToGameSpace(dragInfo.m_initalPos));
				m_yPos = m_posDragStartY + delta.Y;
			}
			else
			{
				m_inputDragging = true;
				m_posDragStartY = m_yPos;
			}
			
			if (dragInfo.m_released)
			{
				m_inputDragging = false;
			}
		}
		
		
		//process input complete
		PressInfo pressInfo = InputManager.GetPressComplete();
		if (pressInfo!=null)
		{		
			//press 
			int index = 0;
			Vector2 finalpos = ScreenUtil.ConvertToGameSpace(pressInfo.m_finalPos);
			// Press position relative to the list top. For example, with m_yPos 100 and items 50
			// high, a press at y 180 gives 80, which falls in the second item's range (50,100].
			float yPressPos = finalpos.Y - m_yPos;
			float yPos = 0;
			
			for (PopUpItem popUp : m_items)
			{		
				float popUpHeight = popUp.GetHeight();
				boolean input = false;
				if (yPressPos > yPos && yPressPos <= yPos + popUpHeight)
				{
					input = true;
				}
				else {input = false;}
				
				// vpos shares its object with finalpos. Its Y is recomputed on each iteration as
				// the press position local to this item, which is 30 in the example above.
				Vector2 vpos = finalpos;
				vpos.Y =  yPressPos - yPos; 
				// Every item up to the selected one is updated, with input true only for the item
				// under the press.
				if (popUp.Update(input, vpos))
				{
					m_selection = index;
					//notify
					SelectionMade(popUp);
					break;
				}
				
				yPos += popUpHeight;
				index += 1;
			}
		}		
	} 
	
	protected void SelectionMade(PopUpItem popUp)
	{
		//do nothing
	}

	@Override
	public void Draw(SpriteBatch sb) 
	{
		sb.Begin();
		float yPos = 0;
		for (PopUpItem popUp : m_items)
		{			
			// Items that end above the screen top are skipped, and the loop stops once the running
			// bottom passes the screen height.
			if (m_yPos + yPos + popUp.GetHeight() > 0)
			{
				popUp.Draw(sb,m_yPos + yPos);
			}
			
			yPos += popUp.GetHeight();
			
			if (m_yPos + yPos > ScreenUtil.SCREEN_HEIGHT) { break;}
		}
		sb.End();
	}

}
