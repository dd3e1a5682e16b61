/*
 * Contract for scenes drawn behind the UI: Init and ShutDown bracket their use, with per-frame
 * Update and Draw.
 */
package com.GalviVel.makemyshooter;

public interface Metro_UI_Background_Display 
{
	void Init();
	void ShutDown();
	void 	Update( float dt );
	void Draw( SpriteBatch sb );

};
