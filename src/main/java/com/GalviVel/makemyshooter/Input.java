/*
 * Turns one pointer source's per-frame pressed state and position into taps (PressInfo) and drags
 * (DragInfo). The base IsPressed and GetPos return false and zero, so real input comes from
 * overrides. Clear and Update run once per frame in that order, so a completed tap lasts one
 * frame; a drag lives until its release has been seen by one Update.
 */
package com.GalviVel.makemyshooter;

class Input {
    public PressInfo m_activePress =null;
    public DragInfo m_activeDrag=null;

    boolean m_lastPressed = false;
    boolean m_pressStarted = false;
    Vector2 m_pressStartPos = Vector2.Zero;
    public Vector2 m_pressCurrentPos = Vector2.Zero;
    /**
     * Seconds the current press has been held; it is reset to 0 on any unpressed frame.
     */
    float m_pressDuration = 0f;

    public boolean IsPressed() {
        return false;
    }

    public Vector2 GetPos() {
        return Vector2.Zero;
    }

    public boolean IsActive() {
        return false;
    }

    public int GetId() {
        return 0;
    }

    public void Draw(SpriteBatch sb) {

    }

    /**
     * Drags are left alone here; Update drops them only after they are marked released.
     */
    public void Clear() {
        m_pressStarted = false;
        m_activePress = null;
    }

    public void Update(float dt) {
        boolean pressed = IsPressed();
        // A drag released during the previous Update is discarded now, so a released drag stays
        // visible for exactly one frame.
        if (m_activeDrag != null && m_activeDrag.m_released == true) {
            m_activeDrag = null;
        }

        Vector2 vScreenInputPos = GetPos();
        if (pressed != m_lastPressed) {
            if (pressed == true) {
                m_pressStartPos = vScreenInputPos;
                m_pressStarted = true;
            } else {

                // A release with no drag yields a completed tap holding its start position, end
                // position and duration.
                if (m_activeDrag == null) {
                    if (m_activePress == null) {
                        m_activePress = new PressInfo();
                        m_activePress.m_initalPos = m_pressStartPos;
                        m_activePress.m_finalPos = vScreenInputPos;
                        m_activePress.m_pressDuration = m_pressDuration;
                    }
                    m_activePress.m_complete = true;
                    m_pressCurrentPos = vScreenInputPos;
                }

                if (m_activeDrag != null) {
                    m_activeDrag.m_released = true;
                }
            }
        }

        if (pressed == true) {
            if (m_activeDrag != null) {
                m_activeDrag.m_lastPos = m_activeDrag.m_finalPos;
                m_activeDrag.m_finalPos = vScreenInputPos;
                m_activeDrag.m_pressDuration += dt;

            } else {
                // A drag starts when the pointer moves more than 32 units within the first 0.25 s,
                // or when the press is held longer than 0.5 s. For example, a press at (100,100)
                // that is at (140,100) after 0.1 s has moved 40 and starts a drag. Between 0.25
                // and 0.5 s nothing starts. The first pressed frame is skipped because
                // m_lastPressed is still false.
                if (m_pressDuration < 0.25f && m_lastPressed) {

                    Vector2 vDist = Vector2.Minus(vScreenInputPos, m_pressStartPos);
                    if (vDist.GetMag() > 32) {
                        m_activeDrag = new DragInfo();
                        m_activeDrag.m_initalPos = m_pressStartPos;
                        m_activeDrag.m_lastPos = m_pressStartPos;
                        m_activeDrag.m_finalPos = vScreenInputPos;
                        m_activeDrag.m_pressDuration = m_pressDuration;
                        m_activeDrag.m_released = false;
                    }
                } else if (m_pressDuration > 0.5f) {
                    m_activeDrag = new DragInfo();
                    m_activeDrag.m_initalPos = m_pressStartPos;
                    m_activeDrag.m_lastPos = m_pressStartPos;
                    m_activeDrag.m_finalPos = vScreenInputPos;
                    m_activeDrag.m_pressDuration = m_pressDuration;
                    m_activeDrag.m_released = false;
                }
            }
            m_pressCurrentPos = vScreenInputPos;
            // Duration is added after the checks, so it reads 0 on the first pressed frame.
            m_pressDuration += dt;
        } else {
            m_pressDuration = 0f;
        }
        m_lastPressed = pressed;
    }

    public boolean IsPressedDown() {

        // True while held, or for the frame a completed tap exists.
        return m_lastPressed || m_activePress != null;
    }

}
