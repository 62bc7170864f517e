/*
 * Draws ApplicationView frame after frame on its own thread: each pass locks the surface canvas,
 * lets the view draw into it while holding the holder's monitor, and posts it, until
 * setRunning(false) is called.
 */
package com.raltero.motupatlu.robot.battle;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/** The render loop: draws ApplicationView onto its surface for as long as it is running. */
public class AppThread extends Thread {

	private SurfaceHolder surfaceHolder;
	private ApplicationView view;
	/**
	 * Volatile, so a stop set from another thread is seen and ends the loop after the current
	 * pass.
	 */
	private volatile boolean running = false;

	public AppThread() {
	}

	public AppThread(SurfaceHolder surfaceHolder, ApplicationView view) {
		this.surfaceHolder = surfaceHolder;
		this.view = view;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		while (running) {
			Canvas canvas = null;
			try {
				canvas = surfaceHolder.lockCanvas();
				if (canvas != null) {
					synchronized (surfaceHolder) {
						view.onDraw(canvas);
					}
				}
			} finally {
				if (canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}
}
