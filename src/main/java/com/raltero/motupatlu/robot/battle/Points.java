package com.raltero.motupatlu.robot.battle;

import android.graphics.Canvas;

/** The popup of a picked-up coin, flying off to the left. */
public class Points {
	public float tempX, tempY;

	public Points(int x, int y, int type) {
		this.tempX = x;
		this.tempY = y;
	}

	public void display(Canvas canvas) {
		canvas.drawBitmap(LoadImage.coin, tempX, tempY, null);
		// It moves only when drawn, by 3% of the width each time, which is 24 px on an 800 px
		// screen.
		tempX -= ApplicationView.displayW * 0.03f;
	}
}
