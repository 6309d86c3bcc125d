/*
 * Handles a tap on a related-list row. It records the position in relateIndex and source 20 in the
 * shared static currentSource, then reports the playback event and calls playCurrent.
 */
package com.alrozo.videotube.chart;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;

/**
 * Plays the selected related row.
 */
class YoutubeAuthorClickListener implements AdapterView.OnItemClickListener {

    private final PlaybackFragment screen;

    YoutubeAuthorClickListener (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        screen.relateIndex = position;
        PlaybackFragment.currentSource = 20;
        screen.onPlaybackEvent(screen.getString(R.string.tc4j20qe0j6l9aitapii99ypftns3553gnuh0dqlo));
        screen.playCurrent();
    }
}
