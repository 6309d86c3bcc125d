package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.model.SearchResult;

/**
 * Opens the overflow menu dialog for the chosen YouTube result.
 */
class ItemMenuClickListener implements View.OnClickListener {
    final YoutubePlayerActivity activity;

    ItemMenuClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer index into playlistItems and is kept in selectedRow for the
        // dialog callback.
        this.activity.selectedRow = (Integer) view.getTag();
        this.activity.playlist = this.activity.playlistItems.get(this.activity.selectedRow);
        // Dialog type 2 is passed to the options dialog; the sibling listener uses 6.
        this.activity.dialogType = 2;
        DialogHelper.showMenuPlaylistItem(this.activity.activity, this.activity.playlist.getName(), this.activity.dialogType, this.activity.playlistMenuListener);
    }
}
