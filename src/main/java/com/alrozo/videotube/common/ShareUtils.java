package com.alrozo.videotube.common;

/**
 * Links to YouTube videos and channels, as shared and stored by the app, and the HTTP timeout.
 */
public final class ShareUtils {
    public static final int TIMEOUT_MS = 15000;
    public static String channelUrl = "https://www.youtube.com/channel/";
    public static String videoUrl = "https://www.youtube.com/watch?v=";

    public static String buildVideoUrl(String id) {
        return videoUrl + id;
    }

    /**
     * The share text is the bare video link, with nothing added.
     */
    public static String buildShareText(String id) {
        return buildVideoUrl(id);
    }

    /** A channel id becomes its channel link; a link stays as it is. */
    public static String toChannelUrl(String url) {
        // Only the "http" prefix is checked, so "https" links also pass through unchanged; a null
        // url throws.
        return url.startsWith("http") ? url : channelUrl + url;
    }
}
