/*
 * Switches the main tab to mode 12 from a tapped row: the position goes into mainIndex,
 * currentMode and mainTabMode both become 12, the matching title is set and that tab is shown.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.AnalyticsTracker;

/**
 * Handles clicks on rows in the review list.
 */
class ReviewRowClickListener implements AdapterView.OnItemClickListener {
    final YoutubePlayerActivity activity;

    ReviewRowClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.mainIndex = position;
        this.activity.currentMode = 12;
        this.activity.mainTabMode = 12;
        this.activity.updateTitle(this.activity.getString(R.string.hqskae5jaxsi9xho_02fsaco75wq26t0_o6m2azxh));
        this.activity.showTabForMode(12);
        // Runs after showTabForMode, so the tab for mode 12 is already displayed when the songs
        // are applied.
        this.activity.applySelectedSongs();
        AnalyticsTracker.trackEvent("Youtube Screen", "Mark review row action", "");
    }
}
