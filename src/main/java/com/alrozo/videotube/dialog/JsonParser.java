/*
 * Turns server and API JSON text into model objects. The top-video and other-app payloads are
 * decrypted before parsing, while the items-based video, comment and channel responses and the
 * feed response are parsed directly. Each parse method creates its result up front, walks one
 * array and maps fields through the static getters getStringOrEmpty, getIntOrZero, getLongOrZero,
 * getJsonObjectOrNull and getJsonArrayOrNull. Those getters swallow their own exceptions and
 * return "", 0 or null. Because they also accept a null source, lookups can be chained through
 * absent objects without checks. A failure a parse method catches is logged, and the records built
 * before it are returned instead of an error.
 */
package com.alrozo.videotube.dialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.alrozo.videotube.common.ShareUtils;
import com.alrozo.videotube.model.Comment;
import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.model.VideoDetails;
import com.alrozo.videotube.util.Logger;
import com.alrozo.videotube.util.AesDecryptor;
import com.alrozo.videotube.util.StringUtils;

public final class JsonParser {

	/**
	 * Tag passed to Logger.logError by the catch blocks that log parse errors; the two decryption
	 * failures use Logger.logInfo without it.
	 */
	private static String logTag = "ParserManager";

	/**
	 * Returns "" for a missing or JSON-null key. It also returns "" when src itself is null,
	 * because the NullPointerException from isNull lands in the catch block while rs still holds
	 * "". A getString call that throws for the stored value gives "" too.
	 */
	public static String getStringOrEmpty(JSONObject src, String key) {
		String rs = "";
		try {
			if (src.isNull(key)) {
				return "";
			}
			rs = src.getString(key);
		} catch (Exception e) {
		}
		return rs;
	}

	/**
	 * The payload is run through AesDecryptor before parsing. If decoding throws, the result is
	 * an empty list rather than an error.
	 */
	public static ArrayList<SongRecord> parseTopVideos(String data) {
		AesDecryptor decoder = new AesDecryptor();
		try {
			// The decrypted bytes are turned into text with the platform default charset.
			data = new String(decoder.decrypt(data));
		} catch (Exception e) {
			Logger.logInfo("Error parser json from server");
			data = "";
		}

		ArrayList<SongRecord> songs = new ArrayList<SongRecord>();

		// Decryption that succeeds but yields empty text also ends here, with an empty list and no
		// JSON parsing.
		if (data.equalsIgnoreCase(""))
			return songs;

		try {

			JSONObject json = new JSONObject(data);

			// A missing "top" array throws before the loop, so the list stays empty.
			JSONArray listTopVideos = json.getJSONArray("top");
			JSONObject tempObject = null;

			SongRecord tempSong = null;
			for (int i = 0; i < listTopVideos.length(); i++) {
				// Each array element wraps its fields in a "video" object. An element without one
				// throws and ends the loop, and the records already added are kept.
				tempObject = listTopVideos.getJSONObject(i)
						.getJSONObject("video");
				tempSong = new SongRecord();
				tempSong.setSongId(getStringOrEmpty(tempObject, "idVideo"));
				// Title and author arrive URL-encoded and are decoded through
				// StringUtils.urlDecode; the other string fields are stored exactly as received.
				tempSong.setSongTitle(StringUtils
						.urlDecode(getStringOrEmpty(tempObject, "name")));
				tempSong.setAuthor(StringUtils
						.urlDecode(getStringOrEmpty(tempObject, "author")));
				// Numeric fields become 0 when they are missing, null or unreadable as ints, so a
				// record is still added for that element.
				tempSong.setDuration(getIntOrZero(tempObject, "duration"));
				tempSong.setSeekTime(getIntOrZero(tempObject,
						"currentTimePlaying"));
				tempSong.setViewCount(getStringOrEmpty(tempObject, "numberView"));
				tempSong.setRateCount(getStringOrEmpty(tempObject, "numberRate"));
				tempSong.setRate(getStringOrEmpty(tempObject, "rate"));
				tempSong.setPoint(getIntOrZero(tempObject, "valuePoint"));
				tempSong.setChannel(getStringOrEmpty(tempObject, "channel"));
				tempSong.setCommentLink(getStringOrEmpty(tempObject, "linkComment"));
				tempSong.setVideoLink(getStringOrEmpty(tempObject, "linkVideo"));
				tempSong.setAlbumArt(getStringOrEmpty(tempObject, "linkImage"));


				songs.add(tempSong);
			}
		} catch (Exception e) {
			Logger.logError(logTag, e);
		}

		return songs;
	}

