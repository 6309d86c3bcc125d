package com.alrozo.videotube.activity;

/**
 * Start-up hook that every screen runs as it is created; the app needs no shared set-up here.
 */
public final class ActivityUtils {
	/**
	 * Empty, so calling it any number of times has no effect.
	 */
	public static void init() {
	}
}
