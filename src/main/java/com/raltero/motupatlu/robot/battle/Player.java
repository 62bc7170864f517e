package com.raltero.motupatlu.robot.battle;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** The runner: falls under gravity, jumps on request, and keeps its hit box in playerRect. */
public class Player extends GameObject {
	public Rect playerRect;
	private double speedY = 0;
	private final int maxFallSpeed;

	public Player(Bitmap image, int scrollspeed, int speedAdjust) {
		this.image = image;
		// Falls never go faster than this many pixels per frame.
		this.maxFallSpeed = scrollspeed + speedAdjust;
		updateRect();
	}

	/**
	 * One frame of vertical motion. A jump sets the speed to jumpSpeed upwards; gravity is then
	 * added and the fall is capped at maxFallSpeed.
	 */
	public void update(boolean jump, double gravity, int jumpSpeed) {
		if (jump)
			speedY = -jumpSpeed;
		// With jumpSpeed 20 and gravity 1, the first frame gives a speed of -19, so the runner
		// rises 19 px.
		speedY = Math.min(speedY + gravity, maxFallSpeed);
		// The cast drops the fraction, so any speed between -1 and 1 moves nothing; for example
		// 0.5 from rest leaves y as it is.
		y += (int) speedY;
		updateRect();
	}

	// one run-sheet frame wide and as tall as the current image, so lying down lowers the top
	private void updateRect() {
		playerRect = new Rect(x, y, x + LoadImage.player.getWidth() / ApplicationView.totalframe,
				y + image.getHeight());
	}
}