	/**
	 * Keeps only artists whose regionId matches currentRegion, ignoring case, and tags each kept
	 * artist with that region and the videoOrAlbum code. Unlike parseTopVideos, the text is parsed
	 * as plain JSON with no decryption step.
	 */
	public static ArrayList<Song> parseArtists(String data,
											   String currentRegion, String videoOrAlbum) {
		ArrayList<Song> artists = new ArrayList<Song>();
		try {
			JSONArray listArtists = new JSONObject(data)
					.getJSONArray("artists");

			JSONObject tempObject = null;

			Song artist;

			for (int i = 0; i < listArtists.length(); i++) {
				tempObject = listArtists.getJSONObject(i);

				String region = getStringOrEmpty(tempObject, "regionId");

				// Example: with currentRegion "us", entries whose regionId is "US" or "Us" pass.
				// An entry with no regionId reads as "" and is skipped unless currentRegion is
				// also empty.
				if (region.equalsIgnoreCase(currentRegion)) {
					String name = getStringOrEmpty(tempObject, "artistName");
					String channelId = getStringOrEmpty(tempObject, "channelId");
					String albumArt = getStringOrEmpty(tempObject, "albumArt");
					String subscriberCount = getStringOrEmpty(tempObject,
							"subscriberCount");
					String videoCount = getStringOrEmpty(tempObject,
							"videoCount");
					String viewCount = getStringOrEmpty(tempObject, "viewCount");

					String commentCount = getStringOrEmpty(tempObject, "commentCount");

					artist = new Song();

					// The value returned by StringUtils.rearrangeId is stored both as the artist
					// id and as the web URL.
					String webUrlRs = StringUtils.rearrangeId(channelId);

					artist.setArtistId(webUrlRs);
					artist.setWebUrl(webUrlRs);
					artist.setName(name);
					artist.setAlbumArt(albumArt);
					// The count fields are read as strings and parsed here. An empty or
					// non-numeric value throws NumberFormatException, which ends the loop and
					// keeps only the earlier artists.
					artist.setSubscriberCount(Long.parseLong(subscriberCount));
					artist.setVideoCount(Integer.parseInt(videoCount));
					artist.setViewCount(Long.parseLong(viewCount));

					artist.setCommentCount(Integer.parseInt(commentCount));

					artist.setRegion(currentRegion);
					artist.setTypeCode(videoOrAlbum);

					// The update date is the parse time in epoch milliseconds, kept as a string;
					// it does not come from the response.
					artist.setDateUpdate(String.valueOf(System.currentTimeMillis()));

					artists.add(artist);
				}
			}
		} catch (Exception e) {
			Logger.logError(logTag, e);
		}
		return artists;
	}

	/**
	 * Same contract as getIntOrZero but using getLong. It returns 0 for a null source, a missing
	 * or JSON-null key, or any read failure.
	 */
	public static long getLongOrZero(JSONObject src, String key) {
		long rs = 0;
		try {
			if (!src.isNull(key)) {
				rs = src.getLong(key);
			}
		} catch (Exception e) {
		}
		return rs;
	}

