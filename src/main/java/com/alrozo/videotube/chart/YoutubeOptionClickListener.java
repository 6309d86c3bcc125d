/*
 * Handles a tap on a library-list row. It stores the position in homeIndex and reports a playback
 * event chosen by firstTabMode. Then it copies firstTabMode into the static currentSource and
 * starts playback.
 */
package com.alrozo.videotube.chart;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;

/**
 * Plays the selected row of the library list.
 */
class YoutubeOptionClickListener implements AdapterView.OnItemClickListener {

    private final PlaybackFragment screen;

    YoutubeOptionClickListener (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        screen.homeIndex = position;

        // Only modes 7, 12, 14 and 2 report an event. Any other mode goes straight to setting the
        // source and playing.
        if (screen.firstTabMode == 7) {
            screen.onPlaybackEvent(screen.getString(R.string.okqeil1xo7o_7krai6a4er_fpbtglhys4hh8tzvii));
        } else if (screen.firstTabMode == 12) {
            screen.onPlaybackEvent(screen.getString(R.string.hqskae5jaxsi9xho_02fsaco75wq26t0_o6m2azxh));
        } else if (screen.firstTabMode == 14) {
            screen.onPlaybackEvent(screen.getString(R.string.fhq8659k77wawf1sqdjerldsz7o97nl1flc75fzgl));
        } else if (screen.firstTabMode == 2) {
            screen.onPlaybackEvent(screen.authorUrl);
        }

        PlaybackFragment.currentSource = screen.firstTabMode;
        screen.playCurrent();
    }
}
