package com.raltero.motupatlu.robot.battle;

import static org.junit.Assert.*;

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
}
