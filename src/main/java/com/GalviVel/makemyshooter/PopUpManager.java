/*
 * A stack of pop-ups. Only the last one pushed is updated and drawn, so those below it wait until
 * it is popped. LinkedList.removeLast throws NoSuchElementException when Pop is called on an empty
 * stack.
 */
package com.GalviVel.makemyshooter;

import java.util.LinkedList;

public class PopUpManager {
	static LinkedList<PopUp> s_popups = new LinkedList<PopUp>();
	public static void Update(float dt) {
		if(s_popups.size() > 0)
			s_popups.getLast().Update(dt);
	}
	
	public static void Draw(SpriteBatch sb) {
		if(s_popups.size() > 0)
			s_popups.getLast().Draw(sb);
	}
	
	public static boolean IsEmpty() {
		return s_popups.size() == 0;
	}
	
	public static void Push(PopUp p) {
		s_popups.addLast(p);
	}
	
	public static void Pop() {
		s_popups.removeLast();
	}
}
