/*
 * Builds on the sprite list: Resume takes the sprite from an editor that was closed through exit
 * as the selection, and Update returns to the caller as soon as any selection exists.
 */
package com.GalviVel.makemyshooter;

/**
 * Picks one sprite and then returns to the caller; GetSelectedIndex gives its index, or -1 if none.
 */
class GameMode_SpriteSelector extends GameMode_SpriteManager
{
    
    public GameMode_SpriteSelector(String title, GameMode returnto, SpriteManager spriteMan)
    {
        super(returnto, spriteMan);
        m_title = title;
    }
    
    @Override
    public void Resume(GameMode lastGameMode)
    {
        InputManager.ConsumePressComplete();
        // When the editor opened for a new sprite closes through exit, that sprite becomes the
        // pick, so creating a sprite also selects it.
        if(lastGameMode instanceof GameMode_SpriteEditor)
        {
            GameMode_SpriteEditor editor = (GameMode_SpriteEditor)lastGameMode;
            if(editor.Exiting())
            {
                m_selectedSprite = editor.GetSpriteData();
            }
        }
       super.Resume(lastGameMode);
    }

    @Override
    public void Update(float dt) {
        // With no sprites there is nothing to pick, so the editor opens on a new sprite at once.
        if(m_spriteman.GetSpriteCount() == 0)
        {
            SetCurrentGameMode(new GameMode_SpriteEditor(this, m_spriteman.AddSpriteData(), m_spriteman));            
        }
        super.Update(dt);
        if(m_selectedSprite != null)
        {            
            SetCurrentGameMode(m_returnto);
        }
    }
    
    public int GetSelectedIndex()
    {
      // The index comes from the sprite object itself.
      return m_selectedSprite != null ? m_selectedSprite.GetIndex() : -1;
    }
}