	/**
	 * Decrypts the text the same way parseTopVideos does. It then maps the "app" object of each
	 * element of the "otherapps" array onto a VideoDetails. The flag and count fields go through
	 * getIntOrZero, so any that are absent become 0.
	 */
	public static ArrayList<VideoDetails> parseOtherApps(String data) {
		AesDecryptor decoder = new AesDecryptor();
		try {
			data = new String(decoder.decrypt(data));
		} catch (Exception e) {
			Logger.logInfo("Error parser json from server");
			data = "";
		}

		ArrayList<VideoDetails> otherApps = new ArrayList<VideoDetails>();

		// Empty text after decryption, whether from a failure or not, returns the empty list
		// without parsing.
		if (data.equalsIgnoreCase(""))
			return otherApps;

		try {
			JSONObject json = new JSONObject(data);

			JSONArray listOtherApp = json.getJSONArray("otherapps");
			JSONObject tempObject = null;

			VideoDetails tempVideoWithDetails = null;

			for (int i = 0; i < listOtherApp.length(); i++) {
				// An element that lacks "app" throws and stops the loop; the apps already added
				// are kept.
				tempObject = listOtherApp.getJSONObject(i).getJSONObject("app");

				tempVideoWithDetails = new VideoDetails();

				tempVideoWithDetails.setTitle(getStringOrEmpty(tempObject,
						"nameApp"));
				tempVideoWithDetails.setDescription(getStringOrEmpty(
						tempObject, "desApp"));
				tempVideoWithDetails.setThumbnailUrl(getStringOrEmpty(
						tempObject, "linkIcon"));
				tempVideoWithDetails.setLinkRedirect(getStringOrEmpty(
						tempObject, "linkRedirect"));
				tempVideoWithDetails.setDownloadCount(getIntOrZero(tempObject,
						"numDownload"));
				tempVideoWithDetails.setRateCount(getIntOrZero(tempObject,
						"numRate"));
				// An empty, missing or non-numeric "rate" gives 0.
				tempVideoWithDetails.setRating((float) tempObject.optDouble(
						"rate", 0));
				tempVideoWithDetails.setClickCount(getIntOrZero(tempObject,
						"numberClick"));
				tempVideoWithDetails.setRegion(getStringOrEmpty(
						tempObject, "region"));
				tempVideoWithDetails.setDateStart(getStringOrEmpty(tempObject,
						"dateStart"));
				tempVideoWithDetails.setDateEnd(getStringOrEmpty(tempObject,
						"dateEnd"));
				tempVideoWithDetails
						.setOrderDisplay(getIntOrZero(tempObject, "orderDisplay"));
				tempVideoWithDetails.setTypeApp(getIntOrZero(tempObject,
						"typeApp"));
				tempVideoWithDetails.setAppId(getStringOrEmpty(tempObject,
						"appId"));
				tempVideoWithDetails.setDeveloperId(getStringOrEmpty(tempObject,
						"developperId"));
				tempVideoWithDetails.setRelatedAppIds(getStringOrEmpty(tempObject,
						"relatedAppId"));
				tempVideoWithDetails.setVersion(getStringOrEmpty(tempObject,
						"version"));
				tempVideoWithDetails.setLinkUpdate(getStringOrEmpty(tempObject,
						"linkUpdate"));
				tempVideoWithDetails.setMessageUpdate(getStringOrEmpty(tempObject,
						"messageUpdate"));
				tempVideoWithDetails
						.setAdsBanner(getIntOrZero(tempObject, "isAdsBanner"));
				tempVideoWithDetails
						.setAdsFull(getIntOrZero(tempObject, "isAdsFull"));
				tempVideoWithDetails.setAdsFirst(getIntOrZero(tempObject,
						"isAdsFirst"));
				tempVideoWithDetails.setAdsLocal(getIntOrZero(tempObject,
						"isAdsLocal"));
				tempVideoWithDetails.setAdsRelated(getIntOrZero(tempObject,
						"isAdsRelated"));
				tempVideoWithDetails.setTimeAds(getIntOrZero(tempObject, "timeAds"));
				tempVideoWithDetails.setNumberAdsLocal(getIntOrZero(tempObject,
						"numberAdsLocal"));
				tempVideoWithDetails
						.setNumberAds(getIntOrZero(tempObject, "numberAds"));
				tempVideoWithDetails.setForceUpdate(getIntOrZero(tempObject,
						"isForceUpdate"));
				tempVideoWithDetails.setAlbum(getIntOrZero(tempObject,
						"isAlbum"));
				tempVideoWithDetails.setNumberDayInstall(getIntOrZero(tempObject,
						"numberDayInstall"));
				tempVideoWithDetails.setAnalyticsId(getStringOrEmpty(tempObject,
						"analyticsId"));
				tempVideoWithDetails.setYoutubeId(getStringOrEmpty(tempObject,
						"youtubeId"));
				tempVideoWithDetails.setAdFullId(getStringOrEmpty(tempObject,
						"adFullId"));
				tempVideoWithDetails.setAdBannerId(getStringOrEmpty(tempObject,
						"adBannerId"));
				tempVideoWithDetails
						.setAlert(getIntOrZero(tempObject, "isAlert"));
				tempVideoWithDetails.setAlertMessage(getStringOrEmpty(tempObject,
						"alertMessage"));
				tempVideoWithDetails.setLinkAlert(getStringOrEmpty(tempObject,
						"linkAlert"));

				// Each app is appended in array order, so orderDisplay is stored on the object but
				// not applied to the list here.
				otherApps.add(tempVideoWithDetails);
			}
		} catch (Exception e) {
			Logger.logError(logTag, e);
		}

		return otherApps;
	}

