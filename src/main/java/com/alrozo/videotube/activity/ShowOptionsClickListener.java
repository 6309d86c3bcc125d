package com.alrozo.videotube.activity;

import android.view.View;

/**
 * Opens the dialog for creating a playlist.
 */
class ShowOptionsClickListener implements View.OnClickListener {
    final YoutubePlayerActivity activity;

    ShowOptionsClickListener(YoutubePlayerActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.showCreatePlaylistDialog();
    }
}
