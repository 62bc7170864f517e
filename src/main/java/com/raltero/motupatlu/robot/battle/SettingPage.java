/*
 * Draws the sound setting page and handles its touches: a lift on either menu bar sets isSoundOn
 * and closes the page, leaving the options page under it. A bar is drawn pressed while it is held
 * or when it matches the current setting.
 */
package com.raltero.motupatlu.robot.battle;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

/** The setting page, over the options page: sound on or off, the current choice pressed. */
public class SettingPage {

	boolean isOnPressed = false, isOffPressed = false;

	public void settingpageDraw(Canvas c) {
		QuitePage.drawPanel(c, R.string.sound);
		QuitePage.drawMenuButton(c, ApplicationView.isSoundOn || isOnPressed, R.string.sound_on, QuitePage.LEFT);
		QuitePage.drawMenuButton(c, !ApplicationView.isSoundOn || isOffPressed, R.string.sound_off, QuitePage.RIGHT);
	}

	public void settingtouch(MotionEvent event) {
		int x = (int) event.getX(), y = (int) event.getY();
		Rect on = QuitePage.menuRect(QuitePage.LEFT), off = QuitePage.menuRect(QuitePage.RIGHT);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			isOnPressed = on.contains(x, y);
			isOffPressed = off.contains(x, y);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			isOnPressed = false;
			isOffPressed = false;
			// A lift outside both bars keeps the page open and leaves the setting as it was.
			if (on.contains(x, y) || off.contains(x, y)) {
				ApplicationView.isSoundOn = on.contains(x, y);
				ApplicationView.isSettingPage = false;
			}
		}
	}
}