	/**
	 * Returns 0 when src is null, because isNull throws into the catch block. It also returns 0
	 * when the key is missing or JSON null, or when getInt throws for a value it cannot read as an
	 * int.
	 */
	public static int getIntOrZero(JSONObject src, String key) {
		int rs = 0;
		try {
			if (!src.isNull(key)) {
				rs = src.getInt(key);
			}
		} catch (Exception e) {
		}
		return rs;
	}

	/**
	 * Maps an "items" response in which each item's "id" is an object holding "videoId", and skips
	 * items whose snippet title is empty. The statistics become a view count string, a total vote
	 * count string and a truncated like ratio string.
	 */
	public static ArrayList<SongRecord> parseSearchVideos(String data) {
		ArrayList<SongRecord> videos = new ArrayList<SongRecord>();
		try {
			JSONObject json = new JSONObject(data);
			JSONArray listVideo = json.getJSONArray("items");
			for (int i = 0; i < listVideo.length(); i++) {
				JSONObject temp = listVideo.getJSONObject(i);
				// If "id" is absent or not an object, getJsonObjectOrNull gives null and videoId
				// becomes "" instead of throwing.
				String videoId = getStringOrEmpty(
						getJsonObjectOrNull(temp, "id"), "videoId");
				String kind = getStringOrEmpty(temp, "kind");
				String etag = getStringOrEmpty(temp, "etag");

				JSONObject snippet = getJsonObjectOrNull(temp, "snippet");
				String title = getStringOrEmpty(snippet, "title");
				// An item with no snippet, or with an empty title, is left out of the list
				// entirely.
				if (title.length() != 0) {
					String channelId = getStringOrEmpty(snippet, "channelId");
					String channelTitle = getStringOrEmpty(snippet,
							"channelTitle");
					int categoryId = getIntOrZero(snippet, "categoryId");
					JSONObject thumbnails = getJsonObjectOrNull(snippet,
							"thumbnails");
					JSONObject medium = getJsonObjectOrNull(thumbnails, "medium");
					String thumbnail = getStringOrEmpty(medium, "url");
					JSONObject contentDetails = getJsonObjectOrNull(temp,
							"contentDetails");
					String duration = getStringOrEmpty(contentDetails,
							"duration");
					// The duration text is converted to seconds by
					// StringUtils.parseDurationSeconds; when contentDetails is missing, "" is
					// passed in.
					int durationRs = StringUtils.parseDurationSeconds(duration);

					JSONObject statistics = getJsonObjectOrNull(temp,
							"statistics");
					// A missing statistics object makes every count 0, so viewCount is "0", the
					// rate count is "0" and the rating is "0.0".
					String viewCount = String.valueOf(getLongOrZero(statistics,
							"viewCount"));
					long likeCount = getLongOrZero(statistics, "likeCount");
					long dislikeCount = getLongOrZero(statistics,
							"dislikeCount");
					// If both counts are 0, the rating is "0.0". Example: 90 likes and 10 dislikes
					// give 0.9, which becomes "0.9".
					long totalCount = likeCount + dislikeCount;
					String totalCountString = String.valueOf(totalCount);
					String ratingCount = String.valueOf(totalCount == 0 ? 0f
							: (float) likeCount / totalCount);
					// The ratio is cut to four characters, not rounded. Example: 2 likes and 1
					// dislike give 0.6666667, which is stored as "0.66". 1 like and 0 dislikes
					// give "1.0", which is already short enough to keep.
					if (ratingCount.length() > 4) {
						ratingCount = ratingCount.substring(0, 4);
					}

					SongRecord song = new SongRecord();
					song.setSongId(videoId);
					song.setSongTitle(title);
					song.setAlbumArt(thumbnail);
					song.setAuthor(channelTitle);
					song.setRate(ratingCount);
					song.setViewCount(viewCount);
					// The rate count is likes plus dislikes as a string, for example "3" in the
					// 2-and-1 case.
					song.setRateCount(totalCountString);
					song.setDuration(durationRs);
					// The channel title is stored both as the author and as the username.
					song.setUsername(channelTitle);
					song.setChannelId(channelId);

					// The added date is the parse time in epoch milliseconds; it does not come
					// from the response.
					song.setDateAdded(String.valueOf(System.currentTimeMillis()));

					song.setCatalogId(categoryId);
					song.setKind(kind);
					song.setEtag(etag);
					videos.add(song);
				}
			}
		} catch (Exception e) {
			Logger.logError(logTag, e);
		}
		return videos;
	}

