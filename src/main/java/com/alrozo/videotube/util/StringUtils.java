/*
 * Static helpers for text the app shows and stores: durations, counts, dates, display names,
 * region records and MD5 hashes. hasDayChanged reads the last play day from preferences and also
 * writes today's day of year to BaseActivity.dayOfYear. serializeRegion and parseRegion form a
 * pair that round-trips a DownloadItem through one comma-separated line.
 */
package com.alrozo.videotube.util;

import android.content.Context;

import com.alrozo.videotube.activity.BaseActivity;
import com.alrozo.videotube.dialog.PreferencesManager;
import com.alrozo.videotube.model.DownloadItem;
import com.alrozo.videotube.model.SongDetails;
import com.alrozo.videotube.model.SongRecord;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.joda.time.format.ISOPeriodFormat;

public final class StringUtils {
	private static String TAG = "StringUtility";

	public static boolean hasDayChanged(Context context) {
		int previousDay = PreferencesManager.getInstance(context).getDateLastPlay();
		BaseActivity.dayOfYear = getDayOfYear();
		// Any difference counts, so the last day of one year (365) and the first of the next (1)
		// report a change, while the same day number a year later does not.
		return Math.abs(previousDay - BaseActivity.dayOfYear) > 0;
	}

	public static int getDayOfYear() {
		return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
	}

	public static boolean isBlank(String input) {
		return input == null || input.trim().equalsIgnoreCase("");
	}

	public static String serializeRegion(DownloadItem region) {
		// A comma inside a field is written as "\," so that parseRegion keeps it apart from the
		// separators.
		StringBuilder sb = new StringBuilder();
		// String.valueOf turns a null field into "null". A name such as "Korea, South" is written
		// as "Korea\, South".
		sb.append(String.valueOf(region.getCode()).replace(",", "\\,")).append(",");
		sb.append(String.valueOf(region.getName()).replace(",", "\\,")).append(",");
		sb.append(String.valueOf(region.getLanguage()).replace(",", "\\,")).append(",");
		sb.append(String.valueOf(region.getFlag()).replace(",", "\\,")).append(",");
		sb.append(String.valueOf(region.isSelected()));
		return sb.toString();
	}

	/**
	 * Format duration to string representation
	 */
	public static String formatDuration(int mills) {
		int seconds = mills / 1000;
		int minutes = seconds / 60;
		int hours = minutes / 60;

		// Hours appear only when non-zero and are not padded: 3,725,000 ms is 3725 s, 62 min and 1
		// h, giving "1:02:05".
		String formatDuration = hours == 0 ? "" : hours + ":";
		formatDuration += String.format("%02d:%02d", minutes % 60, seconds % 60);
		return formatDuration;
	}

	/**
	 * Format number to string representation
	 */
	public static String formatNumber(long number) {
		// Grouping follows the default locale, for example 1234567 becomes "1,234,567" in English.
		return NumberFormat.getInstance().format(number);
	}

	public static String formatInteger(int number) {
		return NumberFormat.getInstance().format(number);
	}

	public static String songCountLabel(int songCount) {
		if (songCount > 1) {
			return songCount + " songs";
		} else if (songCount == 1) {
			return songCount + " song";
		} else {
			return "No song";
		}
	}

	public static String artistCountLabel(int artistCount) {
		if (artistCount > 1) {
			return artistCount + " artists";
		} else if (artistCount == 1) {
			return artistCount + " artist";
		} else {
			return "No artist";
		}
	}

	public static String videoCountLabel(int videoCount) {
		if (videoCount > 1) {
			return formatInteger(videoCount) + " videos";
		} else if (videoCount == 1) {
			return videoCount + " video";
		} else {
			// Zero and negative counts both land here.
			return "N/A video";
		}
	}

