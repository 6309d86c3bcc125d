package com.alrozo.videotube.config;

/**
 * App-wide settings. The flags and numbers below the server URLs are overwritten by the remote
 * config that BaseActivity.applyRemoteConfig reads from the backend.
 */
public final class AppConfig {
	/** The app's backend (top list, other apps and remote config). */
	public static String serverUrl = "https://backend.invalid/api/";
	/** The YouTube Data API v3, its key, and the old GData feed base. */
	public static String youtubeUrl = "https://www.googleapis.com/youtube/v3/";
	public static String youtubeKey = "YOUR_YOUTUBE_API_KEY";
	public static String feedUrl = "https://gdata.youtube.com/feeds/api/";

	/**
	 * Not final: every request reads it at call time, so a new value applies from the next page
	 * on.
	 */
	public static int PAGE_SIZE = 10;
	public static final int MAX_RESULTS = 50;
	public static final int MAX_RETRIES = 3;
	public static final long LOAD_DELAY_MS = 300;
	public static final String DEFAULT_LIB_NAME = "Favorites";
	public static int defaultNumberMostListen = 20;
	public static int pageStep = 10;
	/** 0: charts from the network feed; 1: bundled chart files and the database. */
	public static int sourceMode = 1;

	public static boolean adsEnabled, launchAdsEnabled, fullScreenEnabled, fullScreenShown;
	public static boolean showAdOnStart, showAdOnExit, interstitialEnabled, notificationEnabled;
	public static boolean bannerAdsEnabled, albumEnabled, forceUpdateEnabled, updateAvailable, alertEnabled;
	/**
	 * showLimit starts at 3; the other fields start at 0, false or empty until the remote config
	 * is applied.
	 */
	public static int showLimit = 3, filterMode, adTime, adCount, numberDayInstall, clickCount;
	public static String alertLink = "", alertMessage = "";
}
