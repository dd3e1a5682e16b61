/*
 * Records which tutorials are done as a set, held in a map whose keys map to themselves. Saving
 * writes a version, a count and each completed enum name. Loading maps the names back through
 * stringMap and drops any name it does not know. When s_enabled is false, HasCompleted reports
 * every tutorial as done, whatever the set holds.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Tutorial {
	enum TutorialType {
		kMakeAPlayer,
		kMakeAPlayer_DrawGraphics,
		kMakeAPlayer_MakeWeapon,
		kMakeAPlayer_MakeWeapon_DrawGraphics,

		kDrawSprite,
		kMakeEnemies,
		kMakeEnemies_DrawGraphics,
		kMakeAnimation,
		kPlayStart,
		kGame_HowToPlay,
		};
		
		final static int VERSION = 1;
		
		/**
		 * A lookup from each constant's name to the constant, filled once when the class loads.
		 */
		public static final Map<String, TutorialType> stringMap = new HashMap<String, TutorialType>();
		static {
		    for (TutorialType value : TutorialType.values() ) {
		        stringMap.put(value.toString(), value);
		    }
		}

		
		public static void SerializeOut(DataOutputStream fout) throws IOException {
			
			fout.writeInt(VERSION);
			fout.writeInt(s_data.size());
			
			// HashMap order is unspecified; loading does not depend on the order.
			for ( TutorialType tut : s_data.keySet()) {
				fout.writeUTF(tut.toString());
			}
		}
		
		public static void SerializeIn(DataInputStream fin) throws IOException, SerializationException {
			
			int version = fin.readInt();
			
			if (version > VERSION) {
				throw new SerializationVersionException("Tutorial", VERSION, version);
			}
			
			// The set is replaced before the count is read, so a read that fails after this point
			// leaves it empty or partly filled.
			s_data = new HashMap<TutorialType, TutorialType>();
			
			int count = fin.readInt();
			for (int i = 0; i  < count;++i) {
				String key = fin.readUTF();
				try {
					// Unknown names give null from the map and are skipped.
					TutorialType val = stringMap.get(key);
					if (val != null)
						s_data.put(val,  val);
				} catch (Exception e) {
				;
			}
			}
		}
		
		public static boolean HasCompleted(TutorialType t) {
			return s_enabled ? (s_data.containsKey(t)) : true;
		}
		
		/**
		 * Marking a tutorial done twice leaves a single entry.
		 */
		public static void SetCompleted(TutorialType t) {
			if (!s_data.containsKey(t)) {
				s_data.put(t, t);
			}
		}
		
	static HashMap<TutorialType, TutorialType> s_data = new HashMap<TutorialType, TutorialType>();
	
	static boolean s_enabled = true;

	public static void DrawTutorialText(SpriteBatch sb, String text) {
		// A 500x75 box centred across the screen, with its top 100 px above the bottom; with an
		// 800 px width its left edge is at 150. The text area is inset 15 px on every side, giving
		// 470x45.
		Rectangle displayBox = new Rectangle(ScreenUtil.SCREEN_WIDTH / 2 - 250, ScreenUtil.SCREEN_HEIGHT - 100, 500.0f, 75.0f);
		PrimDraw.DrawBlock(sb, displayBox, Color.LIGHTGRAY);
		Rectangle textBox = new Rectangle(displayBox.X + 15, displayBox.Y + 15, displayBox.Width - 30, displayBox.Height - 30);
		PrimDraw.DrawTextScaledWW(textBox, PrimDraw.TextHJustification.kCenterJustification, PrimDraw.TextVJustification.kCenterJustification, 0.75f, sb, 
				text, Color.WHITE, Color.BLACK);
	}

}
