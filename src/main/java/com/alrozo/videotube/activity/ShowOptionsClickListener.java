/*
 * Click listener that only calls showCreatePlaylistDialog on the player activity, whichever view
 * was clicked.
 */
package com.alrozo.videotube.activity;

import android.view.View;

/**
 * Opens the dialog for creating a playlist.
 */
class ShowOptionsClickListener implements View.OnClickListener {
    final YoutubePlayerActivity activity;

    ShowOptionsClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showCreatePlaylistDialog();
    }
}
