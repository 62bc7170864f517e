package com.raltero.motupatlu.robot.battle;

/** Store addresses: the maker's list of apps (more apps) and this app's page (share). */
public class Data {
	/**
	 * AppActivityTest compares the started intents with these two strings.
	 */
	public static String defaultUrl = "https://play.google.com/store/apps/developer?id=Raltero";
	public static String RateUrl = "https://play.google.com/store/apps/details?id=com.raltero.motupatlu.robot.battle";
}
