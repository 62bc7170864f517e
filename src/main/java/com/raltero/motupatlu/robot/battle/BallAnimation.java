package com.raltero.motupatlu.robot.battle;

import android.graphics.Bitmap;

/** The burst, or one of its eight pieces thrown on its own projectile path. */
public class BallAnimation {
	public float animx, animy;
	float vx, vy;

	/**
	 * Velocity stays zero, so projectile_loop does not move this one.
	 */
	public BallAnimation(Bitmap img, int x, int y) {
		this.animx = x;
		this.animy = y;
	}

	// piece i leaves at i eighths of a full turn, with an upward push
	public BallAnimation(int x, int y, int index) {
		this.animx = x;
		this.animy = y;
		// Piece 2 has angle pi/2, so vx is 0 and vy is -2v, straight up. Piece 6 has vx 0 and vy
		// 0, so it only falls.
		double angle = Math.PI * 2 * index / 8;
		float v = ApplicationView.blockW * 0.2f;
		vx = (float) (v * Math.cos(angle));
		vy = (float) (-v * Math.sin(angle)) - v;
	}

	public void projectile_loop() {
		animx += vx;
		animy += vy;
		// Each frame, gravity adds 2% of a block's height to the fall.
		vy += ApplicationView.blockH * 0.02f;
	}
}
