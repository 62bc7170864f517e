/*
 * Robolectric tests of what the activity shows and does from its start: the full-screen home page,
 * each play button's run and character images, the two store links, the lives and level kept
 * across a relaunch, and sound following the ringer mode. They drive the app through Screen's
 * helpers and check the texts and bitmaps recorded from the last drawn frame.
 */
package com.raltero.motupatlu.robot.battle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppActivityTest extends Screen {

	@Test
	public void startShowsTheHomePage() {
		frames(1);
		assertTrue(ApplicationView.ishomepage);
		assertTrue(frame.texts.contains("Ninja"));
		assertTrue(frame.texts.contains("Hattori"));
		assertTrue(frame.bitmaps.contains(LoadImage.homebg));
		assertTrue(frame.bitmaps.contains(LoadImage.moreapps));
		assertTrue(frame.bitmaps.contains(LoadImage.option));
		assertTrue(frame.bitmaps.contains(LoadImage.share));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void eachPlayButtonStartsARunWithItsCharacter() {
		playNinja();
		assertTrue(ApplicationView.isPlayingMode && !ApplicationView.ishomepage);
		assertTrue(frame.bitmaps.contains(LoadImage.player));
		assertSame(LoadImage.sleeping_ninja, MainPage.sleep);
		assertSame(LoadImage.scate_ninja, MainPage.scate);
		// Ends the run so the home page is drawn again and the second character's button can be
		// tapped.
		view.cleanUp();
		frames(1);
		playHattori();
		assertTrue(frame.bitmaps.contains(LoadImage.player1));
		assertSame(LoadImage.sleeping_hattori, MainPage.sleep);
		assertSame(LoadImage.scate_hattori, MainPage.scate);
	}

	@Test
	public void moreAppsOpensTheMakersApps() {
		// More apps is the top of the left column, at 2% of the width and 30% of the height.
		tapOn(LoadImage.moreapps, ApplicationView.displayW * .02f, ApplicationView.displayH * .3f);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Data.defaultUrl, intent.getDataString());
	}

	@Test
	public void shareOpensAChooserWithTheStorePage() {
		tapOn(LoadImage.share, ApplicationView.displayW * .02f,
				ApplicationView.displayH * .3f + LoadImage.option.getHeight() * 3);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
		Intent share = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Data.RateUrl, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void livesAndLevelSavedBeforeARestartAreReadBack() {
		// A fresh start with nothing saved reads getState's defaults: no lives and level 1.
		assertEquals(0, AppActivity.life);
		assertEquals(1, AppActivity.gameLevel);
		AppActivity.life = 3;
		AppActivity.gameLevel = 4;
		activity.saveState();
		AppActivity.life = 0;
		AppActivity.gameLevel = 1;
		// Relaunching runs onCreate, whose getState must read back what saveState committed.
		launch();
		assertEquals(3, AppActivity.life);
		assertEquals(4, AppActivity.gameLevel);
	}

	@Test
	public void soundFollowsTheRingerMode() {
		assertTrue(ApplicationView.isSoundOn);
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Silent and vibrate each count as sound off after a launch.
		for (int mode : new int[] { AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE }) {
			audio.setRingerMode(mode);
			launch();
			assertFalse(ApplicationView.isSoundOn);
		}
	}
}
