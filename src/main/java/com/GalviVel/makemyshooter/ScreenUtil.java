/*
 * Maps positions between a game space of SCREEN_WIDTH by SCREEN_HEIGHT and the device's true pixel
 * size recorded by SetTrueWidthHeight. Both conversions use the ratio of game size to true size,
 * one multiplying and one dividing, so they undo each other.
 */
package com.GalviVel.makemyshooter;

public class ScreenUtil 
{
	public static int SCREEN_WIDTH = 800;
	public static int SCREEN_HEIGHT = 480;
	public static int TRUE_SCREEN_WIDTH = 800;
	public static int TRUE_SCREEN_HEIGHT = 480;

	public static void SetTrueWidthHeight(int trueScreenWidth, int trueScreenHeight)
	{
		TRUE_SCREEN_WIDTH = trueScreenWidth;
		TRUE_SCREEN_HEIGHT = trueScreenHeight;
	}

	public static Vector2 ConvertToGameSpace(Vector2 trueSpacePos)
	{
		// With a true width of 1600, xratio is 0.5, so a touch at x=800 maps to game x=400.
		float xratio = ((float)SCREEN_WIDTH / (float)TRUE_SCREEN_WIDTH);
		float yratio = ((float)SCREEN_HEIGHT / (float)TRUE_SCREEN_HEIGHT);

		return new Vector2(trueSpacePos.X * xratio, trueSpacePos.Y * yratio);
	}

	public static Vector2 ConvertToScreenSpace(Vector2 gameSpacePos)
	{
		float xratio = ((float)SCREEN_WIDTH / (float)TRUE_SCREEN_WIDTH);
		float yratio = ((float)SCREEN_HEIGHT / (float)TRUE_SCREEN_HEIGHT);

		return new Vector2(gameSpacePos.X / xratio, gameSpacePos.Y / yratio);
	}
}
