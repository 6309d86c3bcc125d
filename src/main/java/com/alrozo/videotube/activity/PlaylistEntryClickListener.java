package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.http.BackgroundTask;
import com.alrozo.videotube.model.Song;

/**
 * Opens the tapped entry and reloads the song list for it.
 */
class PlaylistEntryClickListener implements AdapterView.OnItemClickListener {
    final YoutubePlayerActivity activity;

    PlaylistEntryClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row position indexes followedChannels.
        Song song = this.activity.followedChannels.get(position);
        // Type 15 is written to libType, secondTabType and secondTabMode so the second tab and the
        // reload agree.
        this.activity.libType = 15;
        this.activity.secondTabType = 15;
        this.activity.secondTabMode = 15;
        // The username is used as the value for the lookup and the name as the shown title.
        this.activity.libValue = song.getUsername();
        this.activity.updateTitle(song.getName());
        this.activity.playOnArtistLoad = true;
        this.activity.libSelectedValue = song.getName();
        // Clears the static song list before the reload, so it stays empty until the task fills
        // it.
        YoutubePlayerActivity.listSongs.clear();
        this.activity.refreshTask = new BackgroundTask(this.activity.refreshListener);
        this.activity.refreshTask.execute();
        DialogHelper.dismissSongList();
        AnalyticsTracker.trackEvent("Youtube Screen", "Playlist row action", "");
    }
}
