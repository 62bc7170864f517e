/*
 * Decodes drawable resources and replaces each one with a copy scaled to the current screen,
 * storing the results in static fields that drawing code reads directly. loadBitmap reads
 * ApplicationView's block size, display size and totalframe, so those must be set before it runs,
 * and it must run before these bitmaps are drawn. Square icons take both sides from the width so
 * they stay square on any aspect ratio, while coins and the diamond take both sides from the
 * height. Sprite sheets are sized as a whole number of frames.
 */
package com.raltero.motupatlu.robot.battle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class LoadImage {

	/**
	 * Four ground strips, each a separate bitmap decoded from the same resource.
	 */
	public static Bitmap[] path;
	public static Bitmap player, player1;
	public static Bitmap cloth, cloth1, coin, diamond, coinspt, skateboard,
			destructor[];
	public static Bitmap scate_ninja, scate_hattori, sleeping_ninja,
			sleeping_hattori;
	public static Bitmap pause;
	public static Bitmap levelcomp;
	public static Bitmap option, option1, moreapps, moreapps1, share, share1,
			soundon, levelpage;
	public static Bitmap homebg, home, home1, retry, retry1, sleepButton,
			sleepButton1, menubar, menubar1, homeBtn, homeBtn1;
	/**
	 * Copied from ApplicationView at the start of loadBitmap; the cloth sizes use them.
	 */
	public static float blockW, blockH;
	/**
	 * Display sizes plus one pixel. Every scaled size below is computed from these, so full-screen
	 * images come out one pixel larger than the screen in each direction.
	 */
	public float displayW, displayH, screenHeight;

	public void loadBitmap(Context ctx) {
		blockH = ApplicationView.blockH;
		blockW = ApplicationView.blockW;
		// Both arrays are recreated on each call, so a reload replaces every strip and obstacle
		// bitmap.
		path = new Bitmap[4];
		destructor = new Bitmap[4];
		displayW = ApplicationView.displayW + 1;
		displayH = ApplicationView.displayH + 1;

		// others Images

		levelcomp = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.levelcomplete);
		// The panel is 60% of the width by 80% of the height; LevelFailed slides it by its height.
		levelcomp = Bitmap.createScaledBitmap(levelcomp,
				(int) (displayW * 0.6), (int) (displayH * 0.8f), true);

		levelpage = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.gamebg);
		levelpage = Bitmap.createScaledBitmap(levelpage, (int) (displayW),
				(int) (displayH), true);

		homebg = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.homebg);
		homebg = Bitmap.createScaledBitmap(homebg, (int) (displayW),
				(int) (displayH), true);

		sleepButton = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.sleep_button);
		sleepButton = Bitmap.createScaledBitmap(sleepButton,
				(int) (displayW * 0.075), (int) (displayW * 0.075), true);

		// The pressed sleep button is decoded from the same resource and at the same size as the
		// unpressed one.
		sleepButton1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.sleep_button);
		sleepButton1 = Bitmap.createScaledBitmap(sleepButton1,
				(int) (displayW * 0.075), (int) (displayW * 0.075), true);

		// menubar and homeBtn share the btn and btn1 resources but are scaled differently: 25% by
		// 15% of the screen versus 20% by 10%.
		menubar = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.btn);
		menubar = Bitmap.createScaledBitmap(menubar, (int) (displayW * 0.25),
				(int) (displayH * 0.15), true);

		menubar1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.btn1);
		menubar1 = Bitmap.createScaledBitmap(menubar1,
				(int) (displayW * 0.25), (int) (displayH * 0.15), true);

		homeBtn = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.btn);
		homeBtn = Bitmap.createScaledBitmap(homeBtn, (int) (displayW * 0.2),
				(int) (displayH * 0.1), true);

		homeBtn1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.btn1);
		homeBtn1 = Bitmap.createScaledBitmap(homeBtn1,
				(int) (displayW * 0.2), (int) (displayH * 0.1), true);

		// Home and retry icons and their pressed copies share one size, which LevelFailed relies
		// on when it places a pressed image by the unpressed one's width.
		home = BitmapFactory
				.decodeResource(ctx.getResources(), R.drawable.home);
		home = Bitmap.createScaledBitmap(home, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);

		home1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.home1);
		home1 = Bitmap.createScaledBitmap(home1, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);

		retry = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.retry);
		retry = Bitmap.createScaledBitmap(retry, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);

		retry1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.retry1);
		retry1 = Bitmap.createScaledBitmap(retry1, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);

		// home option button images
		soundon = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.soundon);
		soundon = Bitmap.createScaledBitmap(soundon, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);

		option = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.option);
		option = Bitmap.createScaledBitmap(option, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);

		option1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.option1);
		option1 = Bitmap.createScaledBitmap(option1,
				(int) (displayW * 0.075), (int) (displayW * 0.075), true);

		share = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.share);
		share = Bitmap.createScaledBitmap(share, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);

		// share1 is decoded from the same resource as share.
		share1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.share);
		share1 = Bitmap.createScaledBitmap(share1, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);

		moreapps = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.moreapps);
		moreapps = Bitmap.createScaledBitmap(moreapps,
				(int) (displayW * 0.075), (int) (displayW * 0.075), true);

		moreapps1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.moreapps1);
		moreapps1 = Bitmap.createScaledBitmap(moreapps1,
				(int) (displayW * 0.075), (int) (displayW * 0.075), true);

		// pause image for playing mode
		pause = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.pause);
		// The pause icon is square at 5% of the width.
		pause = Bitmap.createScaledBitmap(pause, (int) (displayW * 0.05),
				(int) (displayW * 0.05), true);

		// other images

		path[0] = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.path);
		// Each strip spans the full width and 35% of the height.
		path[0] = Bitmap.createScaledBitmap(path[0], (int) displayW,
				(int) (displayH * 0.35), true);

		path[1] = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.path);
		path[1] = Bitmap.createScaledBitmap(path[1], (int) displayW,
				(int) (displayH * 0.35), true);

		path[2] = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.path);
		path[2] = Bitmap.createScaledBitmap(path[2], (int) displayW,
				(int) (displayH * 0.35), true);

		path[3] = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.path);
		path[3] = Bitmap.createScaledBitmap(path[3], (int) displayW,
				(int) (displayH * 0.35), true);

		// ////////////////////Player
		// sprite///////////////////////////////////////////

		player = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.player);
		// Frame width is truncated before being multiplied by totalframe, so each frame is a whole
		// number of pixels: with width 1281, (int)83.265 = 83 per frame.
		player = Bitmap.createScaledBitmap(player, (int) (displayW * 0.065)
				* ApplicationView.totalframe, (int) (displayH * 0.16), true);

		player1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.player1);
		player1 = Bitmap.createScaledBitmap(player1, (int) (displayW * 0.065)
				* ApplicationView.totalframe, (int) (displayH * 0.16), true);
		// player 1Scate & sleep image

		scate_ninja = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.skate);
		// The single skate images match one player frame: 6.5% of the width by 16% of the height.
		scate_ninja = Bitmap.createScaledBitmap(scate_ninja,
				(int) (displayW * 0.065), (int) (displayH * 0.16), true);

		scate_hattori = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.skate1);
		scate_hattori = Bitmap.createScaledBitmap(scate_hattori,
				(int) (displayW * 0.065), (int) (displayH * 0.16), true);

		sleeping_ninja = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.sleep_nunja);
		// Sides are taken the other way round from the player frame: width is 16% of the height
		// and height is 5.5% of the width.
		sleeping_ninja = Bitmap.createScaledBitmap(sleeping_ninja,
				 (int) (displayH * 0.16),(int) (displayW * 0.055), true);

		sleeping_hattori = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.sleep_hattori);
		sleeping_hattori = Bitmap.createScaledBitmap(sleeping_hattori,
				 (int) (displayH * 0.16),(int) (displayW * 0.055), true);

		// ////////////////// Coin Images////////
		coinspt = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.coinspt);
		// A coin sheet of eight square frames, each 8% of the height. With a height of 721, a
		// frame is 57px and the sheet is 456px wide.
		coinspt = Bitmap.createScaledBitmap(coinspt, (int) (displayH * 0.08)
				* 8, (int) (displayH * 0.08), true);

		coin = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.coin);
		coin = Bitmap.createScaledBitmap(coin, (int) (displayH * 0.08),
				(int) (displayH * 0.08), true);

		diamond = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.diamond);
		// The diamond is square at 10% of the height; DrawString draws it at 75% of this size.
		diamond = Bitmap.createScaledBitmap(diamond, (int) (displayH * 0.1),
				(int) (displayH * 0.1), true);
		// ///////////////////////Obstical Images////////
		skateboard = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.skateboard);
		// The skateboard is twice as wide as it is high, with both sides taken from the height.
		skateboard = Bitmap.createScaledBitmap(skateboard, (int) (displayH * 0.1), (int) (displayH * 0.05), true);
		
		destructor[0] = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des);
		// Obstacle sheets: the first has eight frames and the others three, with each frame width
		// truncated before the multiply, as for the player.
		destructor[0] = Bitmap.createScaledBitmap(destructor[0], (int) (displayW * 0.1) * 8,(int) (displayH * 0.035), true);

		destructor[1] = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des1);
		destructor[1] = Bitmap.createScaledBitmap(destructor[1], (int) (displayW * 0.15) * 3,(int) (displayH * 0.08), true);

		destructor[2] = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des2);
		destructor[2] = Bitmap.createScaledBitmap(destructor[2], (int) (displayW * 0.2) * 3,(int) (displayH * 0.1), true);

		destructor[3] = BitmapFactory.decodeResource(ctx.getResources(),R.drawable.des3);
		destructor[3] = Bitmap.createScaledBitmap(destructor[3], (int) (displayW * 0.06) * 3,(int) (displayH * 0.25), true);

		cloth = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.cloth);
		// The cloth spans eight blocks by one block, using the block size read at the top of this
		// method.
		cloth = Bitmap.createScaledBitmap(cloth, (int) (blockW * 8),
				(int) (blockH), true);

		cloth1 = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.cloth);
		cloth1 = Bitmap.createScaledBitmap(cloth1, (int) (blockW * 8),
				(int) (blockH), true);
	}
}