	/**
	 * Same mapping as parseSearchVideos, for an "items" response whose "id" is a plain string.
	 * There is no title filter, so items with a missing snippet still yield records with "" text
	 * fields.
	 */
	public static ArrayList<SongRecord> parseVideos(String data) {
		ArrayList<SongRecord> videos = new ArrayList<SongRecord>();
		try {
			JSONObject json = new JSONObject(data);
			JSONArray listVideo = json.getJSONArray("items");

			for (int i = 0; i < listVideo.length(); i++) {
				JSONObject temp = listVideo.getJSONObject(i);
				String videoId = getStringOrEmpty(temp, "id");
				String kind = getStringOrEmpty(temp, "kind");
				String etag = getStringOrEmpty(temp, "etag");
				JSONObject snippet = getJsonObjectOrNull(temp, "snippet");
				String title = getStringOrEmpty(snippet, "title");
				String channelId = getStringOrEmpty(snippet, "channelId");
				String channelTitle = getStringOrEmpty(snippet, "channelTitle");
				int categoryId = getIntOrZero(snippet, "categoryId");
				JSONObject thumbnails = getJsonObjectOrNull(snippet,
						"thumbnails");
				JSONObject medium = getJsonObjectOrNull(thumbnails, "medium");
				String thumbnail = getStringOrEmpty(medium, "url");

				JSONObject contentDetails = getJsonObjectOrNull(temp,
						"contentDetails");
				String duration = getStringOrEmpty(contentDetails, "duration");
				int durationRs = StringUtils.parseDurationSeconds(duration);

				JSONObject statistics = getJsonObjectOrNull(temp, "statistics");
				String viewCount = String.valueOf(getLongOrZero(statistics,
						"viewCount"));
				long likeCount = getLongOrZero(statistics, "likeCount");
				long dislikeCount = getLongOrZero(statistics, "dislikeCount");
				long totalCount = likeCount + dislikeCount;
				String totalCountString = String.valueOf(totalCount);
				// Same truncated ratio as parseSearchVideos. Example: 1 like and 2 dislikes give
				// 0.33333334, which is stored as "0.33".
				String ratingCount = String.valueOf(totalCount == 0 ? 0f
						: (float) likeCount / totalCount);
				if (ratingCount.length() > 4) {
					ratingCount = ratingCount.substring(0, 4);
				}

				SongRecord song = new SongRecord();
				song.setSongId(videoId);
				song.setSongTitle(title);
				song.setAlbumArt(thumbnail);
				song.setAuthor(channelTitle);
				song.setRate(ratingCount);
				song.setViewCount(viewCount);
				song.setRateCount(totalCountString);
				song.setDuration(durationRs);
				song.setUsername(channelTitle);

				song.setChannelId(channelId);

				song.setDateAdded(String.valueOf(System.currentTimeMillis()));

				song.setCatalogId(categoryId);
				song.setKind(kind);
				song.setEtag(etag);
				videos.add(song);
			}
		} catch (Exception e) {
			Logger.logError(logTag, e);
		}
		return videos;
	}

	/**
	 * Returns null for a null src, a missing key, or a value that is not an object. Callers pass
	 * the result straight into the other getters, which accept null.
	 */
	public static JSONObject getJsonObjectOrNull(JSONObject src, String key) {
		JSONObject rs = null;
		try {
			rs = src.getJSONObject(key);
		} catch (Exception e) {

		}
		return rs;
	}

