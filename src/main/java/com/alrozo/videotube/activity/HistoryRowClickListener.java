/*
 * Switches the main tab to mode 14 from a tapped row: the position goes into mainIndex,
 * currentMode and mainTabMode both become 14, the matching title is set and that tab is shown.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.AnalyticsTracker;

/**
 * Handles clicks on rows in the historical list.
 */
class HistoryRowClickListener implements AdapterView.OnItemClickListener {
    final YoutubePlayerActivity activity;

    HistoryRowClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.mainIndex = position;
        this.activity.currentMode = 14;
        this.activity.mainTabMode = 14;
        this.activity.updateTitle(this.activity.getString(R.string.fhq8659k77wawf1sqdjerldsz7o97nl1flc75fzgl));
        this.activity.showTabForMode(14);
        // Runs after showTabForMode, so the tab for mode 14 is already displayed when the songs
        // are applied.
        this.activity.applySelectedSongs();
        AnalyticsTracker.trackEvent("Youtube Screen", "History row action", "");
    }
}
