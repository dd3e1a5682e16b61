/*
 * A menu screen for uploading the current save to a social network slot. If no social backend
 * exists, the menu gets only an empty group. Without a login it gets a login button, and with one
 * it gets a single upload button. Pressing upload saves, uploads and stores the result in
 * m_opUploading. While that is set, Update only polls it and Draw adds an "Uploading..." caption.
 * When the task completes, the screen switches to a message with the outcome that returns to
 * m_returnto.
 */
package com.GalviVel.makemyshooter;

class GameMode_Upload extends GameMode_MetroUI implements Metro_UI_Item_Callback {
    /**
     * Non-null only between starting an upload and seeing its task complete; Update and Draw both
     * branch on it.
     */
    Task_boolean m_opUploading;

    public GameMode_Upload(GameMode returnto){
        super(returnto);
    }

    @Override
    public void Update(float dt) {
        // While a task is pending, the base menu update is skipped, so no button can start a
        // second upload.
        if(m_opUploading != null){
            if(m_opUploading.IsCompleted()){
                if(m_opUploading.Result()){
                    GameMode.SetCurrentGameMode(new GameMode_SimpleMessage("Upload Complete!", m_returnto));
                }
                else{
                    GameMode.SetCurrentGameMode(new GameMode_SimpleMessage("Upload Failed!", m_returnto));
                }
                // Cleared after the switch so that, if this screen comes back, it shows its normal
                // menu again.
                m_opUploading = null;
            }

        }
        else {
            super.Update(dt);
        }
    }

    @Override
    public void Draw(SpriteBatch sb) {
        if(m_opUploading != null){
            sb.Begin();
            PrimDraw.DrawText(PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, sb, "Uploading...",
                    new Vector2(ScreenUtil.SCREEN_WIDTH/2, 200), Color.WHITE);
            sb.End();
        }
        super.Draw(sb);
    }

    @Override
    protected void BuildMenu(Metro_UI mainMenu) {
        super.BuildMenu(mainMenu);

        Metro_UI_Group group = new Metro_UI_Group("Facebook");
        mainMenu.AddGroup(group);


        if(SocialNetwork.sSocial != null) {
            if (SocialNetwork.sSocial.IsLoggedIn()) {
                group.AddItem(new UI_ButtonUploadSaveGame("Upload To Slot1", "Slot1", this));
            }
            else {
                group.AddItem(new UI_ButtonSocialLogIn(this));
            }
        }
    }



    @Override
    public void UI_Button_Execute(Metro_UI_Item caller) {
        if(caller instanceof UI_ButtonSocialLogIn){
            GameMode.SetCurrentGameMode(new Popup_SocialLoggin(this));
        }

        if(caller instanceof UI_ButtonUploadSaveGame){
            UI_ButtonUploadSaveGame upload = (UI_ButtonUploadSaveGame)caller;
            m_opUploading = DoUploadCurrentGame(upload.GetFileName());
        }
    }

    public Task_boolean DoUploadCurrentGame(String uploadFileName){
        // The upload runs only if the save succeeded. The refresh flag is set before uploading, so
        // it stays set even if the upload fails. Both results are read straight from m_value, and
        // the combined outcome is wrapped in a new task for Update to poll.
        boolean retVal = Serialization.SaveCurrentGame().m_value;
        if(retVal){
            AppSettings.sRefreshMyCloudData = true;
            retVal = SocialNetwork.sSocial.Upload(Serialization.GetCurrentFileName(), uploadFileName).m_value;
        }
        return new Task_boolean(retVal);
    }
}