	public static int parseDurationSeconds(String duration) {
		int durationSecond = 0;
		if (duration.length() > 0) {
			// An empty string gives 0. Otherwise the text must be an ISO-8601 period such as
			// "PT4M13S" (253 s); toStandardSeconds throws for periods that contain years or
			// months.
			durationSecond = ISOPeriodFormat.standard().parsePeriod(duration).toStandardSeconds().getSeconds();
		}

		return durationSecond;
	}

	public static String truncateVideoTitle(SongDetails song) {
		String displayName = song.getSongTitle();
		// Titles longer than 30 characters keep only their first 29.
		if (displayName.length() > 30) {
			displayName = displayName.substring(0, 29);
		}

		return displayName;
	}

	public static String videoDisplayName(SongDetails song) {
		String displayName = song.getSongTitle();
		// A title over 50 characters is cut to 49 and the artist is dropped. Otherwise the artist
		// is appended after a space; an artist over 30 characters is replaced by "", leaving a
		// trailing space.
		if (displayName.length() > 50) {
			displayName = displayName.substring(0, 49);
		} else {
			String songArtist = song.getArtist();
			if (songArtist.length() > 30) {
				songArtist = "";
			}

			displayName += " " + songArtist;
		}

		return displayName;
	}

	public static String albumDisplayName(SongRecord song) {
		String displayName = song.getSongTitle();
		// Same rules as videoDisplayName, applied to a SongRecord.
		if (displayName.length() > 50) {
			displayName = displayName.substring(0, 49);
		} else {
			String songArtist = song.getArtist();
			if (songArtist.length() > 30) {
				songArtist = "";
			}

			displayName += " " + songArtist;
		}

		return displayName;
	}

	/**
	 * Converts epoch seconds to a yyyyMMdd date string.
	 */
	public static String epochToDate(String seconds) {
		String result = "";
		if (!seconds.equals("")) {
			Calendar cal = Calendar.getInstance();
			// Long.valueOf throws NumberFormatException on non-numeric text, and the date fields
			// are read in the default time zone. In UTC, "86400" gives "19700102".
			cal.setTimeInMillis(Long.valueOf(seconds) * 1000);

			Date targetDate = cal.getTime();
			String year = String.valueOf(targetDate.getYear() + 1900);
			String month = String.valueOf(targetDate.getMonth() + 1);
			if (month.length() == 1) {
				month = "0" + month;
			}
			String day = String.valueOf(targetDate.getDate());
			if (day.length() == 1) {
				day = "0" + day;
			}
			result = year + month + day;
		}

		return result;
	}

	public static String formatTimeHms(int millis) {
		int seconds = millis / 1000;
		int hours = seconds / 3600 % 60;
		// The hour field is taken modulo 60: 3,661,000 ms is 3661 s, shown as "01 : 01 : 01".
		int minutes = (seconds / 60) % 60;
		seconds = seconds % 60;
		return String.format("%02d : %02d : %02d", hours, minutes, seconds);
	}

	/**
	 * Converts a yyyyMMdd string to yyyy-MM-dd.
	 */
	public static String formatCompactDate(String input) {
		String result = "";
		// Input that is not exactly eight characters gives ""; the characters are not checked to
		// be digits.
		if (input.length() == 8) {
			String year = input.substring(0, 4);
			String month = input.substring(4, 6);
			String date = input.substring(6, 8);
			result = year + "-" + month + "-" + date;
		}

		return result;
	}

	public static String urlDecode(String encodeString) {
		String link = encodeString;
		// A trailing "%" or "%x" would make URLDecoder throw, so it is padded into a full escape:
		// "a%" and "a%2" both become "a%20", a space. On any other decode failure the padded input
		// is returned undecoded.
		if (link.endsWith("%")) {
			link += "20";
		}
		if (link.length() > 2 && link.charAt(link.length() - 2) == '%') {
			link += "0";
		}

		try {
			link = URLDecoder.decode(link, "UTF-8");
		} catch (Exception e) {
			Logger.logDebug("StringUtility - decodeString", e.getMessage());
		}

		return link;
	}

