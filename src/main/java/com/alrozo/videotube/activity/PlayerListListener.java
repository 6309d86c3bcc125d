/*
 * Runs the playlist picker in three steps. onStart shows a loading dialog, and onBackground reads
 * the playlists of type 4 from the database into playlistItems. onFinish then opens the selection
 * dialog over that list before closing the loading dialog and the menu.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.http.TaskCallbacks;

/**
 * Loads the playlists in the background and then shows them in a selection dialog.
 */
class PlayerListListener implements TaskCallbacks {
    /**
     * Package-private, so PlaylistLoadCallbackAdapter can reach the activity through its parent.
     */
    final YoutubePlayerActivity activity;

    PlayerListListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        DialogHelper.showLoading(this.activity.activity);
    }

    @Override
    public void onBackground() {
        this.activity.playlistItems = this.activity.database.getPlaylistsByType(4);
    }

    @Override
    public void onFinish() {
        // Row taps go to addToPlaylistItemClick, and the dialog's result goes to a
        // PlaylistLoadCallbackAdapter that wraps this listener.
        DialogHelper.showSongIndex(this.activity.activity, this.activity.playlistItems, this.activity.addToPlaylistItemClick, new PlaylistLoadCallbackAdapter(this), false);
        DialogHelper.dismissLoading();
        DialogHelper.dismissMenu();
    }
}
