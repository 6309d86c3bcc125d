/*
 * Starts playback of the tapped artist row. It stores the row position in topIndex and switches
 * currentMode to 15, the same code LoadVideosTask uses for paging artist results. It then retitles
 * the screen, calls playSongAtIndex and logs an analytics event.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.AnalyticsTracker;

class ArtistItemClickListener implements AdapterView.OnItemClickListener {
    final YoutubePlayerActivity activity;

    ArtistItemClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Index and mode are both assigned before playSongAtIndex, so that call runs with the new
        // values already in place.
        activity.topIndex = position;
        activity.currentMode = 15;
        activity.updateTitle(activity.getString(R.string.artist));
        activity.playSongAtIndex();
        AnalyticsTracker.trackEvent("Youtube Screen", "Rrtist row video action", "");
    }
}
