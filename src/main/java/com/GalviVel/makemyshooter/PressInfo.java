/*
 * Plain record of one press: start and end positions, duration and whether it finished; it has no
 * behaviour.
 */
package com.GalviVel.makemyshooter;

class PressInfo {
	public Vector2 m_initalPos;
	public Vector2 m_finalPos;
	public float m_pressDuration;
	public boolean m_complete;
}
