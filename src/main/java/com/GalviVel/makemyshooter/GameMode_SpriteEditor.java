/*
 * Pixel editor for a single sprite: a draw grid paints into the sprite's data with a pen whose
 * colour and size come from two sub-toolbars under a main toolbar. RGB sliders edit the selected
 * palette entry in ColorData.s_colorData in place, and buttons flip, slide or undo the image. When
 * a SpriteManager is given, a Load button opens a sprite selector, and Resume copies the chosen
 * sprite's pixels over this one. Suspend rebuilds the sprite's display, and the manager's sprites
 * when present, whenever the editor is left, and m_exiting tells callers whether the user left
 * through exit.
 */
package com.GalviVel.makemyshooter;

public class GameMode_SpriteEditor extends GameMode implements UI_ToolBarItem_Callback, UI_NumberSlider_Callback, UI_Button_Simple_Callback
{
    /**
     * Set only on a requested exit, not when a sub-mode such as the copy selector is opened.
     */
    boolean m_exiting = false;
    SpriteManager.SpriteData m_spData;
    SpriteManager m_spMan;
    /**
     * Kept so Resume can tell a return from this selector apart from other modes.
     */
    GameMode_SpriteSelector m_loadSelector;
    
    GameMode m_returnto;    
    
    UI_DrawGrid m_grid;
    UI_ToolBar m_toolBarColor; 
    UI_ToolBar m_toolBarSize;
    UI_ToolBar m_toolBarMain;
    UI_ToolBarItem m_toolBarMain_Color;
    UI_ToolBarItem m_toolBarMain_Size;
    UI_ToolBarItem_Text m_addColor;        
    UI_NumberSlider m_colorRed;
    UI_NumberSlider m_colorGreen;
    UI_NumberSlider m_colorBlue;
    UI_Button_Simple m_flipH;
    UI_Button_Simple m_flipV;
    UI_Button_Simple m_slideLeft;
    UI_Button_Simple m_slideRight;
    UI_Button_Simple m_slideUp;
    UI_Button_Simple m_slideDown;
    UI_Button_Simple m_copyImage;
    UI_Button_Simple m_undo;
    
    public GameMode_SpriteEditor(GameMode returnto, SpriteManager.SpriteData spData, SpriteManager spMan)
    {
        m_spData = spData;
        m_spMan = spMan;
        m_returnto = returnto;
        m_grid = new UI_DrawGrid(spData.GetWidth(),spData.GetHeight(), 5);   
        m_grid.SetData(spData.GetData());        
        m_addColor = new UI_ToolBarItem_Text("+");        
        m_colorRed = new UI_NumberSlider(this, "Red", 150, 375);
        m_colorRed.SetMinMax(0, 1);
        m_colorGreen = new UI_NumberSlider(this, "Green", 225, 375);
        m_colorGreen.SetMinMax(0, 1);
        m_colorBlue = new UI_NumberSlider(this, "Blue", 300, 375);
        m_colorBlue.SetMinMax(0, 1);        
        float textScale = 0.75f;        
        m_flipH = new UI_Button_Simple("H Flip", new Rectangle(340, 365, 100, 25), textScale, this);
        m_flipV = new UI_Button_Simple("V Flip", new Rectangle(340, 435, 100, 25), textScale, this);
        m_slideLeft = new UI_Button_Simple("Slide Left", new Rectangle(450, 400, 100, 25), textScale, this);
        m_slideRight = new UI_Button_Simple("Slide Right", new Rectangle(560, 400, 100, 25), textScale, this);
        m_slideUp = new UI_Button_Simple("Slide Up", new Rectangle(500, 365, 100, 25), textScale, this);
        m_slideDown= new UI_Button_Simple("Slide Down", new Rectangle(500, 435, 100, 25), textScale, this);
        if(m_spMan != null)
        {
            // The Load button exists only with a manager to copy from; elsewhere it stays null,
            // hence the null checks in Update and Draw.
            m_copyImage = new UI_Button_Simple("Load", new Rectangle(135, 435, 100, 25), textScale, this);
        }
        m_undo = new UI_Button_Simple("Undo", new Rectangle(25, 435, 100, 25), textScale, this);
    }
    
