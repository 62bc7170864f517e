package com.raltero.motupatlu.robot.battle;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * A path tile, or a pickup when it has no image: index 0 is a coin, 1 a diamond and 2 a
 * skateboard.
 */
public class Wall extends GameObject {
	public int index;
	public Rect wallRect;

	public Wall(Bitmap image, int x, int y, int width, int height, int index, Rect wallRect) {
		this(x, y, width, height, index, wallRect);
		// The pickup constructor leaves image null, which is what marks a pickup.
		this.image = image;
	}

	public Wall(int x, int y, int width, int height, int index, Rect wallRect) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.index = index;
		this.wallRect = wallRect;
	}
}
