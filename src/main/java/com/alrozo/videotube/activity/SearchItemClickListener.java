/*
 * Plays a tapped search result. It queues the whole searchResults list and sets playback state
 * from the static launch values and the tapped position. It then broadcasts the play action to
 * both the playing-status and UI receivers, closes the search dialog and logs an analytics event.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.dialog.AnalyticsTracker;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final BaseActivity activity;

    SearchItemClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The whole list is queued, so position indexes the same searchResults the dialog shows.
        activity.loadSongQueue(activity.searchResults, null);
        activity.setPlaybackState(
                BaseActivity.launchLibType,
                BaseActivity.appName,
                BaseActivity.launchLibValue,
                position,
                BaseActivity.launchPlaylistType
        );

        // The status and UI broadcasts carry the same action string.
        activity.broadcastPlayingStatus("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY");
        activity.broadcastPlayingStatusUi("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY");
        activity.searchDialog.dismiss();
        AnalyticsTracker.trackEvent("Youtube Screen", "Search row action", "");
    }
}
