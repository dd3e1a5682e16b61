/*
 * Edits one Metro_UI_Item_NumberSlider value on its own screen. The value and its bounds are
 * multiplied by the item's scalar for display, and each change from the slider is divided by the
 * scalar and written back to the item. An optional background display is initialised on Resume,
 * updated and drawn beneath the slider, and shut down before returning.
 */
package com.GalviVel.makemyshooter;

class GameMode_NumberSlider extends GameMode implements UI_NumberSlider_Callback
{
	Metro_UI_Item_NumberSlider m_ui;
	UI_NumberSlider m_Slider;
	GameMode m_returnTo;
	
	Metro_UI_Background_Display m_bgDisplay;
		
	public GameMode_NumberSlider(Metro_UI_Item_NumberSlider ui, 
			GameMode returnTo, 
			Metro_UI_Background_Display bgDisplay)
	{
		m_bgDisplay = bgDisplay;
		m_ui = ui;
				
		m_returnTo = returnTo;
		
		m_Slider = new UI_NumberSlider(this, 
									   ui.GetText(), 
									   (int)(ScreenUtil.SCREEN_HEIGHT/2.0f),
									   (int)(ScreenUtil.SCREEN_WIDTH/2.0f) - 200);
		
		// For example, a stored 1.5 with scalar 100 shows as 150, and a slider value of 150 is
		// stored back as 1.5.
		m_Slider.SetValue(ui.GetFloat() * ui.GetScalar());
		m_Slider.SetMinMax(ui.GetMin() * ui.GetScalar(), ui.GetMax() * ui.GetScalar());
		m_Slider.SetMulitplier(5);
	}
		
	@Override
	public void Resume(GameMode lastGameMode) 
	{ 
		InputManager.ConsumePressComplete();
		
		if(m_bgDisplay != null)
			m_bgDisplay.Init();
	}

	@Override
	public void Suspend(GameMode nextGameMode) 
	{}

	@Override
	public void Update(float dt) 
	{
		if(InputManager.RequestExit())
		{
			if(m_bgDisplay != null)
				m_bgDisplay.ShutDown();
			
			SetCurrentGameMode(m_returnTo);
		}
		else
		{
			m_Slider.Update(dt);
			
			if(m_bgDisplay != null)
				m_bgDisplay.Update(dt);
		}
	}

	@Override
	public void Draw(SpriteBatch sb) 
	{
		sb.Begin();
			
		if(m_bgDisplay != null)
			m_bgDisplay.Draw(sb);
		
		m_Slider.Draw(sb);
		sb.End();
	}

	@Override
	public void UI_NumberSlider_Execute(UI_NumberSlider caller, float newValue) 
	{
		m_ui.SetFloat(newValue / m_ui.GetScalar());
	}
}
