/*
 * Sets topIndex and currentMode 5, then plays that row at once with playSongAtIndex. Unlike
 * SearchRowClickListener, it leaves secondTabMode and the visible tab alone and does not call
 * applySelectedFilter.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.AnalyticsTracker;

/**
 * Plays the tapped search result without changing the second tab's mode.
 */
class SearchRowRefreshListener implements AdapterView.OnItemClickListener {
    final YoutubePlayerActivity activity;

    SearchRowRefreshListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.topIndex = position;
        this.activity.currentMode = 5;
        this.activity.updateTitle(this.activity.getString(R.string.mnh5fcheewlmogc0t69owx1vlfdsu27xfzdcpgqfu));
        this.activity.playSongAtIndex();
        AnalyticsTracker.trackEvent("Youtube Screen", "Search row action", "");
    }
}