    public SpriteManager.SpriteData GetSpriteData()
    {
        return m_spData;
    }
    
    
    /**
     * Each button applies its change to the sprite data, and the final Refresh makes the grid show
     * the result, after undo too.
     */
    public void UI_Button_Simple_Execute(UI_Button_Simple caller)
    {
        if(caller == m_undo)
        {
            m_grid.Undo();
        }
        if(caller == m_copyImage)
        {
            // Once this mode is suspended, Resume reads the selector's chosen index when control
            // comes back.
            m_loadSelector = new GameMode_SpriteSelector("Copy", this, m_spMan);
            SetCurrentGameMode(m_loadSelector);
        }
        if(caller == m_flipV)
        {
            m_spData.VFlip();
        }
        if(caller == m_flipH)
        {
            m_spData.HFlip();
        }
        if(caller == m_slideDown)
        {
            m_spData.SlideDown();
        }
        if(caller == m_slideUp)
        {
            m_spData.SlideUp();
        }
        if(caller == m_slideRight)
        {
            m_spData.SlideRight();
        }
        if(caller == m_slideLeft)
        {
            m_spData.SlideLeft();
        }
        m_grid.Refresh();
    }
    
    @Override
    public void Resume(GameMode lastGameMode)
    {
        // Drops the tap that closed the previous mode so it does not paint a pixel.
        InputManager.ConsumePressComplete();
        // On return from the copy selector the chosen sprite's pixels overwrite this one; a
        // cancelled selector that picked nothing leaves the sprite as it was.
        if((lastGameMode == m_loadSelector) && (m_spMan != null) && (m_loadSelector.GetSelectedIndex() >= 0))
        {
            m_spData.CopyData(m_spMan.GetSpriteData(m_loadSelector.GetSelectedIndex()));
            // The grid is pointed at the sprite's data again after CopyData replaces the pixels.
            m_grid.SetData(m_spData.GetData());
            m_loadSelector = null;
        }
        // Rebuilding also resets the pen to size 2 and Color.RED with the colour toolbar on index
        // 1, so each return starts from these defaults.
        RebuildToolBar();
    }

    @Override
    public void Suspend(GameMode newGameMode)
    {
        // Runs on every switch away, so changes show up in the selector or the sprite list the
        // editor returns to.
        m_spData.RebuildDisplay();
        if(m_spMan != null)
        {
            m_spMan.RebuildSprites();
        }
    }

    @Override
    public void Update(float dt) {
        if(InputManager.RequestExit())
        {                        
            m_exiting = true;
            SetCurrentGameMode(m_returnto);
            return;
        }
        m_colorRed.Update(dt);
        m_colorGreen.Update(dt);
        m_colorBlue.Update(dt);
        m_grid.Update(dt);
        m_toolBarMain.Update(dt);
        // Only the sub-toolbar chosen in the main toolbar gets input, matching the one Draw shows.
        if(m_toolBarMain.GetCurrentSelection() == m_toolBarMain_Color)
        {
            m_toolBarColor.Update(dt);
        }
        else
        {
            m_toolBarSize.Update(dt);
        }
        m_slideLeft.Update(dt);
        m_slideRight.Update(dt);
        m_slideUp.Update(dt);
        m_slideDown.Update(dt);
        m_flipH.Update(dt);
        m_flipV.Update(dt);
        if(m_copyImage != null)
        {
            m_copyImage.Update(dt);
        }
        m_undo.Update(dt);
    }

    @Override
    public void Draw(SpriteBatch sb)
    {
        sb.Begin();
        m_colorRed.Draw(sb);
        m_colorGreen.Draw(sb);
        m_colorBlue.Draw(sb);
        m_grid.Draw(sb);
        m_toolBarMain.Draw(sb);
        if(m_toolBarMain.GetCurrentSelection() == m_toolBarMain_Color)
        {
            m_toolBarColor.Draw(sb);
        }
        else
        {
            m_toolBarSize.Draw(sb);
        }
        m_slideLeft.Draw(sb);
        m_slideRight.Draw(sb);
        m_slideUp.Draw(sb);
        m_slideDown.Draw(sb);
        m_flipH.Draw(sb);
        m_flipV.Draw(sb);
        if(m_copyImage != null)
        {
            m_copyImage.Draw(sb);
        }
        m_undo.Draw(sb);
        sb.End();
    }

    /**
     * Lets a sprite selector take the edited sprite as its selection only when the editor closed
     * through exit.
     */
    public boolean Exiting()
    {
        return m_exiting;
    }

