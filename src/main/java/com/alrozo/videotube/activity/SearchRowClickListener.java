/*
 * Moves the second tab to mode 5 from a tapped row. The position goes into topIndex rather than
 * mainIndex, and currentMode and secondTabMode both become 5. The tab is shown before
 * applySelectedFilter runs.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.AnalyticsTracker;

/**
 * Handles clicks on rows in the YouTube search list.
 */
class SearchRowClickListener implements AdapterView.OnItemClickListener {
    final YoutubePlayerActivity activity;

    SearchRowClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.topIndex = position;
        this.activity.currentMode = 5;
        this.activity.secondTabMode = 5;
        // TopYoutubeRowDispatchListener sets this same title again while secondTabMode is still 5.
        this.activity.updateTitle(this.activity.getString(R.string.mnh5fcheewlmogc0t69owx1vlfdsu27xfzdcpgqfu));
        this.activity.showTabForMode(5);
        this.activity.applySelectedFilter();
        AnalyticsTracker.trackEvent("Youtube Screen", "Search row action", "");
    }
}
