package com.raltero.motupatlu.robot.battle;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program under Robolectric, its host here, and plays it from a file of input
 * (-Dinput=FILE), one line each: down X Y, up X Y, back, frames N, shot NAME. Shots go to
 * target/NAME.png; the last frame always goes to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play extends Screen {

	@Test
	public void play() throws IOException {
		String input = System.getProperty("input");
		// Without -Dinput this draws one frame and saves it as the screen shot.
		List<String> lines = input == null ? Collections.emptyList() : Files.readAllLines(Paths.get(input));
		frames(1);
		for (String line : lines) {
			// A blank line or an unknown word reaches default and is skipped. A missing number
			// throws ArrayIndexOutOfBoundsException.
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
			case "down":
			case "up":
				touch(w[0].equals("down") ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP,
						Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "back":
				back();
				break;
			case "frames":
				frames(Integer.parseInt(w[1]));
				break;
			case "shot":
				save(w[1]);
				break;
			default:
			}
		}
		save("screen");
		System.out.println("finished: " + activity.isFinishing() + ", screen: target/screen.png");
	}

	private void save(String name) throws IOException {
		// The target directory must already exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
