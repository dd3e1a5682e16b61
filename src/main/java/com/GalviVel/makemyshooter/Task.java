/*
 * Holds a value known when it is created, so IsCompleted always reports true.
 */
package com.GalviVel.makemyshooter;

public class Task<T> {
	
	T m_value = null;
	
	public Task(T val) {
		m_value = val;
	}
	
	public boolean IsCompleted() {
		return true;
	}
	public T Result() {
		return m_value;
	}
}
