/*
 * Handles a tap on an artist-list row. It stores the row position in topIndex, sets the shared
 * playback source to 15, reports a playback event, then starts playback through the
 * PlaybackFragment.
 */
package com.alrozo.videotube.chart;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;

/**
 * Plays the selected artist row.
 */
class YoutubeArtistClickListener implements AdapterView.OnItemClickListener {

    private final PlaybackFragment screen;

    YoutubeArtistClickListener (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        screen.topIndex = position;
        PlaybackFragment.currentSource = 15;
        screen.onPlaybackEvent(screen.getString(R.string.artist));
        screen.playCurrent();
    }
}
