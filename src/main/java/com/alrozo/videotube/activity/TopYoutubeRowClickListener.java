/*
 * Moves the second tab to mode 11 from a tapped row. topIndex takes the position, and currentMode,
 * libType and secondTabMode all become 11. The title is formatted with the name of the saved
 * YouTube region, and the tab is shown before the filter is applied.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.PreferencesManager;

/**
 * Handles clicks on rows in the top YouTube list.
 */
class TopYoutubeRowClickListener implements AdapterView.OnItemClickListener {
    final YoutubePlayerActivity activity;

    TopYoutubeRowClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.topIndex = position;
        this.activity.currentMode = 11;
        this.activity.libType = 11;
        this.activity.secondTabMode = 11;
        this.activity.updateTitle(this.activity.getString(R.string.b8i35qk672smhfg0f4h_v7ryzozzogtlhmnwje_m1, PreferencesManager.getInstance(this.activity.activity).getYoutubeRegion().getName()));
        this.activity.showTabForMode(11);
        // isLoadingPlaylist is cleared before applySelectedFilter runs, so that call sees it as
        // false.
        this.activity.isLoadingPlaylist = false;
        this.activity.applySelectedFilter();
        AnalyticsTracker.trackEvent("Youtube Screen", "Top youtube row action", "");
    }
}
