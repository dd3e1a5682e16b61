/*
 * Lists the sprites in a SpriteManager under a title and lets the user pick one or create a new
 * one, going back to the previous mode on exit. Picking stores the sprite in m_selectedSprite, and
 * creating adds a sprite and opens the sprite editor on it, with this mode as the one to return
 * to. The title, selection and manager fields are protected so subclass selectors reuse the
 * listing and decide what a selection does.
 */
package com.GalviVel.makemyshooter;

class GameMode_SpriteManager extends GameMode
{
    protected SpriteManager.SpriteData m_selectedSprite = null;   
    protected SpriteManager m_spriteman;
    protected GameMode m_returnto;
    protected String m_title = "Manage Sprites";
    
    public GameMode_SpriteManager(GameMode returnto, SpriteManager spriteMan)
    {
        m_spriteman = spriteMan;
        m_returnto = returnto;        
    }
    
    @Override
    public void Resume(GameMode lastGameMode)
    {
        // Discards the tap that closed the previous mode so it does not count as a pick in this
        // list.
        InputManager.ConsumePressComplete();
    }

    @Override
    public void Suspend(GameMode newGameMode)
    {
    }
    

    @Override
    public void Update(float dt)
    {
        if(InputManager.RequestExit())
        {            
            SetCurrentGameMode(m_returnto);
            return;
        }
        // Update and DrawCollection use the same origin, 16 and 120, so taps are checked against
        // the same layout that is drawn.
        SpriteManager.UpdateSpriteData val = m_spriteman.UpdateSelection(16, 120, true);
       if(val.updateSelectedSprite)
       {
           m_selectedSprite = val.selectedSprite;
       }
       if(val.isNew)
       {
           // The new sprite is added to the manager before the editor opens on it.
           SetCurrentGameMode(new GameMode_SpriteEditor(this, m_spriteman.AddSpriteData(), m_spriteman));
       }
    }

    @Override
    public void Draw(SpriteBatch sb)
    {
        sb.Begin();
        PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, sb, 
            m_title,
            new Vector2(240, 100), Color.WHITE);
        m_spriteman.DrawCollection(sb, 16, 120, m_selectedSprite, true);
        sb.End();
    }
}
