/*
 * Edits where objects spawn in a level by placing, selecting, dragging and deleting entries in the
 * level's spawn list over a scrollable background tile grid. Each frame, Update feeds the toolbar,
 * scroll slider and delete button, then UpdateInput turns drag and tap gestures into edits of
 * m_selectedObject and m_levelData.m_spawndata. The toolbar is rebuilt on every Resume and picks
 * the object type that new spawns use. Draw shows each spawn as its idle animation's first frame
 * and outlines the selected one.
 */
package com.GalviVel.makemyshooter;

public class GameMode_SpawnEditor extends GameMode implements UI_ToolBarItem_Callback, UI_NumberSlider_Callback, UI_Button_Simple_Callback
{    
    UI_ToolBar m_toolBar;
    ObjectData m_currentObjectData;
    UI_NumberSlider m_scrollX;
    GameMode m_returnto;
    UI_TileGrid m_grid;
    LevelData m_levelData;
    UI_Button_Simple m_deleteButton;
    SpawnData m_selectedObject;
    /**
     * Latches once a drag starts near the selected spawn, so the spawn keeps following the finger
     * even after it moves more than 32 units from where the gesture began.
     */
    boolean m_dragging = false;
    
    public GameMode_SpawnEditor(GameMode returnto, LevelData levelData)
    {
        m_levelData = levelData;
        m_deleteButton = new UI_Button_Simple("Delete", new Rectangle(ScreenUtil.SCREEN_WIDTH - 350, 64, 200, 70), 1, this);
        m_scrollX = new UI_NumberSlider(this, "Scroll", 350, 50);
        // The slider range is the background row count minus 12, clamped at zero: 20 rows give
        // 0..8, while 10 rows give -2, which becomes 0.
        int max = levelData.GetBGData().GetRowCount() - 12;
        if(max < 0)
        {
            max = 0;
        }
        m_scrollX.SetMinMax(0, max);
        m_returnto = returnto;
        m_grid = new UI_TileGrid(levelData.GetBGData(), SpriteManager.BGSprites);   
    }
    
    /**
     * Called only by the delete button, which is updated only while a spawn is selected; it
     * removes that spawn and clears the selection.
     */
    public void UI_Button_Simple_Execute(UI_Button_Simple caller)
    {
        if(m_selectedObject != null)
        {
            m_levelData.m_spawndata.remove(m_selectedObject);           
        }
        m_selectedObject = null;
    }
    
    @Override
    public void Resume(GameMode lastGameMode)
    {
        // Discards any tap still pending from the mode just left, so it does not place or select a
        // spawn here.
        InputManager.ConsumePressComplete();
        // Rebuilding here makes the toolbar list whatever object types exist when the editor is
        // entered again.
        RebuildToolBar();
    }

    @Override
    public void Suspend(GameMode newGameMode)
    {
        
    }

    @Override
    public void Update(float dt) {
        if(InputManager.RequestExit())
        {                        
            SetCurrentGameMode(m_returnto);
            return;
        }
        m_toolBar.Update(dt);
        m_scrollX.Update(dt);
        if(m_selectedObject != null)
        {
            m_deleteButton.Update(dt);
        }
        UpdateInput();
    }
    
