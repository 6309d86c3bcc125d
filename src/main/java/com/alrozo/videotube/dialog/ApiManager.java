package com.alrozo.videotube.dialog;

import android.content.Context;

import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.http.DialogResponseHandler;
import com.alrozo.videotube.http.GetRequestTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Requests to the backend and the YouTube Data API. Each answers its callback on the UI thread:
 * onResponse(body) on status 200, onError(status) otherwise.
 */
public final class ApiManager {

	/** Backend top list of the YouTube region, from offset, count entries. */
	public static void fetchTopChart(Context context, int offset, int count, SelectionCallback callback) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// The top list sends the chart region, not the YouTube region that the search lists send.
		pairs.add(new BasicNameValuePair("region", region(context)));
		pairs.add(new BasicNameValuePair("offset", String.valueOf(offset)));
		pairs.add(new BasicNameValuePair("count", String.valueOf(count)));
		get(context, AppConfig.serverUrl + "top", pairs, callback);
	}

	/** Backend list of other apps; one entry is this app's remote config. */
	public static void fetchOtherApps(Context context, SelectionCallback callback) {
		get(context, AppConfig.serverUrl + "otherapps", new ArrayList<NameValuePair>(), callback);
	}

	/** The channel with this id. */
	public static void fetchChannel(Context context, SelectionCallback callback, String channelId) {
		List<NameValuePair> pairs = youtube("snippet");
		pairs.add(new BasicNameValuePair("id", channelId));
		get(context, AppConfig.youtubeUrl + "channels", pairs, callback);
	}

	/**
	 * A page of videos: mode 3 lists the channel key, mode 20 the videos related to the video key,
	 * any other mode searches for the key.
	 */
	public static void fetchSearchResults(Context context, int mode, String pageToken, String query,
			SelectionCallback callback, String key, int offset) {
		List<NameValuePair> pairs = page(pageToken);
		pairs.add(new BasicNameValuePair(mode == 3 ? "channelId" : mode == 20 ? "relatedToVideoId" : "q", key));
		get(context, AppConfig.youtubeUrl + "search", pairs, callback);
	}

	/** The most viewed music videos of the YouTube region (the second region setting). */
	public static void fetchMostViewedMusic(Context context, int offset, String pageToken, SelectionCallback callback) {
		List<NameValuePair> pairs = page(pageToken);
		pairs.add(new BasicNameValuePair("videoCategoryId", "10"));
		pairs.add(new BasicNameValuePair("order", "viewCount"));
		pairs.add(new BasicNameValuePair("regionCode", youtubeRegion(context)));
		get(context, AppConfig.youtubeUrl + "search", pairs, callback);
	}

	/** The most popular videos of the YouTube region. */
	public static void fetchMostPopular(Context context, int offset, String pageToken, SelectionCallback callback) {
		// This request asks for contentDetails and statistics as well, while the search requests
		// ask for the snippet only.
		List<NameValuePair> pairs = youtube("snippet,contentDetails,statistics");
		pairs.add(new BasicNameValuePair("chart", "mostPopular"));
		pairs.add(new BasicNameValuePair("regionCode", youtubeRegion(context)));
		// PAGE_SIZE is read on each call, so a value set by the remote config applies to the next
		// request.
		pairs.add(new BasicNameValuePair("maxResults", String.valueOf(AppConfig.PAGE_SIZE)));
		// A null or empty token leaves pageToken out, which requests the first page.
		if (pageToken != null && pageToken.length() > 0) {
			pairs.add(new BasicNameValuePair("pageToken", pageToken));
		}
		get(context, AppConfig.youtubeUrl + "videos", pairs, callback);
	}

	/** A page of the channel chart feed of this list type (15, 16, 17 or 19). */
	public static void fetchChartSongs(Context context, int listType, int offset, SelectionCallback callback) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("type", String.valueOf(listType)));
		// The feed's start-index counts from 1, so offset 0 sends 1 and offset 10 sends 11.
		pairs.add(new BasicNameValuePair("start-index", String.valueOf(offset + 1)));
		pairs.add(new BasicNameValuePair("max-results", String.valueOf(AppConfig.PAGE_SIZE)));
		pairs.add(new BasicNameValuePair("region", region(context)));
		pairs.add(new BasicNameValuePair("alt", "json"));
		get(context, AppConfig.feedUrl + "charts", pairs, callback);
	}

	/** The region of the charts (the first region setting). */
	private static String region(Context context) {
		return PreferencesManager.getInstance(context).getRegion().getCode();
	}

	/** The region of the YouTube lists (the second region setting). */
	private static String youtubeRegion(Context context) {
		return PreferencesManager.getInstance(context).getYoutubeRegion().getCode();
	}

	private static List<NameValuePair> youtube(String part) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("part", part));
		// Every YouTube request carries the key from AppConfig as a query parameter.
		pairs.add(new BasicNameValuePair("key", AppConfig.youtubeKey));
		return pairs;
	}

	private static List<NameValuePair> page(String pageToken) {
		// Search requests are limited to videos, so channels and playlists never appear in the
		// results.
		List<NameValuePair> pairs = youtube("snippet");
		pairs.add(new BasicNameValuePair("type", "video"));
		pairs.add(new BasicNameValuePair("maxResults", String.valueOf(AppConfig.PAGE_SIZE)));
		if (pageToken != null && pageToken.length() > 0) {
			pairs.add(new BasicNameValuePair("pageToken", pageToken));
		}
		return pairs;
	}

	/**
	 * A new handler is built for each request, so each call reports only to its own callback.
	 */
	private static void get(Context context, String url, List<NameValuePair> pairs, final SelectionCallback callback) {
		DialogResponseHandler handler = new DialogResponseHandler(context) {
			@Override
			public void onResponseText(String body) {
				callback.onResponse(body);
			}

			@Override
			public void onStatus(int statusCode) {
				callback.onError(statusCode);
			}
		};
		new GetRequestTask(context, handler, pairs).execute(url);
	}
}
