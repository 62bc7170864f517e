package com.raltero.motupatlu.robot.battle;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunTest extends Screen {

	/** A tap on the play area, away from the top and left bands and the sleep button. */
	void jump() {
		tap(ApplicationView.displayW * 0.6f, ApplicationView.displayH * 0.5f);
	}

	@Test
	public void aTapJumpsTwiceAtMostBeforeLanding() {
		playNinja();
		ApplicationView.destructorList.clear();
		frames(60);
		int ground = ApplicationView.player.y;
		jump();
		assertTrue(ApplicationView.player.y < ground);
		frames(40);
		int falling = ApplicationView.player.y;
		jump();
		assertTrue("a second jump in the air", ApplicationView.player.y < falling);
		frames(40);
		falling = ApplicationView.player.y;
		jump();
		assertTrue("no third jump", ApplicationView.player.y > falling);
		frames(200);
		assertEquals(ground, ApplicationView.player.y);
		jump();
		assertTrue("landing allows jumping again", ApplicationView.player.y < ground);
	}
}
