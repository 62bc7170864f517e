/*
 * Robolectric tests of the run itself: jumping and its two-jump limit, the bands that take no
 * jump, lying down under the flying obstacle, coins, diamonds and skateboards, hits, lives and the
 * level-failed panel, and the growth of distance and speed. The helpers set obstacles and pickups
 * by hand in ApplicationView's static lists and fields, then draw frames so the game's own update
 * meets them.
 */
package com.raltero.motupatlu.robot.battle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.MotionEvent;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunTest extends Screen {

	/** Starts a run as the first character and lets the runner land. */
	void startRun() {
		// After sixty frames the runner stands on the path, so player.y is its ground height from
		// here on.
		playNinja();
		frames(60);
	}

	/** A tap on the play area, away from the top and left bands and the sleep button. */
	void jump() {
		tap(ApplicationView.displayW * 0.6f, ApplicationView.displayH * 0.5f);
	}

	void sleepButton(int action) {
		touch(action, ApplicationView.displayW * 0.03f + LoadImage.sleepButton.getWidth() / 2f,
				ApplicationView.displayH * 0.85f + LoadImage.sleepButton.getHeight() / 2f);
	}

	/** Brings the first obstacle onto the runner and draws the frame that meets it. */
	void hit() {
		ApplicationView.destructorList.get(0).x = ApplicationView.player.x;
		frames(1);
	}

	/** Lets a pickup of the given kind spawn at the given distance, after a coin far ahead. */
	Wall spawn(int index, int atDistance) {
		// Parked three screen widths ahead, out of reach, so the next pickup can spawn after it.
		ApplicationView.coinList.add(new Wall((int) (ApplicationView.displayW * 3), 0, 1, 1, 0, new Rect()));
		// The distance grows by one every four frames (ten in forty, as the distance test checks),
		// so starting one short reaches atDistance in the four frames that follow.
		ApplicationView.distance = atDistance - 1;
		frames(4);
		for (Wall w : ApplicationView.coinList)
			if (w.index == index)
				return w;
		// Null when nothing of that kind spawned, which the skateboard test relies on.
		return null;
	}

	/** Brings a pickup onto the runner and draws the frame that meets it. */
	void touchPickup(Wall pickup) {
		pickup.x = ApplicationView.player.x;
		pickup.y = ApplicationView.player.y;
		frames(1);
	}

	@Test
	public void aTapJumpsTwiceAtMostBeforeLanding() {
		startRun();
		// With no obstacles, a hit cannot end the run during the long jumps.
		ApplicationView.destructorList.clear();
		int ground = ApplicationView.player.y;
		jump();
		assertTrue(ApplicationView.player.y < ground);
		assertTrue(shadowOf(Audio.soundPool).wasResourcePlayed(R.raw.jump));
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

	@Test
	public void onlyTheTopAndLeftBandsTakeNoJump() {
		startRun();
		int ground = ApplicationView.player.y;
		// The top band at 10% of the height and the left band at 10% of the width; neither tap may
		// move the runner.
		tap(ApplicationView.displayW * 0.5f, ApplicationView.displayH * 0.1f);
		tap(ApplicationView.displayW * 0.1f, ApplicationView.displayH * 0.5f);
		assertEquals(ground, ApplicationView.player.y);
	}

	@Test
	public void lyingDownPassesUnderTheFlyingObstacleThatHitsAStandingRunner() {
		// The same seeded run twice: lying down it must pass under, standing it must fail the
		// level.
		for (boolean lieDown : new boolean[] { true, false }) {
			view.random = new Random(4096); // its first obstacle is the flying one, kind 0
			// Sends the run back to the home page, since the first pass leaves one going.
			ApplicationView.ishomepage = true;
			startRun();
			Destructor flying = ApplicationView.destructorList.get(0);
			assertEquals(0, flying.index);
			if (lieDown)
				sleepButton(MotionEvent.ACTION_DOWN);
			frames(100);
			assertEquals(!lieDown, ApplicationView.isLevelFailed);
			if (lieDown) {
				// The obstacle's right edge is already behind the runner's left, so it was passed
				// and not just not yet reached.
				assertTrue(flying.x + flying.width < ApplicationView.player.x);
				sleepButton(MotionEvent.ACTION_UP);
				assertSame(LoadImage.player, ApplicationView.player.image);
			}
		}
	}

	@Test
	public void releasingTheSleepButtonStandsTheRunnerUp() {
		startRun();
		int ground = ApplicationView.player.y;
		sleepButton(MotionEvent.ACTION_DOWN);
		frames(2);
		// Holding the button swaps in the character's sleep image, and the runner's y ends up
		// lower than standing.
		assertSame(MainPage.sleep, ApplicationView.player.image);
		assertTrue(frame.bitmaps.contains(MainPage.sleep));
		assertTrue(ApplicationView.player.y > ground);
		sleepButton(MotionEvent.ACTION_UP);
		frames(2);
		assertSame(LoadImage.player, ApplicationView.player.image);
		assertEquals(ground, ApplicationView.player.y);
		// in the air the button does nothing
		jump();
		sleepButton(MotionEvent.ACTION_DOWN);
		assertSame(LoadImage.player, ApplicationView.player.image);
	}

	@Test
	public void aTouchedCoinSoundsAndCountsWhenItsPopupLeaves() {
		startRun();
		Wall coin = spawn(0, 1);
		shadowOf(Audio.soundPool).clearPlayed();
		touchPickup(coin);
		assertTrue(shadowOf(Audio.soundPool).wasResourcePlayed(R.raw.coin));
		// The coin becomes one popup; the counter rises only once that popup has left, twenty
		// frames later.
		assertEquals(1, ApplicationView.scorelist.size());
		assertEquals(0, ApplicationView.totalCointCollected);
		frames(20);
		assertTrue(ApplicationView.scorelist.isEmpty());
		assertEquals(1, ApplicationView.totalCointCollected);
	}

	@Test
	public void anObstacleHitLeavesTheWholeRunnerForACoinInTheSameFrame() {
		startRun();
		AppActivity.life = 1;
		Rect runner = ApplicationView.player.playerRect;
		Destructor obstacle = ApplicationView.destructorList.get(0);
		obstacle.x = runner.left - obstacle.width + 20; // after its 8 to 13 px step it covers the left edge
		Wall coin = new Wall(runner.right - 4 + (int) ApplicationView.speed, runner.top, 1, 1, 0, new Rect());
		ApplicationView.coinList.add(coin); // after its step it covers the right edge
		// Both overlaps happen in this one frame: the hit must not keep the coin at the runner's
		// right edge from being taken.
		frames(1);
		assertEquals(0, AppActivity.life);
		assertFalse(ApplicationView.coinList.contains(coin));
	}

	@Test
	public void aPopupLeftFromAnEndedRunCountsNothingInTheNext() {
		startRun();
		touchPickup(spawn(0, 1));
		// Pausing ends the run while the coin popup is still flying; resuming brings the activity
		// back for a new run.
		controller.pause().resume();
		startRun();
		// The old popup must not add its coin to the new run's counter.
		assertEquals(0, ApplicationView.totalCointCollected);
	}

	@Test
	public void aDiamondEvery400StepsAddsALifeThatIsSaved() {
		startRun();
		// At 399 four frames reach 400, but with no coin in the list no diamond may spawn.
		ApplicationView.distance = 399;
		frames(4);
		assertTrue("none without a coin to follow", ApplicationView.coinList.isEmpty());
		// 800 is the next multiple of 400, and the coin added first lets the diamond follow it.
		Wall diamond = spawn(1, 800);
		assertNotNull(diamond);
		touchPickup(diamond);
		assertEquals(1, AppActivity.life);
		AppActivity.life = 0;
		// Relaunching reads the saved lives back, so the diamond's life was committed.
		launch();
		assertEquals(1, AppActivity.life);
	}

	@Test
	public void aSkateboardTakesTheNextHitInsteadOfALife() {
		startRun();
		AppActivity.life = 1;
		Wall board = spawn(2, 250);
		touchPickup(board);
		assertTrue(view.isSkateBoardEnable);
		assertTrue(frame.bitmaps.contains(LoadImage.scate_ninja));
		assertNull("no second one while it is on", spawn(2, 500));
		hit();
		assertFalse(view.isSkateBoardEnable);
		assertEquals(1, AppActivity.life);
		// The burst left by the hit uses the cloth image when the board takes it.
		assertSame(LoadImage.cloth, ApplicationView.lockcracklist.get(0).img);
	}

	@Test
	public void aHitCostsOneSavedLifeAndBursts() {
		startRun();
		AppActivity.life = 2;
		hit();
		// Five more frames with the same obstacle still near the runner must not take a second
		// life.
		frames(5);
		assertEquals("an obstacle costs one life only", 1, AppActivity.life);
		AppActivity.life = 0;
		// Reading the preferences again shows the loss was saved at once.
		activity.getState();
		assertEquals(1, AppActivity.life);
		BallAnimation[] pieces = ApplicationView.lockcracklist.get(0).lockBox;
		// Pieces 0 and 4 leave at angles 0 and half a turn, with horizontal speeds v and -v, so
		// their gap must grow.
		float apart = Math.abs(pieces[0].animx - pieces[4].animx);
		frames(5);
		assertTrue(Math.abs(pieces[0].animx - pieces[4].animx) > apart);
	}

	@Test
	public void aHitWithNoLifeLeftFailsTheLevel() {
		startRun();
		hit();
		assertTrue(ApplicationView.isLevelFailed);
		int slide = view.lf.slideY;
		frames(40);
		// slideY falls while the panel slides in and ends at zero or below.
		assertTrue(view.lf.slideY < slide && view.lf.slideY <= 0);
		assertTrue(frame.texts.contains("Level Failed"));
		assertTrue(frame.texts.contains("Coins: 0"));
		assertTrue(frame.bitmaps.contains(LoadImage.levelcomp));
	}

	/** Runs into an obstacle on the ground; after a retry the run is already on, so no tap. */
	void failAndTap(android.graphics.Bitmap button, float x) {
		if (ApplicationView.ishomepage)
			startRun();
		else
			frames(60);
		hit();
		assertTrue(ApplicationView.isLevelFailed);
		frames(40);
		// The button's top follows the panel, so the 60% row is offset by slideY.
		tapOn(button, x, ApplicationView.displayH * 0.6f - view.lf.slideY);
		frames(40);
	}

	@Test
	public void aFailedLevelRetriesOrGoesHome() {
		// Set by hand to check that a retry starts a fresh run with no coins.
		ApplicationView.ishomepage = true;
		ApplicationView.totalCointCollected = 7;
		failAndTap(LoadImage.retry, ApplicationView.displayW * 0.55f);
		assertTrue(ApplicationView.isPlayingMode && !ApplicationView.isLevelFailed);
		assertEquals(0, ApplicationView.totalCointCollected);
		assertTrue(ApplicationView.distance < 20);
		// Interstitial.shown counts shows: the first retry and the later trip home each add one,
		// and the second retry adds none.
		assertEquals("the first retry shows an ad", 1, adnetwork.Interstitial.shown);
		failAndTap(LoadImage.retry, ApplicationView.displayW * 0.55f);
		assertEquals("the second does not", 1, adnetwork.Interstitial.shown);
		failAndTap(LoadImage.home, ApplicationView.displayW * 0.45f - LoadImage.home.getWidth());
		assertTrue(ApplicationView.ishomepage && !ApplicationView.isPlayingMode);
		assertEquals(2, adnetwork.Interstitial.shown);
	}

	@Test
	public void theDistanceRisesAndTheSpeedEvery500Steps() {
		startRun();
		int distance = ApplicationView.distance;
		frames(40);
		assertEquals(distance + 10, ApplicationView.distance);
		float speed = ApplicationView.speed;
		// From 498 the speed must hold for four frames, then rise by 0.125% of the screen width
		// once four more frames carry the distance to 500.
		ApplicationView.distance = 498;
		frames(4);
		assertEquals(speed, ApplicationView.speed, 0);
		frames(4);
		assertEquals(speed + 0.00125f * ApplicationView.displayW, ApplicationView.speed, 0.001);
	}

	@Test
	public void theCountersAreDrawnOverTheRun() {
		startRun();
		AppActivity.life = 3;
		ApplicationView.totalCointCollected = 7;
		frames(1);
		assertTrue(frame.texts.contains("7"));
		assertTrue(frame.texts.contains("3"));
		assertTrue(frame.texts.contains("" + ApplicationView.distance));
	}
}
