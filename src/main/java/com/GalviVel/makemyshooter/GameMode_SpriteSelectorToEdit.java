/*
 * Sprite list where picking a sprite opens the sprite editor on it, with this list as the mode the
 * editor returns to.
 */
package com.GalviVel.makemyshooter;

class GameMode_SpriteSelectorToEdit extends GameMode_SpriteManager
{
    public GameMode_SpriteSelectorToEdit(GameMode returnto, SpriteManager spriteMan)
    {
        super(returnto, spriteMan);       
    }    

    @Override
    public void Update(float dt) {
        super.Update(dt);
        if(m_selectedSprite != null)
        {
            SetCurrentGameMode(new GameMode_SpriteEditor(this, m_selectedSprite, m_spriteman));
            // Clearing the pick means that when the editor returns, the list is shown again and
            // the same sprite's editor is not reopened.
            m_selectedSprite = null;
        }
    }      
}
