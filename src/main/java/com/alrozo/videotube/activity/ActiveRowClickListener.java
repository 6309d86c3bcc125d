/*
 * Plays the tapped row of the main list inside whatever list that tab already shows. It stores the
 * position in mainIndex and makes currentMode follow mainTabMode. It then sets the title that
 * matches that mode and starts playback with playSongAtIndex.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.AnalyticsTracker;

/**
 * Plays a track from the current selection.
 */
class ActiveRowClickListener implements AdapterView.OnItemClickListener {
    final YoutubePlayerActivity activity;

    ActiveRowClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.mainIndex = position;
        this.activity.currentMode = this.activity.mainTabMode;
        // Modes 7, 12 and 14 reuse the titles that FavoriteRowClickListener,
        // ReviewRowClickListener and HistoryRowClickListener set for the same modes. Mode 2 shows
        // the playlist name that PlaylistSelectRowClickListener stored in libDisplayName. Any
        // other mode keeps the current title.
        if (this.activity.mainTabMode == 7) {
            this.activity.updateTitle(this.activity.getString(R.string.okqeil1xo7o_7krai6a4er_fpbtglhys4hh8tzvii));
        } else if (this.activity.mainTabMode == 12) {
            this.activity.updateTitle(this.activity.getString(R.string.hqskae5jaxsi9xho_02fsaco75wq26t0_o6m2azxh));
        } else if (this.activity.mainTabMode == 14) {
            this.activity.updateTitle(this.activity.getString(R.string.fhq8659k77wawf1sqdjerldsz7o97nl1flc75fzgl));
        } else if (this.activity.mainTabMode == 2) {
            this.activity.updateTitle(this.activity.libDisplayName);
        }
        this.activity.playSongAtIndex();
        AnalyticsTracker.trackEvent("Youtube Screen", "Favorite row action", "");
    }
}
