/*
 * Draws the pause page and handles its touches: a press marks the button under the finger, and
 * only a lift that is still inside a button acts, so sliding off cancels it. Resume clears the
 * pause and lets updates and touches go on; home ends the run and shows the home page. Both
 * buttons sit in QuitePage's image row, with home to the right of the middle.
 */
package com.raltero.motupatlu.robot.battle;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

/** The pause page, shown over a frozen run: resume goes on, home goes to the home page. */
public class BackButtonPress {

	boolean isResumePressed = false, isHomePressed = false;

	public void drawbutton(Canvas c) {
		QuitePage.drawPanel(c, R.string.paused);
		// Resume has no pressed image of its own, so it is drawn faded while held.
		QuitePage.drawImageButton(c, LoadImage.pause, isResumePressed, resumeRect().left, resumeRect().top);
		c.drawBitmap(isHomePressed ? LoadImage.home1 : LoadImage.home, homeRect().left, homeRect().top, null);
	}

	public void backtouch(MotionEvent event) {
		int x = (int) event.getX(), y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			isResumePressed = resumeRect().contains(x, y);
			isHomePressed = homeRect().contains(x, y);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			isResumePressed = false;
			isHomePressed = false;
			if (resumeRect().contains(x, y)) {
				ApplicationView.isBackButtonPress = false;
				ApplicationView.isUpdate = true;
				ApplicationView.isTouchEnable = true;
			} else if (homeRect().contains(x, y)) {
				ApplicationView.isPlayingMode = false;
				ApplicationView.ishomepage = true;
				ApplicationView.isBackButtonPress = false;
			}
		}
	}

	private Rect resumeRect() {
		return QuitePage.imageRect(LoadImage.pause, true);
	}

	private Rect homeRect() {
		return QuitePage.imageRect(LoadImage.home, false);
	}
}
