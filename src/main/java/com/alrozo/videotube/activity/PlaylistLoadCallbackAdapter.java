/*
 * Passes the playlist dialog's result on to the player activity. It clears fromPlaylistsDialog
 * before handing the name and flag to onPlaylistNamed, so that method already sees the flag as
 * false.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.callbacks.StringFlagCallback;

/**
 * Receives the result of the playlist selection dialog.
 */
class PlaylistLoadCallbackAdapter implements StringFlagCallback {
    final PlayerListListener parent;

    PlaylistLoadCallbackAdapter(PlayerListListener playerListListener) {
        this.parent = playerListListener;
    }

    @Override
    public void onResult(String name, boolean isMusic) {
        this.parent.activity.fromPlaylistsDialog = false;
        this.parent.activity.onPlaylistNamed(name, isMusic);
    }
}
