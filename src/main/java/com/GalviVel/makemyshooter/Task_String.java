/*
 * A String result that is already available; IsCompleted always gives true.
 */
package com.GalviVel.makemyshooter;

class Task_String {
	
	String m_value = null;
	
	public Task_String(String val) {
		m_value = val;
	}
	
	public boolean IsCompleted() {
		return true;
	}
	public String Result() {
		return m_value;
	}
}
