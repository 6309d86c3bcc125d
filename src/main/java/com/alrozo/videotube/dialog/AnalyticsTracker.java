package com.alrozo.videotube.dialog;

import android.content.Context;

import com.alrozo.videotube.util.Logger;

/**
 * Stand-in for the analytics service, which can't be had here: screens and events go to the log.
 */
public final class AnalyticsTracker {
	private static AnalyticsTracker instance;

	public static AnalyticsTracker getInstance(Context context) {
		if (instance == null) {
			instance = new AnalyticsTracker();
		}
		return instance;
	}

	/**
	 * trackScreen and trackEvent are static and never touch the instance, so they work before
	 * getInstance is called.
	 */
	public static void trackScreen(String screen) {
		Logger.logDebug("Analytics", "screen " + screen);
	}

	public static void trackEvent(String category, String action, String label) {
		Logger.logDebug("Analytics", category + " / " + action + " / " + label);
	}
}
