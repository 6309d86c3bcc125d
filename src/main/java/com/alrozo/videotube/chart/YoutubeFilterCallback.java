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
    public void onResult(String action) {
        // Null means no result. Anything else, including an empty string, goes to
        // onPlaybackUpdate.
        if (action != null) {
            screen.onPlaybackUpdate(action);
        }
    }
}
