/*
 * Sprite selector that, when it is left with a sprite picked, writes that sprite's index into one
 * slot of an animation's frame list, and shows a tutorial hint until the sprite tutorial is
 * completed.
 */
package com.GalviVel.makemyshooter;

class GameMode_SpriteSelectorForAnim extends GameMode_SpriteSelector
{
    /**
     * Slot in the frame list to fill; a value equal to the list's size means a new frame is added.
     */
    int m_animIndex;
    AnimData m_animData;
    
    public GameMode_SpriteSelectorForAnim(String title, GameMode returnto, SpriteManager spriteMan, AnimData anim, int index)
    {
        super(title, returnto, spriteMan);
        m_animIndex = index;
        m_animData = anim;
    }
    
    @Override
    public void Suspend(GameMode newGameMode)
    {
        // Writing happens on suspend, so it occurs when the selector returns to its caller with a
        // pick; with no pick the frames stay as they were.
        if(GetSelectedIndex() != -1)
        {
            // With frames [3, 7], slot 2 appends and gives [3, 7, i], while slot 1 replaces 7 with
            // the picked index i.
            if(m_animIndex == m_animData.m_frameData.size())
            {
                m_animData.m_frameData.add(GetSelectedIndex());
            }
            else
            {
                m_animData.m_frameData.set(m_animIndex, GetSelectedIndex());
            }
        }        
       super.Suspend(newGameMode);
    }

    @Override
    public void Draw(SpriteBatch sb)
    {
        super.Draw(sb);        
        if(!Tutorial.HasCompleted(Tutorial.TutorialType.kDrawSprite))
        {
            sb.Begin();
            Tutorial.DrawTutorialText(sb,"Press \"+\" to create a new sprite.");
            sb.End();
        }
    }  

    @Override
    public void Resume(GameMode lastGameMode)
    {
        super.Resume(lastGameMode);   
        // The tutorial counts as done as soon as at least one sprite exists, including one made in
        // the editor just left.
        if(m_spriteman.GetSpriteCount() > 0)
        {
            Tutorial.SetCompleted(Tutorial.TutorialType.kDrawSprite);
        }
    } 
    
}
