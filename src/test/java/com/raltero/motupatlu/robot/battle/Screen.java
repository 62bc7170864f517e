package com.raltero.motupatlu.robot.battle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts AppActivity as a fresh process would and plays it: frames are drawn as AppThread draws
 * them, touches and keys are sent as a player sends them. The canvas records what each frame draws.
 */
public abstract class Screen {

	/** A canvas over a bitmap that also keeps the texts and bitmaps of the last frame. */
	static class Frame extends Canvas {
		final List<String> texts = new ArrayList<>();
		final List<Bitmap> bitmaps = new ArrayList<>();

		Frame(Bitmap bitmap) {
			super(bitmap);
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
			super.drawText(text, x, y, paint);
		}

		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			bitmaps.add(bitmap);
			super.drawBitmap(bitmap, left, top, paint);
		}

		@Override
		public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
			bitmaps.add(bitmap);
			super.drawBitmap(bitmap, src, dst, paint);
		}
	}

	ActivityController<AppActivity> controller;
	AppActivity activity;
	ApplicationView view;
	Bitmap shot;
	Frame frame;

	@Before
	public void start() {
		// The game keeps its state in statics; a new process starts them at their defaults.
		ApplicationView.isPlayingMode = ApplicationView.isexitpage = ApplicationView.isSettingPage = false;
		ApplicationView.isOptionPage = ApplicationView.isBackButtonPress = ApplicationView.isLevelFailed = false;
		ApplicationView.backmove = ApplicationView.resetGameLevel = ApplicationView.islevelCleared = false;
		ApplicationView.isUpdate = ApplicationView.isTouchEnable = MainPage.isHomeTouch = true;
		Options.isOptionTouch = false;
		ApplicationView.scorelist.clear();
		ApplicationView.lockcracklist.clear();
		// Reset so each test counts only its own shows.
		adnetwork.Interstitial.shown = 0;
		launch();
	}

	void launch() {
		// A second launch in one test first ends the earlier surface and its render loop.
		stop();
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		view = activity.view;
		view.surfaceCreated(view.getHolder());
		// A zero width or height here makes createBitmap throw.
		shot = Bitmap.createBitmap((int) ApplicationView.displayW, (int) ApplicationView.displayH, Bitmap.Config.ARGB_8888);
		frame = new Frame(shot);
	}

	/** Ends the surface, and with it the render loop, as a device does when the activity goes. */
	@After
	public void stop() {
		// Null when start has not yet launched anything, since launch calls stop first.
		if (view != null)
			view.surfaceDestroyed(view.getHolder());
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			// Clearing before each frame leaves only the last frame of the batch in texts and
			// bitmaps.
			frame.texts.clear();
			frame.bitmaps.clear();
			// Frames are drawn while holding the lock on ApplicationView.mSurfaceHolder, as a
			// drawing thread would; a null holder throws NullPointerException here.
			synchronized (ApplicationView.mSurfaceHolder) {
				view.onDraw(frame);
			}
		}
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// The event is recycled after dispatch, so handlers must not keep it.
		event.recycle();
	}

	/** A tap as a finger makes it: down, a frame or two with the finger on the screen, up. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// The frames in between let the game see the finger held down.
		frames(2);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Taps the middle of a bitmap drawn at (x, y). */
	void tapOn(Bitmap image, float x, float y) {
		// A 100x40 bitmap at (300, 200) is tapped at (350, 220).
		tap(x + image.getWidth() / 2f, y + image.getHeight() / 2f);
	}

	void playNinja() {
		tapOn(LoadImage.homeBtn, ApplicationView.displayW * .75f, ApplicationView.displayH * .28f);
	}

	void playHattori() {
		// With displayH 800 and a button 60 high, y is 200 + 90 = 290.
		tapOn(LoadImage.homeBtn, ApplicationView.displayW * .75f,
				(int) (ApplicationView.displayH * .25) + LoadImage.homeBtn.getHeight() * 3 / 2);
	}
}
