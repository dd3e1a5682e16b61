/*
 * Starts loading app settings when the mode is created, shows a loading message until the task
 * completes, then switches to the frontend mode.
 */
package com.GalviVel.makemyshooter;

public class GameMode_SplashIntro extends GameMode
{
    /**
     * The load begins when this field is initialised, that is, when the mode is constructed, not
     * when it is first updated.
     */
    Task_boolean m_opLoading = Serialization.LoadAppSettings();
    @Override
    public void Resume(GameMode lastGameMode)
    {        
        
    }

    @Override
    public void Suspend(GameMode nextGameMode)
    {
    }
    

    @Override
    public void Update(float dt)
    {
        if(m_opLoading.IsCompleted())
        {
            // Completion is polled once per frame; the return ends the frame's work as soon as the
            // switch is made.
            SetCurrentGameMode(new GameMode_Frontend());        
            return;
        }
    }

    @Override
    public void Draw(SpriteBatch sb)
    {
        sb.Begin();
        if(!m_opLoading.IsCompleted())
        {
            PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, sb,
                "Loading data...",new Vector2(ScreenUtil.SCREEN_WIDTH / 2, ScreenUtil.SCREEN_HEIGHT / 2), Color.WHITE);
        }
        
        sb.End();
    }
}
