package adnetwork;

import android.content.Context;

/**
 * Stand-in for the ad network's full-screen interstitial. No network and no ad: a show is only
 * counted, so a caller can tell that one was asked for.
 */
public class Interstitial {

	public static int shown;

	public Interstitial(Context context) {
	}

	public void show() {
		shown++;
	}
}
