/*
 * Moves the second tab to mode 13 from a tapped row. topIndex takes the position, and currentMode,
 * libType and secondTabMode all become 13. The title is formatted with the name of the saved
 * YouTube region, and the tab is shown before the filter is applied.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.PreferencesManager;

/**
 * Handles clicks on rows in the trend YouTube list.
 */
class TrendRowClickListener implements AdapterView.OnItemClickListener {
    final YoutubePlayerActivity activity;

    TrendRowClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.topIndex = position;
        this.activity.currentMode = 13;
        this.activity.libType = 13;
        this.activity.secondTabMode = 13;
        this.activity.updateTitle(this.activity.getString(R.string.mks4xt8qq28iqnz6f3qy3v4_svf50d8b6dnd09e53, PreferencesManager.getInstance(this.activity.activity).getYoutubeRegion().getName()));
        this.activity.showTabForMode(13);
        // isLoadingPlaylist is cleared before applySelectedFilter runs, so that call sees it as
        // false.
        this.activity.isLoadingPlaylist = false;
        this.activity.applySelectedFilter();
        AnalyticsTracker.trackEvent("Youtube Screen", "Trend youtube row action", "");
    }
}
