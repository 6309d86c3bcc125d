/*
 * Adapts the StringCallback interface to PlaybackFragment.onPlaybackAction. Null results are
 * dropped, so that method never receives null along this path.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.listeners.StringCallback;

/**
 * Forwards a non-null result string to the YouTube screen.
 */
class YoutubeSearchCallback implements StringCallback {

    private final PlaybackFragment screen;

    YoutubeSearchCallback (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onResult(String action) {
        if (action != null) {
            screen.onPlaybackAction(action);
        }
    }
}
