/*
 * Plain holder of a position, size and bitmap for one drawable object.
 */
package com.raltero.motupatlu.robot.battle;

import android.graphics.Bitmap;

public class GameObject{
	public int x;
	public int y;
	public int height;
	public int width;
	public Bitmap image;
}