	/**
	 * Reads snippet.topLevelComment.snippet from each item. A missing level along that path leaves
	 * the comment's fields as "" rather than skipping it. Only JSONException is caught here, so
	 * any other runtime exception reaches the caller.
	 */
	public static ArrayList<Comment> parseComments(String data) {
		ArrayList<Comment> cmts = new ArrayList<Comment>();
		try {
			JSONObject json = new JSONObject(data);
			JSONArray comments = json.getJSONArray("items");
			for (int i = 0; i < comments.length(); i++) {
				JSONObject temp = comments.getJSONObject(i);
				JSONObject snippet = getJsonObjectOrNull(temp, "snippet");
				JSONObject topLevelComment = getJsonObjectOrNull(snippet,
						"topLevelComment");
				JSONObject commentSnippet = getJsonObjectOrNull(topLevelComment,
						"snippet");
				String textDisplay = getStringOrEmpty(commentSnippet, "textDisplay");
				String updateAt = getStringOrEmpty(commentSnippet, "updatedAt");
				updateAt = updateAt.replace("T", " ");
				// Drops the fractional seconds and the zone. Example: "2020-01-02T03:04:05.000Z" and
				// "2020-01-02T03:04:05Z" both become "2020-01-02 03:04:05"; a missing value stays "".
				String time = updateAt.replaceAll("[.Z].*", "");
				String name = getStringOrEmpty(commentSnippet, "authorDisplayName");
				String channelId = getStringOrEmpty(commentSnippet, "channelId");
				String authorProfileImageUrl = getStringOrEmpty(commentSnippet,
						"authorProfileImageUrl");

				Comment cmt = new Comment();
				cmt.setChannelId(channelId);
				cmt.setAuthor(name);
				cmt.setText(textDisplay);
				cmt.setUpdatedAt(time);
				cmt.setAvatarUrl(authorProfileImageUrl);
				cmts.add(cmt);
			}
		} catch (JSONException e) {
			Logger.logError(logTag, e);
		}
		return cmts;
	}

	/**
	 * Array counterpart of getJsonObjectOrNull: it returns null for a null src, a missing key or a
	 * value that is not an array.
	 */
	public static JSONArray getJsonArrayOrNull(JSONObject src, String key) {
		JSONArray rs = null;
		try {
			rs = src.getJSONArray(key);
		} catch (Exception e) {

		}
		return rs;
	}

	/**
	 * Maps the "feed"."entry" array onto Song objects carrying author, channel statistics, a
	 * thumbnail and a link. Text values in this format sit under "$t". A missing "feed" or "entry"
	 * gives an empty list.
	 */
	public static ArrayList<Song> parseFeedEntries(String data) {
		ArrayList<Song> entries = new ArrayList<Song>();
		try {
			JSONObject json = new JSONObject(data);
			JSONObject feed = json.getJSONObject("feed");
			JSONArray entry = feed.getJSONArray("entry");

			for (int i = 0; i < entry.length(); i++) {
				JSONObject temp = entry.getJSONObject(i);

				JSONObject updatedObject = getJsonObjectOrNull(temp, "updated");
				String updated = getStringOrEmpty(updatedObject, "$t");
				updated = updated.replace("T", " ");
				// Same "T", fraction and zone trimming as parseComments.
				String updatedRs = updated.replaceAll("[.Z].*", "");

				JSONObject titleObject = getJsonObjectOrNull(temp, "title");
				String title = getStringOrEmpty(titleObject, "$t");

				// Author fields are read with throwing getters. An entry with no author array, an
				// empty one, or an author without name, uri or yt$userId ends the loop.
				JSONArray authors = temp.getJSONArray("author");
				JSONObject author = authors.getJSONObject(0);
				JSONObject name = author.getJSONObject("name");
				String authorName = getStringOrEmpty(name, "$t");
				JSONObject uri = author.getJSONObject("uri");
				String authorUri = getStringOrEmpty(uri, "$t");
				// The author id is the text after the last '/'. Example: "a/b/abc" gives "abc". A
				// uri with no '/' is kept whole, because lastIndexOf returns -1 and the substring
				// starts at 0.
				String authorId = authorUri.substring(authorUri.lastIndexOf("/") + 1);
				JSONObject userId = author.getJSONObject("yt$userId");
				String userIdRs = getStringOrEmpty(userId, "$t");

				JSONObject channelId = getJsonObjectOrNull(temp, "yt$channelId");
				String channelIdRs = getStringOrEmpty(channelId, "$t");

				JSONObject channelStatistics = getJsonObjectOrNull(temp,
						"yt$channelStatistics");

				// A missing yt$channelStatistics object makes all of these counts 0.
				int commentCount = getIntOrZero(channelStatistics,
						"commentCount");
				long subscriberCount = getLongOrZero(channelStatistics,
						"subscriberCount");
				long totalUploadViewCount = getLongOrZero(channelStatistics,
						"totalUploadViewCount");
				int videoCount = getIntOrZero(channelStatistics, "videoCount");
				long viewCount = getLongOrZero(channelStatistics, "viewCount");

				JSONObject mediaGroup = getJsonObjectOrNull(temp, "media$group");

				JSONArray mediaThumbnail = getJsonArrayOrNull(mediaGroup,
						"media$thumbnail");
				// Index 1 is used, so at least two thumbnails are required. A missing array gives
				// null here and throws a NullPointerException, which ends the loop and keeps only
				// the earlier entries.
				JSONObject mediaThumbnailOne = mediaThumbnail.getJSONObject(1);
				String thumbnail = getStringOrEmpty(mediaThumbnailOne, "url");

				JSONArray link = getJsonArrayOrNull(temp, "link");
				// As with the thumbnails, a missing link array throws NullPointerException and an
				// empty one throws JSONException. Either one ends the loop.
				JSONObject firstLink = link.getJSONObject(0);
				String linkRs = getStringOrEmpty(firstLink, "href");

				Song song = new Song();
				song.setArtistId(userIdRs);
				song.setName(title);
				song.setUsername(authorId);

				song.setAlbumArt(thumbnail);
				song.setUri(linkRs);
				// The web URL field holds the raw channel id here, while uri holds the first
				// link's href.
				song.setWebUrl(channelIdRs);

				song.setCommentCount(commentCount);
				song.setSubscriberCount(subscriberCount);
				song.setTotalViewCount(totalUploadViewCount);
				song.setVideoCount(videoCount);
				song.setViewCount(viewCount);

				song.setDateUpdate(updatedRs);
				entries.add(song);
			}
		} catch (Exception e) {
			Logger.logError(logTag, e);
		}
		return entries;
	}

