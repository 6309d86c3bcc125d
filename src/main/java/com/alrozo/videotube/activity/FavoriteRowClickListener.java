/*
 * Switches the main tab to mode 7 from a tapped row: the position goes into mainIndex, currentMode
 * and mainTabMode both become 7, the matching title is set and that tab is shown.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.AnalyticsTracker;

/**
 * Handles clicks on rows in the favorite list.
 */
class FavoriteRowClickListener implements AdapterView.OnItemClickListener {
    final YoutubePlayerActivity activity;

    FavoriteRowClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.mainIndex = position;
        this.activity.currentMode = 7;
        this.activity.mainTabMode = 7;
        this.activity.updateTitle(this.activity.getString(R.string.okqeil1xo7o_7krai6a4er_fpbtglhys4hh8tzvii));
        this.activity.showTabForMode(7);
        // Unlike ActiveRowClickListener, this calls applySelectedSongs instead of playSongAtIndex
        // once the tab is in place.
        this.activity.applySelectedSongs();
        AnalyticsTracker.trackEvent("Youtube Screen", "Favorite row action", "");
    }
}
