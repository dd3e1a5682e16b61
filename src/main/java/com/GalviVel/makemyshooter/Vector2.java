/*
 * Mutable 2D float vector used for screen and world positions. Normalize, RotateDeg and Scale
 * change the vector in place, while the static Plus, Minus and CreateVector return new vectors.
 * Clone gives a separate copy to use before an in-place change.
 */
package com.GalviVel.makemyshooter;

public class Vector2 {
    public static final Vector2 Zero = new Vector2(0,0);
    public static final Vector2 One = new Vector2(1,1);
    
    float X;
    float Y;

    Vector2(float mx, float my) {
        X = mx;
        Y = my;
    }

    // return copy
    public Vector2 Clone(){
        return new Vector2(X,Y);
    }

    public float GetMag(){
        return (float)Math.sqrt((X*X)+(Y*Y));
    }

    /**
     * A zero-length vector gives NaN components, since 0/0 in float is NaN.
     */
    public void Normalize(){
        float mag = GetMag();
        X /= mag;
        Y /= mag;
    }

    /**
     * Applies the standard rotation matrix, so (1,0) rotated by 90 becomes about (0,1).
     */
    public void RotateDeg(float deg) {
        float rad = deg * (float)(Math.PI/180);
        float cs = (float)Math.cos(rad);
        float sn = (float)Math.sin(rad);
        float oldX = X;
        float oldY = Y;
        X = (oldX * cs - oldY * sn);
        Y = (oldX * sn + oldY * cs);
    }

    public static Vector2 CreateVector(Vector2 vStart, Vector2 vEnd){
        return new Vector2(vEnd.X-vStart.X,vEnd.Y-vStart.Y);
    }

    public void Scale(float scale){
        X *= scale;
        Y *= scale;
    }

    public static Vector2 Plus(Vector2 vStart, Vector2 vEnd){
        return new Vector2(vEnd.X+vStart.X,vEnd.Y+vStart.Y);
    }

    /**
     * The argument order is the reverse of CreateVector: Minus(a, b) is a - b, while
     * CreateVector(a, b) is b - a.
     */
    public static Vector2 Minus(Vector2 vStart, Vector2 vEnd){
        return new Vector2(vStart.X-vEnd.X,vStart.Y-vEnd.Y);
    }
}