	public static int randomInt(int mod) {
		int result = 0;
		// Returns a value from 0 to mod-1, or 0 when mod is not positive, where Random.nextInt
		// would throw.
		if (mod > 0) {
			Random rand = new Random();
			result = rand.nextInt(mod);
		}
		return result;
	}

	public static String buildVideoHash(SongDetails song) {
		if (song == null) {
			return "";
		}

		StringBuffer builder = new StringBuffer();
		builder.append(song.getArtist().trim());
		builder.append(song.getSongTitle().trim());
		builder.append(String.valueOf(song.getDuration()).trim());
		builder.append(song.getAlbum().trim());
		// The fields are trimmed, joined without separators and lowercased, so equal fields in any
		// letter case give the same 32-digit hex key.
		return md5(builder.toString().toLowerCase());
	}

	public static final String md5(final String toEncrypt) {
		if (isBlank(toEncrypt)) {
			return "";
		}
		try {
			final MessageDigest digest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII text is hashed in that
			// encoding.
			digest.update(toEncrypt.getBytes());
			final byte[] bytes = digest.digest();
			final StringBuilder sb = new StringBuilder();
			for (int i = 0; i < bytes.length; i++) {
				// Masking with 0xFF turns negative bytes into 0–255, and the loop pads to two
				// digits: byte -1 gives "ff" and 10 gives "0a".
				String s = Integer.toHexString(bytes[i] & 0xFF);
				while (s.length() < 2) {
					s = "0" + s;
				}
				sb.append(s);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException exc) {
			Logger.logError(TAG, exc);
		}

		return "";
	}

	public static String currentTimeSeconds() {
		return String.valueOf(System.currentTimeMillis() / 1000);

	}

	public static DownloadItem parseRegion(String input) {
		// Splits only on commas not preceded by a backslash, then turns "\," back into commas. A
		// line that does not yield exactly five fields returns an empty DownloadItem.
		String[] props = input.split("(?<!\\\\),");
		DownloadItem region = new DownloadItem();
		if (props.length == 5) {
			region.setCode(props[0].replace("\\,", ","));
			region.setName(props[1].replace("\\,", ","));
			region.setLanguage(props[2].replace("\\,", ","));
			region.setFlag(props[3].replace("\\,", ","));
			region.setSelected(Boolean.parseBoolean(props[4]));
		}

		return region;
	}

	/**
	 * Reorders the segments of an id longer than ten characters; shorter ids give "".
	 */
	public static String rearrangeId(String id) {
		String result = "";
		// Example: "abcdefghijkl" gives "cdef" + "ab" + "ijkl" + "gh" = "cdefabijklgh".
		if (id.length() > 10) {
			result += id.substring(2, 6);
			result += id.substring(0, 2);
			result += id.substring(id.length() - 4);
			result += id.substring(6, id.length() - 4);
		}

		return result;
	}

	public static String formatCountShort(long count) {
		String strCount = String.valueOf(count);
		String result = "";

		// The branch depends on digit count. 12,345,678 gives "12M". Seven digits keep one
		// truncated decimal, so 1,950,000 gives "1.9M". Five or six digits give whole thousands,
		// such as "123K". Four digits give "1.2K" for 1234, and shorter counts are shown whole.
		if (strCount.length() > 7) {
			int formatCount = (int) (count / 1000000);
			result = formatInteger(formatCount) + "M";
		} else if (strCount.length() == 7) {
			result = strCount.charAt(0) + "." + strCount.charAt(1);
			result += "M";
		} else if (strCount.length() > 4) {
			int formatCount = (int) (count / 1000);
			result = formatInteger(formatCount) + "K";
		} else if (strCount.length() == 4) {
			result = strCount.charAt(0) + "." + strCount.charAt(1);
			result += "K";
		} else {
			result = formatNumber(count);
		}

		return result;
	}
}
