package com.raltero.motupatlu.robot.battle;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** An image drawn twice side by side and scrolled right to left without end. */
public class ScrollImage {
	Bitmap image;
	float speed, x;
	int y;

	public ScrollImage(Bitmap image, float speed, int x, int y) {
		this.image = image;
		this.speed = speed;
		this.x = x;
		this.y = y;
	}

	public void rightToLeft(Canvas canvas) {
		canvas.drawBitmap(image, x, y, null);
		// The two copies span x to x plus twice the width. They fill the screen only if the image
		// is at least as wide as the screen.
		canvas.drawBitmap(image, x + image.getWidth(), y, null);
		// the ground stands still while the run is frozen
		if (ApplicationView.isUpdate)
			x -= speed;
		// This is a single wrap by one width, so speed must stay below the width. With width 1000
		// and speed 12, -996 goes to -1008 and then to -8, so the scroll does not jump.
		if (x <= -image.getWidth())
			x += image.getWidth();
	}
}