    void UpdateInput()
    {
        // Dragging only applies to a spawn that is already selected; a first tap selects it and a
        // later drag moves it.
        DragInfo dragInfo = InputManager.GetDragGesture();
        if((dragInfo != null) && (m_selectedObject != null))
        {
            if(!m_dragging)
            {
                // Start dragging only when the gesture begins near the selected spawn
                Vector2 vWorldPos = m_grid.ConvertFromLocalSpace(ScreenUtil.ConvertToGameSpace(dragInfo.m_initalPos));
                if(Vector2.Minus(vWorldPos, new Vector2(m_selectedObject.x_pos, m_selectedObject.y_pos)).GetMag() < 32.0f)
                {
                    m_dragging = true; 
                }
            }                     
            if(m_dragging)
            {
                Vector2 vWorldPos = m_grid.ConvertFromLocalSpace(ScreenUtil.ConvertToGameSpace(dragInfo.m_finalPos));                
                // World positions are truncated to whole units as the spawn follows the drag's
                // current end point.
                m_selectedObject.x_pos = (int)vWorldPos.X;
                m_selectedObject.y_pos = (int)vWorldPos.Y;
                // Returning skips tap handling, so the end of a drag cannot also select or create
                // a spawn.
                return;
            }
             
        }
        // Reached when there is no drag or no selection, ending any drag in progress.
        m_dragging = false;
        
        PressInfo pressInfo = InputManager.GetPressComplete();
        // Taps outside the grid, such as on the toolbar or slider, are ignored here.
        if(pressInfo == null || !m_grid.Contains(ScreenUtil.ConvertToGameSpace(pressInfo.m_finalPos)))
        {
            return;
        }

        Vector2 vWorldPos = m_grid.ConvertFromLocalSpace(ScreenUtil.ConvertToGameSpace(pressInfo.m_finalPos));        
        // When a spawn was selected, a tap only reselects or deselects; a new spawn is created
        // only by a tap made with nothing selected.
        boolean allowCreateNew = true;
        if(m_selectedObject != null)
        {
            allowCreateNew = false;
        }
        m_selectedObject = null;
        // Picks the spawn nearest the tap that lies strictly within 32 units; with spawns 10 and
        // 20 units away, the one at 10 wins.
        float bestDist = 32.0f;
       
        for(SpawnData d: m_levelData.m_spawndata)
        {            
            float dist = Vector2.Minus(vWorldPos, new Vector2(d.x_pos, d.y_pos)).GetMag();
            if(dist < bestDist)
            {
                bestDist = dist;
                m_selectedObject = d;                
            }
        }
        
        if(m_selectedObject == null && allowCreateNew)
        {
            if(m_currentObjectData != null)
            {
                // The new spawn is added to the level but is not selected, so the next tap can
                // place another.
                SpawnData newSpawn = new SpawnData();
                newSpawn.x_pos = (int)vWorldPos.X;
                newSpawn.y_pos =  (int)vWorldPos.Y;
                newSpawn.m_object = m_currentObjectData;
                m_levelData.m_spawndata.add(newSpawn);
            }
        }        
    }

    @Override
    public void Draw(SpriteBatch sb)
    {
        sb.Begin();
        m_grid.Draw(sb);
        m_toolBar.Draw(sb);
        m_scrollX.Draw(sb);
        if(m_selectedObject != null)
        {
            m_deleteButton.Draw(sb);
        }
        for(SpawnData d : m_levelData.m_spawndata)
        {                        
            // Spawns without an object type, without idle frames, or off the visible grid are
            // skipped.
            Vector2 vSceenPos = m_grid.ConvertFromWorldSpace(new Vector2(d.x_pos, d.y_pos));
            if((d.m_object != null) && (d.m_object.m_IdleAnim.HasData()) && m_grid.Contains(vSceenPos))
            {
                // A 32 by 32 box centred on the spawn, matching the 32 unit pick radius used for
                // selection and dragging.
                Rectangle drawRect = new Rectangle((int)vSceenPos.X - 16, (int)vSceenPos.Y - 16, 32.0f, 32.0f);
                SpriteManager.SpriteDisplay sprite = SpriteManager.Sprites.GetSpriteDisplay(d.m_object.m_IdleAnim.m_frameData.get(0));
                if(sprite != null)
                {
                    sprite.Draw(sb, drawRect);
                }
                if(m_selectedObject == d)
                {
                    PrimDraw.DrawRectangle(sb, 1.0f, Color.WHITE, drawRect);
                }
            }
        }
        sb.End();
    }

    void RebuildToolBar()
    {
        m_toolBar = new UI_ToolBar(this, 0, true);
        m_toolBar.SetAllowScale(false);
        for(ObjectData data : ObjectData.s_allObject)
        { 
            // Only the first object type becomes the default, and only while none is chosen, so a
            // choice survives later rebuilds.
            if(m_currentObjectData == null)
            {
                m_currentObjectData = data;
            }
            m_toolBar.AddItem(new UI_ToolBarItem_ObjectData(data));                                
        }          
    }

    @Override
    public void UI_ToolBarItem_Execute(UI_ToolBarItem caller)
    {
        if(caller instanceof UI_ToolBarItem_ObjectData)
        {
            UI_ToolBarItem_ObjectData objectdata = (UI_ToolBarItem_ObjectData) caller;
            m_currentObjectData = objectdata.GetObjectData();
        }
    }

    @Override
    public void UI_NumberSlider_Execute(UI_NumberSlider caller, float newValue)
    {
        if(caller == m_scrollX)
        {
            // Adding 0.5 before the cast rounds to the nearest column: 3.6 becomes 4 and 3.4
            // becomes 3.
            m_grid.SetXScroll((int)(newValue + 0.5));
        }
    }
}
