/*
 * Handles a tap on a queue row. The position becomes the static queueIndex and the source becomes
 * 0. Then the play query is reported, the view switches to tab mode 0, playback starts and the tap
 * is logged to analytics.
 */
package com.alrozo.videotube.chart;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.dialog.AnalyticsTracker;

/**
 * Loads the selected song row into playback.
 */
class YoutubeSongClickListener implements AdapterView.OnItemClickListener {

    private final PlaybackFragment screen;

    YoutubeSongClickListener (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PlaybackFragment.queueIndex = position;
        PlaybackFragment.currentSource = 0;
        screen.onPlaybackEvent(screen.playQuery);
        screen.switchTabForMode(0);
        screen.playCurrent();

        AnalyticsTracker.trackEvent("Youtube Screen", "Song row action", "");
    }
}
