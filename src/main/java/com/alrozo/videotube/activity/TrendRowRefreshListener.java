/*
 * Sets topIndex and currentMode 13, sets the region-formatted title and plays that row at once
 * with playSongAtIndex. Unlike TrendRowClickListener, it leaves libType, secondTabMode and the
 * visible tab alone and does not call applySelectedFilter.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.PreferencesManager;

/**
 * Plays the tapped trending row without changing the second tab's mode.
 */
class TrendRowRefreshListener implements AdapterView.OnItemClickListener {
    final YoutubePlayerActivity activity;

    TrendRowRefreshListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.topIndex = position;
        this.activity.currentMode = 13;
        // The region name is read from preferences on each tap, so a region changed in settings
        // shows up here without a restart.
        this.activity.updateTitle(this.activity.getString(R.string.mks4xt8qq28iqnz6f3qy3v4_svf50d8b6dnd09e53, PreferencesManager.getInstance(this.activity.activity).getYoutubeRegion().getName()));
        this.activity.playSongAtIndex();
        AnalyticsTracker.trackEvent("Youtube Screen", "Trend youtube row action", "");
    }
}
