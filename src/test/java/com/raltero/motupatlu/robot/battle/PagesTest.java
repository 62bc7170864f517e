/*
 * Robolectric tests of the pages drawn over a run or the home page: pause and resume, back over
 * the level-failed panel, the exit question, the options and sound settings, and leaving the app
 * mid-run. Taps are aimed at the button rectangles as QuitePage places them, so moving a button
 * means changing these helpers as well.
 */
package com.raltero.motupatlu.robot.battle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesTest extends Screen {

	void tapMenu(float left) {
		tapOn(LoadImage.menubar, ApplicationView.displayW * left, ApplicationView.displayH * QuitePage.ROW);
	}

	/** The image buttons of the pause and options pages: left of the middle, and home right of it. */
	void tapLeftImage(android.graphics.Bitmap image) {
		// Matches QuitePage.imageRect for a left button: its right edge at 45% of the width and
		// its top at 60% of the height.
		tapOn(image, ApplicationView.displayW * 0.45f - image.getWidth(), ApplicationView.displayH * 0.6f);
	}

	void tapHome() {
		tapOn(LoadImage.home, ApplicationView.displayW * 0.55f, ApplicationView.displayH * 0.6f);
	}

	@Test
	public void backDuringARunPausesItUntilResumeOrHome() {
		playNinja();
		frames(10);
		back();
		frames(1);
		assertTrue(frame.texts.contains("Paused"));
		// Snapshot taken while paused; twenty more frames must leave the distance and the runner's
		// height unchanged, since isUpdate is off.
		int distance = ApplicationView.distance, y = ApplicationView.player.y;
		frames(20);
		assertEquals(distance, ApplicationView.distance);
		assertEquals(y, ApplicationView.player.y);
		tapLeftImage(LoadImage.pause);
		frames(20);
		assertFalse(ApplicationView.isBackButtonPress);
		assertTrue(ApplicationView.distance > distance);
		back();
		frames(1);
		tapHome();
		assertTrue(ApplicationView.ishomepage && !ApplicationView.isPlayingMode);
		assertTrue(frame.texts.contains("Ninja"));
	}

	@Test
	public void backOnTheLevelFailedPanelLeavesRetryWorking() {
		playNinja();
		frames(60);
		// Moves the first obstacle onto the runner, so with no lives the next frames fail the
		// level.
		ApplicationView.destructorList.get(0).x = ApplicationView.player.x;
		frames(41);
		assertTrue(ApplicationView.isLevelFailed);
		back();
		frames(1);
		// The panel slides in, so the retry button's top is offset by slideY; back over the panel
		// is ignored, so retry still restarts the run.
		tapOn(LoadImage.retry, ApplicationView.displayW * 0.55f, ApplicationView.displayH * 0.6f - view.lf.slideY);
		frames(40);
		assertTrue(ApplicationView.isPlayingMode && !ApplicationView.ishomepage && !ApplicationView.isLevelFailed);
	}

	@Test
	public void backOnTheHomePageAsksToExit() {
		float w = ApplicationView.displayW, h = ApplicationView.displayH;
		back();
		frames(1);
		assertTrue(frame.texts.contains("Exit the game?"));
		// a press that leaves the button before it lifts does nothing
		touch(MotionEvent.ACTION_DOWN, w * QuitePage.RIGHT + 5, h * QuitePage.ROW + 5);
		touch(MotionEvent.ACTION_UP, w / 2, h * 0.95f);
		assertTrue(ApplicationView.isexitpage);
		tapMenu(QuitePage.RIGHT);
		assertFalse(ApplicationView.isexitpage);
		assertFalse(activity.isFinishing());
		back();
		tapMenu(QuitePage.LEFT);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void optionsTurnTheSoundOffAndCloseBackHome() {
		float w = ApplicationView.displayW, h = ApplicationView.displayH;
		// Options is one and a half option heights below the column's top, between more apps and
		// share.
		tapOn(LoadImage.option, w * .02f, h * .3f + LoadImage.option.getHeight() * 1.5f);
		assertTrue(frame.texts.contains("Options"));
		tapLeftImage(LoadImage.soundon);
		assertTrue(frame.texts.contains("Sound off"));
		tapMenu(QuitePage.RIGHT);
		assertFalse(ApplicationView.isSoundOn);
		assertFalse(ApplicationView.isSettingPage);
		tapHome();
		assertFalse(ApplicationView.isOptionPage);
		playNinja();
		assertTrue(ApplicationView.isPlayingMode);
		frames(60);
		// Clears the recorded plays so the check below sees only what the jump played.
		shadowOf(Audio.soundPool).clearPlayed();
		int ground = ApplicationView.player.y;
		tap(w * 0.6f, h * 0.5f);
		assertTrue(ApplicationView.player.y < ground);
		// With sound off the jump still lifts the runner but plays nothing.
		assertFalse(shadowOf(Audio.soundPool).wasResourcePlayed(R.raw.jump));
	}

	@Test
	public void leavingTheAppEndsARunOnTheHomePage() {
		playNinja();
		frames(10);
		// Pausing the activity runs onPause, which cleans up the view; the run must end on the
		// home page.
		controller.pause();
		frames(1);
		assertTrue(ApplicationView.ishomepage && !ApplicationView.isPlayingMode);
		assertTrue(frame.texts.contains("Ninja"));
	}
}
