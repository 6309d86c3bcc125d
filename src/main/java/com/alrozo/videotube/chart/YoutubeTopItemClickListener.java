/*
 * Handles a tap on a track-list row. It reports a playback event chosen by secondTabMode, makes
 * the trackList entry at the tapped position the current track, broadcasts the play request and
 * updates the row highlight. Unlike the other row listeners it does not call playCurrent.
 */
package com.alrozo.videotube.chart;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.PreferencesManager;

/**
 * Plays the selected row of the YouTube track list.
 */
class YoutubeTopItemClickListener implements AdapterView.OnItemClickListener {

    private final PlaybackFragment screen;

    YoutubeTopItemClickListener (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        screen.topIndex = position;

        // Modes 11 and 13 fill the format string with the region code from preferences. Modes
        // other than 11, 13, 5 and 15 report no event.
        if (screen.secondTabMode == 11) {
            screen.onPlaybackEvent(screen.getString(R.string.b8i35qk672smhfg0f4h_v7ryzozzogtlhmnwje_m1,
                    PreferencesManager.getInstance(screen.activity).getYoutubeRegion().getCode()));
        } else if (screen.secondTabMode == 13) {
            screen.onPlaybackEvent(screen.getString(R.string.mks4xt8qq28iqnz6f3qy3v4_svf50d8b6dnd09e53,
                    PreferencesManager.getInstance(screen.activity).getYoutubeRegion().getCode()));
        } else if (screen.secondTabMode == 5) {
            screen.onPlaybackEvent(screen.getString(R.string.mnh5fcheewlmogc0t69owx1vlfdsu27xfzdcpgqfu));
        } else if (screen.secondTabMode == 15) {
            screen.onPlaybackEvent(screen.topUrl);
        }

        PlaybackFragment.currentSource = screen.secondTabMode;
        // The position must be within trackList, or get throws before the broadcast.
        PlaybackFragment.currentTrack = PlaybackFragment.trackList.get(screen.topIndex);
        screen.broadcastPlayingStatus("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY");
        screen.updateHighlightSelection();
    }
}
