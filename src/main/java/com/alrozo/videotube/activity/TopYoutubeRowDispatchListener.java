/*
 * Keeps the second tab's list and only plays the tapped row. currentMode is copied from
 * secondTabMode, and the title is chosen per mode: 11 and 13 are formatted with the saved YouTube
 * region name, 5 uses a fixed string, and 15 uses libSelectedValue.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.PreferencesManager;

/**
 * Plays the tapped row of the second tab, titled after the list the tab currently shows.
 */
class TopYoutubeRowDispatchListener implements AdapterView.OnItemClickListener {
    final YoutubePlayerActivity activity;

    TopYoutubeRowDispatchListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Plays within the list the second tab already shows; currentMode follows it and
        // secondTabMode is not changed.
        this.activity.topIndex = position;
        this.activity.currentMode = this.activity.secondTabMode;
        // Modes 11, 13 and 5 repeat the titles that TopYoutubeRowClickListener,
        // TrendRowClickListener and SearchRowClickListener set. Mode 15 shows the entry name that
        // PlaylistEntryClickListener stores in libSelectedValue. Any other mode keeps the current
        // title.
        if (this.activity.secondTabMode == 11) {
            this.activity.updateTitle(this.activity.getString(R.string.b8i35qk672smhfg0f4h_v7ryzozzogtlhmnwje_m1, PreferencesManager.getInstance(this.activity.activity).getYoutubeRegion().getName()));
        } else if (this.activity.secondTabMode == 13) {
            this.activity.updateTitle(this.activity.getString(R.string.mks4xt8qq28iqnz6f3qy3v4_svf50d8b6dnd09e53, PreferencesManager.getInstance(this.activity.activity).getYoutubeRegion().getName()));
        } else if (this.activity.secondTabMode == 5) {
            this.activity.updateTitle(this.activity.getString(R.string.mnh5fcheewlmogc0t69owx1vlfdsu27xfzdcpgqfu));
        } else if (this.activity.secondTabMode == 15) {
            this.activity.updateTitle(this.activity.libSelectedValue);
        }
        // Playback starts whichever title branch ran, including none.
        this.activity.playSongAtIndex();
        AnalyticsTracker.trackEvent("Youtube Screen", "Top youtube row action", "");
    }
}
