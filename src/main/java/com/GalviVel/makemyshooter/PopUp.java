/*
 * Base for modal pop-ups; PopUpManager updates and draws only the topmost one.
 */
package com.GalviVel.makemyshooter;

abstract class PopUp {
	abstract public void Update(float dt);
	abstract public void Draw(SpriteBatch sb);
}