	/**
	 * Builds a Song from the first item only. With no items, or when JSONException is thrown, the
	 * Song returned is the freshly constructed one with no setters applied, rather than null.
	 */
	public static Song parseFirstChannel(String data) {
		Song song = new Song();
		try {
			JSONObject json = new JSONObject(data);
			JSONArray items = json.getJSONArray("items");
			if (items.length() > 0) {
				JSONObject item = items.getJSONObject(0);
				String channelId = getStringOrEmpty(item, "id");
				JSONObject snippet = getJsonObjectOrNull(item, "snippet");
				String time = getStringOrEmpty(snippet, "publishedAt");
				time = time.replace("T", " ");
				// The timestamp is trimmed like the comment timestamps: "T" becomes a space, and
				// everything from the first '.' or 'Z' onward is removed.
				String timeRs = time.replaceAll("[.Z].*", "");
				String title = getStringOrEmpty(snippet, "title");
				JSONObject thumbnails = getJsonObjectOrNull(snippet,
						"thumbnails");
				JSONObject medium = getJsonObjectOrNull(thumbnails, "medium");
				String thumbnail = getStringOrEmpty(medium, "url");
				// The web URL is ShareUtils.channelUrl followed directly by the id, with no separator
				// added.
				String webUrl = ShareUtils.channelUrl + channelId;
				song.setArtistId(channelId);
				song.setName(title);
				song.setUsername(title);
				song.setAlbumArt(thumbnail);
				song.setUri(webUrl);
				// The raw id goes into the web URL field and the full channel URL into uri,
				// matching how parseFeedEntries stores the channel id and the link.
				song.setWebUrl(channelId);
				song.setDateUpdate(timeRs);
			}
		} catch (JSONException e) {
			Logger.logError(logTag, e);
		}
		return song;
	}

	/**
	 * Returns "" both when the response has no nextPageToken and when the text cannot be parsed as
	 * a JSON object.
	 */
	public static String getNextPageToken(String data) {
		String rs = "";
		try {
			JSONObject json = new JSONObject(data);
			rs = getStringOrEmpty(json, "nextPageToken");
		} catch (Exception e) {
			Logger.logError(logTag, e);
		}
		return rs;
	}
}
