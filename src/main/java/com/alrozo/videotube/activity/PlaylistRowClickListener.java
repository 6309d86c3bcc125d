/*
 * Turns a tap on a playlist row into a reload of the song list. The row position picks the entry
 * from playlistItems. A non-empty entry becomes the activity's library source, with libType 2 and
 * its id as libValue. A new BackgroundTask is then started with refreshListener, and the song list
 * dialog closes. Empty entries only show a toast.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.http.BackgroundTask;
import com.alrozo.videotube.model.SearchResult;

/**
 * When a playlist row is tapped, fetches the playlist contents through the background task.
 */
class PlaylistRowClickListener implements AdapterView.OnItemClickListener {
    final YoutubePlayerActivity activity;

    PlaylistRowClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SearchResult searchResult = this.activity.playlistItems.get(position);
        // Only entries with a positive song count are loaded; others only show a toast.
        if (searchResult.getSongCount() > 0) {
            this.activity.libType = 2;
            this.activity.libValue = searchResult.getId();
            this.activity.updateTitle(searchResult.getName());
            this.activity.playlistType = searchResult.getType();
            this.activity.refreshTask = new BackgroundTask(this.activity.refreshListener);
            this.activity.refreshTask.execute();
            DialogHelper.dismissSongList();
        } else {
            ToastHelper.showShortToastResource(this.activity.activity, R.string.nkzro1qmdw_l5m9k5q9g6grd9trvrg0eu6coq7tln);
        }
        // The analytics event is logged in both branches.
        AnalyticsTracker.trackEvent("Youtube Screen", "Playlist row action", "");
    }
}
