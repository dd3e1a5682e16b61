/*
 * Mutable RGBA colour with public float channels, a set of shared preset colours, binary
 * serialization and packing into an Android colour int. SerializeOut writes r, g, b, a as four
 * big-endian floats (16 bytes), and SerializeIn reads them back in that same order, so the two
 * must change together. ToARGB_4444 clamps each channel through ToByte before packing.
 */
package com.GalviVel.makemyshooter;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An RGBA colour with float channels from 0 to 1.
 */
public class Color
{
	public static final Color WHITE = new Color(1.0f, 1.0f, 1.0f, 1.0f);
	public static final Color BLACK = new Color(0.0f, 0.0f, 0.0f, 1.0f);
	public static final Color GRAY = new Color(0.5f, 0.5f, 0.5f, 1.0f);
	public static final Color DARKGRAY = new Color(0.25f, 0.25f, 0.25f, 1.0f);
	public static final Color LIGHTGRAY = new Color(0.75f, 0.75f, 0.75f, 1.0f);
	public static final Color RED = new Color(1.0f, 0.0f, 0.0f, 1.0f);
	public static final Color GREEN = new Color(0.0f, 1.0f, 0.0f, 1.0f);
	public static final Color BLUE = new Color(0.0f, 0.0f, 1.0f, 1.0f);
	public static final Color YELLOW = new Color(1.0f, 1.0f, 0.0f, 1.0f);
	public static final Color CYAN = new Color(0.0f, 1.0f, 1.0f, 1.0f);
	public static final Color MAGENTA = new Color(1.0f, 0.0f, 1.0f, 1.0f);
	public static final Color PURPLE = new Color(0.5f, 0.0f, 0.5f, 1.0f);
	public static final Color PINK = new Color(1.0f, 0.75f, 0.8f, 1.0f);
	public static final Color DARKBLUE = new Color(0.0f, 0.0f, 0.55f, 1.0f);
	public static final Color LIMEGREEN = new Color(0.2f, 0.8f, 0.2f, 1.0f);
	public static final Color FORESTGREEN = new Color(0.13f, 0.55f, 0.13f, 1.0f);

	public float r;
	public float g;
	public float b;
	public float a;

	public Color(float red, float green, float blue, float alpha)
	{
		r = red;
		g = green;
		b = blue;
		a = alpha;
	}

	/**
	 * Gives an independent copy; the presets are ordinary objects with public fields, so editing
	 * one in place changes it for every user.
	 */
	public Color Clone()
	{
		return new Color(r, g, b, a);
	}

	public void SerializeOut(DataOutputStream fout) throws IOException
	{
		fout.writeFloat(r);
		fout.writeFloat(g);
		fout.writeFloat(b);
		fout.writeFloat(a);
	}

	public void SerializeIn(DataInputStream fin) throws IOException
	{
		r = fin.readFloat();
		g = fin.readFloat();
		b = fin.readFloat();
		a = fin.readFloat();
	}

	/**
	 * The colour int that Bitmap.setPixel takes (0xAARRGGBB); an ARGB_4444 bitmap keeps its top
	 * four bits a channel.
	 */
	public int ToARGB_4444()
	{
		// Alpha lands in the top byte. For GRAY each colour channel becomes 128, giving
		// 0xFF808080, which is negative as an int because the alpha byte is 255.
		return (ToByte(a) << 24) | (ToByte(r) << 16) | (ToByte(g) << 8) | ToByte(b);
	}

	private static int ToByte(float channel)
	{
		// Out-of-range channels are clamped first: 1.2 gives 255, -0.1 gives 0, and 0.5 rounds
		// 127.5 up to 128.
		return Math.round(Math.max(0.0f, Math.min(1.0f, channel)) * 255.0f);
	}
}
