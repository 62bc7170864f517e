/*
 * Draws the options page and handles its touches while isOptionTouch is set; a press marks a
 * button and a lift inside it acts. The sound button raises isSettingPage so the setting page is
 * drawn over this one, and home hands touches back to the home page.
 */
package com.raltero.motupatlu.robot.battle;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

/** The options page: the sound button opens the setting page, home closes the page. */
public class Options {

	/**
	 * Gate for optionTouch: while it is false every event is ignored, and the home button clears
	 * it again.
	 */
	static boolean isOptionTouch = false;

	boolean isSoundPressed = false, isHomePressed = false;

	public void drawOptionPage(Canvas c) {
		QuitePage.drawPanel(c, R.string.options);
		QuitePage.drawImageButton(c, LoadImage.soundon, isSoundPressed, soundRect().left, soundRect().top);
		c.drawBitmap(isHomePressed ? LoadImage.home1 : LoadImage.home, homeRect().left, homeRect().top, null);
	}

	public void optionTouch(MotionEvent event) {
		if (!isOptionTouch)
			return;
		int x = (int) event.getX(), y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			isSoundPressed = soundRect().contains(x, y);
			isHomePressed = homeRect().contains(x, y);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			isSoundPressed = false;
			isHomePressed = false;
			if (soundRect().contains(x, y)) {
				ApplicationView.isSettingPage = true;
			} else if (homeRect().contains(x, y)) {
				// hands the touches back to the home page
				ApplicationView.isOptionPage = false;
				isOptionTouch = false;
				MainPage.isHomeTouch = true;
			}
		}
	}

	private Rect soundRect() {
		return QuitePage.imageRect(LoadImage.soundon, true);
	}

	private Rect homeRect() {
		return QuitePage.imageRect(LoadImage.home, false);
	}
}
