package com.GalviVel.makemyshooter;

/**
 * Tracks the state of one touch drag.
 */
class DragInfo
{
	//inital position
	public Vector2 m_initalPos;
	//last position
	public Vector2 m_lastPos;
	//final position
	public Vector2 m_finalPos;
	//how long it has been pressed
	public float m_pressDuration;
	//Whether its been released yet
	public boolean m_released;
}
