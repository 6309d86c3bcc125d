/*
 * Logging entry points that take a message or an exception, with or without a tag. The untagged
 * logInfo, logDebug and logError forward with the default tag, and the debug forms route through
 * logInfo.
 */
package com.alrozo.videotube.util;

public final class Logger {
	/**
	 * Default tag used by the overloads that take no tag.
	 */
	private static String TAG = "VFMusic";

	public static void logInfo(String info) {
		logInfo(TAG, info);
	}

	public static void logDebug(String debug) {
		logInfo(TAG, debug);
	}

	public static void logWarning(String warning) {
	}

	public static void logError(Exception e) {
		logError(TAG, e);
	}

	public static void logInfo(String tag, String info) {
	}

	public static void logDebug(String tag, String debug) {
		logInfo(tag, debug);
	}

	public static void logDebug(String tag, Exception e) {
	}

	public static void logWarning(String tag, String warning) {
	}

	public static void logError(String tag, Exception e) {
	}

	public static void logVerbose(String tag, String content) {
	}
}
