/*
 * A static hub over four InputTouch sources with ids 0–3. Update clears and then updates each
 * source once per frame. Each query returns the first matching source in list order.
 * ConsumePressComplete and BlockInput make every query report nothing until the next Update resets
 * the block. PressExit is folded into s_exitPressed on the next Update.
 */
package com.GalviVel.makemyshooter;

import java.util.LinkedList;
import java.util.List;

public class InputManager {
    static List<Input> s_Inputs = new LinkedList<Input>();
    static List<Input> s_emptyInputs = new LinkedList<Input>();
    static boolean s_blockInput = false;
    static boolean s_exitPressed = false;
    static boolean s_exitRequested = false;

    public static List<Input> AllInputs(){
        // When blocked, callers get an empty list instead of the real sources.
        return s_blockInput ? s_emptyInputs : s_Inputs;
    }

    public static void InitAll(){

        int count = 4;
        for (int i = 0; i < count; ++i) {
            s_Inputs.add(new InputTouch(i));
        }
    }
    public static List<Input> Inputs(){
        return s_Inputs;
    }


    public static void Update(float dt, boolean exitpressed){
        s_blockInput = false;
        // Clearing first drops any tap that completed during the previous frame.
        for (Input input : s_Inputs) {
            input.Clear();
        }

        s_exitPressed = false;
        // An exit request from PressExit and the exitpressed argument are treated alike.
        if(s_exitRequested || exitpressed){
            exitpressed = true;
        }

        if(s_blockInput){
            s_blockInput = exitpressed;
        }
        else{
            // The request is consumed here, so RequestExit reports it for one frame.
            s_exitRequested = false;
            s_exitPressed = exitpressed;
            for (Input input : s_Inputs) {
                input.Update(dt);
            }
        }
    }

    public static void PressExit(){
        s_exitRequested = true;
    }

    public static void Draw(SpriteBatch sb){
        sb.Begin();
        for (Input input : s_Inputs) {
            input.Draw(sb);
        }
        sb.End();
    }

    /**
     * Returns null when input is blocked or no source has a completed tap.
     */
    public static PressInfo GetPressComplete(){
        PressInfo info = null;
        if(s_blockInput == false) {
            for (Input input : s_Inputs) {
                if (input.m_activePress != null) {
                    if (input.m_activePress.m_complete) {
                        info = input.m_activePress;
                        break;
                    }
                }
            }
        }
        return info;
    }

    /**
     * A drag is returned even after release; callers can check m_released.
     */
    public static DragInfo GetDragGesture(){
        DragInfo info = null;
        if(s_blockInput == false) {
            for (Input input : s_Inputs) {
                if (input.m_activeDrag != null) {
                    info = input.m_activeDrag;
                    break;
                }
            }
        }
        return info;
    }



    /**
     * Unlike GetPressComplete, this ignores the complete flag.
     */
    public static PressInfo GetPressInfo(){
        PressInfo info = null;
        if(s_blockInput == false) {
            for (Input input : s_Inputs) {
                if (input.m_activePress != null){
                    info = input.m_activePress;
                    break;
                }
            }
        }
        return info;
    }

    /**
     * Drops every tap and drag and blocks all queries for the rest of this frame; any pending exit
     * is dropped as well.
     */
    public static void ConsumePressComplete(){
        for (Input input : s_Inputs) {
            input.Clear();
            input.m_activeDrag = null;
        }
        s_blockInput = true;
        s_exitPressed = false;
    }

    public static boolean IsPressedDown(){
        if(s_blockInput == false) {
            for (Input input : s_Inputs) {
                if (input.IsPressedDown()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns Vector2.Zero when input is blocked or nothing is pressed.
     */
    public static Vector2 LastPressPos(){
        if(s_blockInput == false) {
            for (Input input : s_Inputs) {
                if (input.IsPressedDown()) {
                    return input.m_pressCurrentPos;
                }
            }
        }
        return Vector2.Zero;
    }

    public static boolean RequestExit(){
        return s_exitPressed;
    }
    public static void BlockInput(){
        s_blockInput = true;
    }
}
