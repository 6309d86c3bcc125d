package com.alrozo.videotube.chart;

import com.alrozo.videotube.listeners.StringCallback;

/**
 * Forwards a non-null result string to the YouTube screen's update handler.
 */
class YoutubeFilterCallback implements StringCallback {

    private final PlaybackFragment screen;

    YoutubeFilterCallback (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(String query) {
        // Null means no result. Anything else, including an empty string, goes to
        // onPlaybackUpdate.
        if (query != null) {
            screen.onPlaybackUpdate(query);
        }
    }
}
