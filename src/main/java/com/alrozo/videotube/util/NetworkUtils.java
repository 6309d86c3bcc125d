/*
 * Caches whether the active network is connected, and the HTTP code reads the cached flag.
 */
package com.alrozo.videotube.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity state for the HTTP tasks: refreshNetworkState reads it, isNetworkAvailable reports it.
 */
public final class NetworkUtils {
	private static boolean connected;

	public static void refreshNetworkState(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager or no active network counts as disconnected.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		connected = info != null && info.isConnected();
	}

	/**
	 * Returns the last refreshed value and ignores the context, so it stays false until
	 * refreshNetworkState has run.
	 */
	public static boolean isNetworkAvailable(Context context) {
		return connected;
	}
}
