/*
 * Starts playback of the tapped author row. It stores the position in authorIndex and sets
 * currentMode to 3, the author code that TabChangeListener and LoadVideosTask also use. It then
 * retitles the screen, plays the song and logs an analytics event.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.AnalyticsTracker;

class AuthorItemClickListener implements AdapterView.OnItemClickListener {
    final YoutubePlayerActivity activity;

    AuthorItemClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.authorIndex = position;
        // 3 is the author code, and the index written is authorIndex rather than topIndex.
        activity.currentMode = 3;
        activity.updateTitle(activity.getString(R.string.xs2hwvdnqozvxbjra5z1hgbl82sc7x_5ryqczwz5p));
        activity.playSongAtIndex();
        AnalyticsTracker.trackEvent("Youtube Screen", "Author row action", "");
    }
}