    public void RebuildToolBar()
    {
        // The size items carry the pen sizes as their text, which UI_ToolBarItem_Execute parses
        // into floats.
        m_toolBarSize = new UI_ToolBar(this, 0, true);
        m_toolBarSize.AddItem(new UI_ToolBarItem_Text("1"));
        m_toolBarSize.AddItem(new UI_ToolBarItem_Text("1.5"));
        m_toolBarSize.AddItem(new UI_ToolBarItem_Text("2"));
        m_toolBarSize.AddItem(new UI_ToolBarItem_Text("3"));
        m_toolBarSize.AddItem(new UI_ToolBarItem_Text("4"));
        m_toolBarSize.SetCurrentSelectionByIndex(2); // 2 is default!        
        m_grid.SetPenSize(2);
        
        m_toolBarColor = new UI_ToolBar(this, 0, true);
        for(Color c: ColorData.s_colorData)
        {
            m_toolBarColor.AddItem(new UI_ToolBarItem_Color(c));
        }  
        // The "+" item is added after every palette colour, so each colour item's toolbar index
        // equals its index in ColorData.s_colorData, which the slider callback relies on.
        m_toolBarColor.AddItem(m_addColor);
        m_toolBarColor.SetCurrentSelectionByIndex(1);//1 is default        
        m_grid.SetPenColor(Color.RED);
        // The main toolbar's two menu items decide which of the colour or size toolbars is active.
        m_toolBarMain = new UI_ToolBar(this, 1, true);        
        m_toolBarMain_Color = new UI_ToolBarItem_Menu(m_toolBarColor);
        m_toolBarMain_Size = new UI_ToolBarItem_Menu(m_toolBarSize);
        m_toolBarMain.AddItem(m_toolBarMain_Color);
        m_toolBarMain.AddItem(m_toolBarMain_Size);
    }
    
    @Override
    public void UI_ToolBarItem_Execute(UI_ToolBarItem caller)
    {
        if(m_addColor == caller)
        {            
            // Cloning gives the new palette entry its own object, so editing it with the sliders
            // leaves Color.WHITE unchanged.
            Color c = Color.WHITE.Clone();
            ColorData.s_colorData.add(c);
            RebuildToolBar();
            // Selects the new colour: with 9 palette colours the toolbar has 10 items, and index
            // 10 - 2 = 8 is the colour just added, since "+" sits last.
            m_toolBarColor.SetCurrentSelectionByIndex(m_toolBarColor.GetCount()-2);
            // Set after the rebuild, which would otherwise leave the pen red.
            m_grid.SetPenColor(c);
            m_colorRed.SetValue(c.r);
            m_colorGreen.SetValue(c.g);
            m_colorBlue.SetValue(c.b);
        }
        else
        {
            if(caller instanceof UI_ToolBarItem_Color)
            {
                UI_ToolBarItem_Color colorItem = (UI_ToolBarItem_Color)caller;
                Color c = colorItem.GetColor();
                m_grid.SetPenColor(c);  
                // Colours with zero alpha have their RGB sliders disabled, so they are not tinted.
                if(c.a == 0)
                {
                    m_colorRed.Disable();
                    m_colorGreen.Disable();
                    m_colorBlue.Disable();
                }
                else
                {
                    m_colorRed.Enable();
                    m_colorGreen.Enable();
                    m_colorBlue.Enable();          
                    m_colorRed.SetValue(c.r);
                    m_colorGreen.SetValue(c.g);
                    m_colorBlue.SetValue(c.b);
                }
            }   
            // The "+" item is handled by the first branch, so every text item reaching here is a
            // size button.
            if(caller instanceof UI_ToolBarItem_Text)
            {
                UI_ToolBarItem_Text textItem = (UI_ToolBarItem_Text)caller;
                try
                {
                    float size = Float.parseFloat(textItem.GetText());
                    m_grid.SetPenSize(size);
                }
                catch(NumberFormatException e)
                {
                    // Text that is not a number leaves the pen size as it was.
                    return;
                }
            }
        }
    }

    @Override
    public void UI_NumberSlider_Execute(UI_NumberSlider caller, float newValue)
    {
        // Colour item indexes match palette indexes because the "+" item is last in the toolbar.
        int index = m_toolBarColor.GetCurrentSelectionByIndex();
        Color c = ColorData.s_colorData.get(index);    
        if(caller == m_colorRed)
        {
            // The palette colour object is changed in place, so every holder of this object sees
            // the new channel value.
            c.r = newValue;
        }
        else if(caller == m_colorGreen)
        {
            c.g = newValue;
        }
        else if(caller == m_colorBlue)
        {
            c.b = newValue;
        }
        ColorData.s_colorData.set(index, c);
        m_grid.SetPenColor(c);
        if(m_toolBarColor.GetCurrentSelection() instanceof UI_ToolBarItem_Color)
        {
            UI_ToolBarItem_Color colorItem = (UI_ToolBarItem_Color)m_toolBarColor.GetCurrentSelection();
            // Updates the toolbar swatch so its shown colour follows the slider.
            colorItem.SetColor(c);
        }   
    }   
}
