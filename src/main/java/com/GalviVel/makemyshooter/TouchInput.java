/*
 * Tracks up to two touches in two static slots, each holding a position, a pointer id and an
 * active flag. Index 0 and index 1 select a slot. Any other index makes GetId give 0 and GetPos
 * give null, and Disable and SetPos do nothing.
 */
package com.GalviVel.makemyshooter;

class TouchInput {
  	
	public static TouchInput s_input1 = new TouchInput();
    public static TouchInput s_input2 = new TouchInput();

    private Vector2 m_touchPos = new Vector2(0.0f, 0.0f);
    private int m_id = 0;
	private boolean m_active =false;
    
    static int GetId(int index)
    {
        if (index == 0)
        {
            return s_input1.m_id;
        }
        else if (index == 1)
        {
            return s_input2.m_id;
        }
        else
            return 0;
    }

    static Vector2 GetPos(int index)
    {
        if (index == 0)
        {
	        return s_input1.m_touchPos;
        }
        else if (index == 1)
        {
            return s_input2.m_touchPos;
        }
        return null;
    }
    
    /**
     * Slot 1 counts only when slot 0 is active, so if only slot 1 is active this still gives 0.
     */
    static int Count()
    {
        if (s_input1.m_active == false)
        {
	        return 0;
        }
	    if (s_input2.m_active == false)
	    {
	        return 1;
	    }
    	return 2;
    }

    static int MaxTouch()
    {
	    return 2;
    }

    /**
     * Only the active flag is cleared; the position and id stay as they were.
     */
    static void Disable(int index)
    {
        if (index == 0)
        {
            s_input1.m_active = false;
        }
        if (index == 1)
        {
            s_input2.m_active = false;
        }
    }

    static void SetPos(int index, Vector2 vPos, int id)
    {
        if (index  == 0)
        {
            s_input1.m_active = true;
            // Keeps the caller's Vector2 reference, so later changes to that object show through
            // GetPos.
            s_input1.m_touchPos = vPos;
            s_input1.m_id = id;
        }
        if (index  == 1)
        {
            s_input2.m_active = true;
            s_input2.m_touchPos = vPos;
            s_input2.m_id = id;
        }
    }
};
