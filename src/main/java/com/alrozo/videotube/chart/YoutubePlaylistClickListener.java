/*
 * Handles a tap on an author-list row. It stores the position in authorIndex and playback source 3
 * in the static currentSource, reports the event, then starts playback through the
 * PlaybackFragment.
 */
package com.alrozo.videotube.chart;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;

/**
 * Plays the selected author row.
 */
class YoutubePlaylistClickListener implements AdapterView.OnItemClickListener {

    private final PlaybackFragment screen;

    YoutubePlaylistClickListener (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        screen.authorIndex = position;
        PlaybackFragment.currentSource = 3;
        screen.onPlaybackEvent(screen.getString(R.string.xs2hwvdnqozvxbjra5z1hgbl82sc7x_5ryqczwz5p));
        screen.playCurrent();
    }
}
