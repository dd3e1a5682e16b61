/*
 * A boolean result that is already available; IsCompleted always gives true.
 */
package com.GalviVel.makemyshooter;

class Task_boolean {
	
	boolean m_value = false;
	
	public Task_boolean(boolean val) {
		m_value = val;
	}
	
	public boolean IsCompleted() {
		return true;
	}
	public boolean Result() {
		return m_value;
	}
}
