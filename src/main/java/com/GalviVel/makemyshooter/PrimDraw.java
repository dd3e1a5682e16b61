/*
 * Static drawing helpers over SpriteBatch, with one FontSprite set by Init. Every text method ends
 * in one of the DrawTextScaled overloads or in DrawTextScaledWW. These catch any Exception, so a
 * missing font or bad text draws nothing instead of throwing. The font is given only text,
 * position and scale; the color and shadowColor arguments are not passed on.
 */
package com.GalviVel.makemyshooter;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PrimDraw 
{	
	static FontSprite s_font;
	
	public static void Init(FontSprite spritFont)
	{
		s_font = spritFont;
	}

	public static void FillScreen(SpriteBatch batch, float alpha) {
    }
    
    public static void DrawBlock(SpriteBatch batch, Rectangle rect, Color color)
    {
    	batch.DrawRect(rect, color);
    }
    
    public static void DrawBlock(SpriteBatch batch, Rectangle rect, Color color, float sort)
    {
    	batch.DrawRect(rect, color);
    }
    
    public static void DrawLine(SpriteBatch batch, float width, Color color, Vector2 point1, Vector2 point2)
    {
    	batch.DrawLine(point1, point2, width, color);
    }

    public static void DrawRectangle(SpriteBatch batch, float width, Color color, Rectangle rect)
    {
    	batch.DrawOutlineRect(rect, width, color);
    }

    public static void DrawProgressRectangle(SpriteBatch batch, float width, Color color, Rectangle rect, float progress)
    {
	}


    /**
     * Draws with pos as the top-left corner, without justification or scaling.
     */
    public static void DrawTextScaled(float scale, SpriteBatch batch, String textinput, Vector2 pos, Color color, Color shadowColor)
    {
    	try {
	        String text = SanitizeText(textinput);
	        
	        s_font.DrawText(batch, text, pos);
    	}
    	catch (Exception e)
    	{}
        
    }
    public static String SanitizeText(String s) {
    	return s;
    }

    public static void DrawTextScaled(float scale, SpriteBatch batch, String text, Vector2 pos, Color color)
    {
        DrawTextScaled(scale, batch, text, pos, color, Color.BLACK);
    }

    public static void DrawText(SpriteBatch batch, String text, Vector2 pos, Color color)
    {
    	DrawText(batch, text, pos, color, Color.BLACK);
    }

    public static void DrawText(SpriteBatch batch, String text, Vector2 pos, Color color, Color shadowColor)
    {
        DrawTextScaled(1.0f, batch, text, pos, color, shadowColor);
    }

    /**
     * One wrapped line with its measured width and height at the requested scale.
     */
    static class TextLine {
    	public TextLine(String t, float width, float height) {
    		text = t;
    		vSize = new Vector2(width, height);
    	}
    	public String text;
    	public Vector2 vSize;
    }
  
    /**
     * Greedy word wrap inside area, splitting on single spaces. Each line is then placed by the
     * two justifications.
     */
    public static void DrawTextScaledWW(Rectangle area, TextHJustification hJustification, TextVJustification vJustification, float scale, SpriteBatch batch, String textinput, Color color, Color shadowColor)
    {
    	try {
	    	Rectangle bounds = area;
	    	String text = SanitizeText(textinput);
	    	List<TextLine> lines = new LinkedList<TextLine>();
	    	String[] segments = { text };
	    	
	    	float width = 0;
	    	float height = 0;
	    	
	    	String lineText = "";
	    	for(String s : segments)
	    	{
	    		String[] words = s.split(" ");
	    		for(String word : words)
	    		{	
	    			String wordM = word; 
	    			// After the first word of a line, the word is measured with its leading space
	    			// so the gap counts toward the width.
	    			if(width > 0)
	    				wordM = " " + word;
	    			Vector2 size = s_font.MeasureString(wordM);
	    			size.X *= scale;
	    			size.Y *= scale;
	    			
	    			if(height < size.Y)
	    				height = size.Y;
	    			
	    			// A line's first word is always placed, even when it is wider than the box.
	    			if(width == 0)
	    			{
	    				width = size.X;
	    				lineText += word;
	    			}
	    			else
	    			{	
	    				// Example: box width 100, line width 80, and " word" measuring 30 give 110
	    				// > 100, so the line is stored and "word" starts the next, measured
	    				// without its space.
	    				if(size.X + width > bounds.Width)
	    				{
	    					lines.add(new TextLine(lineText, width, height));
	    	    			size = s_font.MeasureString(word);
	    	    			size.X *= scale;
	    	    			size.Y *= scale;
	    	    			width = size.X;
	    	    			height = size.Y;
	    	    			lineText = word;
	    				}
	    				else
	    				{
	    					width += size.X;
	    					lineText += " " + word;
	    				}
	    			}
	    		}
	    	}
	    	// The last line is always added, so empty text yields one empty line.
	    	lines.add(new TextLine(lineText, width, height));
	    	
	    	Vector2 pos = new Vector2(bounds.X, bounds.Y);
	    	
	    	if(vJustification == TextVJustification.kBottomJustification)
	    	{
	    		// Bottom starts at the box's lower edge and moves up one line before each draw, so
	    		// the lines are drawn last first.
	    		pos.Y += bounds.Height;
	    		Collections.reverse(lines);
	    	}
	    	else
	    	if(vJustification == TextVJustification.kCenterJustification)
	    	{
	    		float totalHeight = 0;
	    		for(TextLine tl : lines)
	    		{
	    			totalHeight += tl.vSize.Y;
	    		}
	    		
	    		// Centring starts half the total height above the middle. Example: box Y 0, height
	    		// 100, two lines of 20 give a start at 30.
	    		pos.Y += (bounds.Height) / 2.f;
	    		pos.Y -= totalHeight / 2.f;
	    	}
	    	
	    	for(TextLine tl : lines)
	    	{
	    		if(hJustification == TextHJustification.kRightJustification)
	    		{
	    			// Each line is justified horizontally by its own width.
	    			pos.X = bounds.X + bounds.Width - tl.vSize.X;
	    		}
	    		else
	    		if(hJustification == TextHJustification.kLeftJustification)
	    		{
	    			pos.X = bounds.X;
	    		}
	    		else
	    		{
	    			pos.X = bounds.X + bounds.Width / 2.f - tl.vSize.X / 2.f;
	    		}
	    		
	    		
	    		if(vJustification == TextVJustification.kBottomJustification)
		    		pos.Y -= tl.vSize.Y;

	    		s_font.DrawText(batch, tl.text, pos, scale, false);
	    		
	    		// Top and centre move down after each line, while bottom moved up before it.
	    		if(vJustification == TextVJustification.kTopJustification || vJustification == TextVJustification.kCenterJustification)
		    		pos.Y += tl.vSize.Y;
	    		
	    	
	    	}
    	}
    	catch (Exception e)
    	{}
    
    }
    
    /**
     * pos is an anchor: left or top leave it as is, centre subtracts half the size, right or
     * bottom subtract the full size. Example: 120x20 text centred on (400,100) is drawn from
     * (340,90).
     */
    public static void DrawTextScaled(TextHJustification hJustification, TextVJustification vJustification, float scale, SpriteBatch batch, String textinput, Vector2 pos, Color color, Color shadowColor)
    {
    	try {
	    	
	        String text = SanitizeText(textinput);
	        Vector2 spacing = s_font.MeasureString(text);
	        spacing.X *= scale;
	        spacing.Y *= scale;
	        if (hJustification == TextHJustification.kLeftJustification) {
	        	spacing.X = 0;
	        }
	        if (hJustification == TextHJustification.kRightJustification) {
	        	spacing.X *= 2;
	        }
	        if (vJustification == TextVJustification.kTopJustification) {
	        	spacing.Y = 0;
	        }
	        if (vJustification == TextVJustification.kBottomJustification) {
	        	spacing.Y *= 2;
	        }
	        Vector2 newPos = new Vector2(pos.X - spacing.X / 2, pos.Y - spacing.Y / 2);
	        
	        s_font.DrawText(batch, text, newPos, scale, false);
    	}
    	catch (Exception e)
    	{}
    }

    public static void DrawTextScaled(TextHJustification hJustification, TextVJustification vJustification, float scale, SpriteBatch batch, String text, Vector2 pos, Color color)
    {
        DrawTextScaled(hJustification, vJustification, scale, batch, text, pos, color, Color.BLACK);
    }

    public static void DrawText(TextHJustification hJustification, TextVJustification vJustification, SpriteBatch batch, String text, Vector2 pos, Color color)
    {
    	DrawText(hJustification, vJustification, batch, text, pos, color, Color.BLACK);
    }

    public static void DrawText(TextHJustification hJustification, TextVJustification vJustification, SpriteBatch batch, String text, Vector2 pos, Color color, Color shadowColor)
    {
        DrawTextScaled(hJustification, vJustification, 1.0f, batch, text, pos, color, shadowColor);
    }

    public enum TextHJustification {
    	kLeftJustification,
    	kRightJustification,
    	kCenterJustification
    }
    
    public enum TextVJustification {
    	kTopJustification,
    	kBottomJustification,
    	kCenterJustification
    }

}
