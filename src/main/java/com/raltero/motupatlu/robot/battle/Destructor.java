package com.raltero.motupatlu.robot.battle;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** An obstacle of kind index (0 to 3); isCollide marks one that has already hit the player. */
public class Destructor extends GameObject {
	public int index;
	public Rect desRect;
	public boolean isCollide = false;

	/**
	 * desRect is kept as passed in; it is not derived from x, y, width and height.
	 */
	public Destructor(Bitmap image, int x, int y, int width, int height, int index, Rect desRect) {
		this.image = image;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.index = index;
		this.desRect = desRect;
	}
}
