/*
 * A message with Ok and Cancel toolbar buttons. UI_ToolBarItem_Execute records which button was
 * chosen and flags exit. Update also accepts an exit request from InputManager, then updates the
 * toolbar. Once exiting, Update consumes presses, runs the OnPop hook and pops the top of
 * PopUpManager, which assumes this pop-up is on top. Subclasses can read IsOk and GetData in
 * OnPop.
 */
package com.GalviVel.makemyshooter;

public class PopUp_OkCancel extends PopUp implements UI_ToolBarItem_Callback {
	
	boolean m_exit = false;
	boolean m_ok = false;
	Object m_data = null;
	
	UI_ToolBar m_toolBar;
	String m_msg;
	
	UI_ToolBarItem m_toolBar_OK;
	UI_ToolBarItem m_toolBar_Cancel;
	
	protected void OnPop() {
	}
	
	
	public PopUp_OkCancel(String msg, Object data) {
		m_data = data;
		
		InputManager.ConsumePressComplete();
		
		m_toolBar = new UI_ToolBar(this, 1, false);
		m_msg = msg;
		m_toolBar_OK = new UI_ToolBarItem_Text("Ok");
		m_toolBar_Cancel = new UI_ToolBarItem_Text("Cancel");
		
		m_toolBar.AddItem(m_toolBar_OK);
		m_toolBar.AddItem(m_toolBar_Cancel);
	}

	@Override
	public void Update(float dt) {
		if(InputManager.RequestExit())
		{
			m_exit = true;
		}
		m_toolBar.Update(dt);
		
		
		// This check comes after the toolbar update, so a button chosen this frame pops the pop-up
		// in the same frame.
		if(m_exit)
		{
			InputManager.ConsumePressComplete();
			OnPop();
			PopUpManager.Pop();
		}
	}
	
	@Override
	public void Draw(SpriteBatch sb) {
		sb.Begin();
		PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, sb, m_msg, new Vector2(400, 100), Color.WHITE);
		m_toolBar.Draw(sb);
		sb.End();
	}


	public boolean IsDone() {
		return m_exit;
	}
	
	public boolean IsOk() {
		return m_ok;
	}

	public Object GetData() {
		return m_data;
	}


	@Override
	public void UI_ToolBarItem_Execute(UI_ToolBarItem caller) {
		// Only the Ok item sets m_ok; an exit request leaves it false, which reads as Cancel.
		m_ok = (caller == m_toolBar_OK);
		m_exit = true;	
	}
}
