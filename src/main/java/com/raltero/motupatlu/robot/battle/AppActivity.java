package com.raltero.motupatlu.robot.battle;

import adnetwork.Interstitial;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * The launcher: a full-screen landscape window holding ApplicationView. It keeps the lives and the
 * highest level in SharedPreferences and owns the interstitial ad.
 */
public class AppActivity extends Activity {

	/**
	 * All of these are static and set in onCreate, so every page and object reads them without
	 * holding the activity.
	 */
	public static Typeface text;
	public static int life, gameLevel;
	public static AudioManager audio;
	public static Paint cls;
	static Interstitial interstitial;

	ApplicationView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// ApplicationView's constructor reads these, so they are set before the layout inflates it.
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		text = Typeface.DEFAULT_BOLD;
		cls = new Paint();
		cls.setFilterBitmap(true);
		// This runs before ApplicationView is inflated, so the view starts with the saved lives
		// and level.
		getState();
		interstitial = new Interstitial(this);

		setContentView(R.layout.main);
		view = findViewById(R.id.applicationView);
	}

	/**
	 * interstitial is only set in onCreate; called before that, this throws NullPointerException.
	 */
	public static void showInterstitial() {
		interstitial.show();
	}

	public void saveState() {
		SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
		editor.putInt("life", life);
		editor.putInt("gameLevel", gameLevel);
		// commit writes before returning, so a relaunch straight after reads these values back.
		editor.commit();
	}

	/**
	 * With nothing saved yet, lives start at 0 and the level at 1.
	 */
	public void getState() {
		SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
		life = prefs.getInt("life", 0);
		gameLevel = prefs.getInt("gameLevel", 1);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// During a run back opens the pause page and freezes the run, but not over the
			// level-failed panel; on the bare home page it asks whether to exit.
			if (ApplicationView.isPlayingMode && !ApplicationView.isLevelFailed) {
				ApplicationView.isBackButtonPress = true;
				ApplicationView.isUpdate = false;
			} else if (ApplicationView.ishomepage && !ApplicationView.isOptionPage
					&& !ApplicationView.isSettingPage) {
				ApplicationView.isexitpage = true;
			}
			// Back is always consumed, so the system never closes the activity with it; leaving
			// goes through the exit page.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the app ends a running game and returns the view to its home page.
		view.cleanUp();
	}
}
