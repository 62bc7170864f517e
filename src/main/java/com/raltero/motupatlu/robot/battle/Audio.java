/*
 * Plays the game's sounds by index from one static SoundPool with room for seven streams, one per
 * sound. initSounds must run first to build the pool, then loadAudio loads each raw resource and
 * keeps its id per index for playAudio. All state is static, so the object from getInstance holds
 * nothing of its own.
 */
package com.raltero.motupatlu.robot.battle;

import android.content.Context;
import android.media.SoundPool;

/**
 * The game's sounds on one SoundPool, by index: 0 jump, 1 coin, 2 level failed, 3 lie down,
 * 4 hit, 5 life, 6 skateboard.
 */
public class Audio {
	private static final int[] SOUNDS = { R.raw.jump, R.raw.coin, R.raw.levelfailed, R.raw.sleep,
			R.raw.hit, R.raw.life, R.raw.skateboard };
	private static Audio instance;
	private static Context context;
	static SoundPool soundPool;
	private static int[] soundIds = new int[SOUNDS.length];
	private static int[] streamIds = new int[SOUNDS.length];

	public static synchronized Audio getInstance() {
		if (instance == null)
			instance = new Audio();
		return instance;
	}

	public static void initSounds(Context ctx) {
		context = ctx;
		soundPool = new SoundPool.Builder().setMaxStreams(SOUNDS.length).build();
	}

	public static void loadAudio() {
		for (int i = 0; i < SOUNDS.length; i++)
			soundIds[i] = soundPool.load(context, SOUNDS[i], 1);
	}

	public static void playAudio(int i) {
		// The stream id is kept per index, so stopAudio stops only the latest play of that sound.
		streamIds[i] = soundPool.play(soundIds[i], 1f, 1f, 1, 0, 1f);
	}

	public static void stopAudio(int i) {
		soundPool.stop(streamIds[i]);
	}
}
