/*
 * Axis-aligned rectangle stored as a corner (X, Y) plus a size, used for overlap tests and for its
 * midpoint; One is the unit square at the origin.
 */
package com.GalviVel.makemyshooter;

public class Rectangle
{
	float X;
    float Y;
    float Width;
    float Height;
    
    public static final Rectangle One = new Rectangle(0.0f, 0.0f, 1.0f, 1.0f);
    
    public Rectangle(float mx, float my, float mw, float mh) 
    {
    	X = mx;
    	Y = my;
    	Width = mw;
    	Height = mh;
    }
    
    /**
     * Each axis passes if the other rectangle's near edge or far edge lies inside this span, or if
     * it reaches past both ends; both axes must pass. Edges are inclusive, so X=0,W=10 against
     * X=10,W=5 counts as touching and returns true.
     */
    public boolean Intersects (Rectangle collisionRect)
    {
    	return ((collisionRect.X >= X && collisionRect.X <= X + Width) || 
    			(collisionRect.X + collisionRect.Width >= X && collisionRect.X + collisionRect.Width <= X + Width) ||
    			(collisionRect.X < X && collisionRect.X + collisionRect.Width > X + Width)) &&
    			
    		   ((collisionRect.Y >= Y && collisionRect.Y <= Y + Height) ||
    			(collisionRect.Y + collisionRect.Height >= Y && collisionRect.Y + collisionRect.Height <= Y + Height) ||
    			(collisionRect.Y < Y && collisionRect.Y + collisionRect.Height > Y + Height));
    }
    
    public Vector2 Center()
    {
    	return new Vector2(X + Width / 2.0f, Y + Height / 2.0f);
    }
}
