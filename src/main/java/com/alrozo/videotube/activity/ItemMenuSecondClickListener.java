package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.model.SearchResult;

/**
 * Opens the overflow menu dialog of type 6 for the chosen YouTube result.
 */
class ItemMenuSecondClickListener implements View.OnClickListener {
    final YoutubePlayerActivity activity;

    ItemMenuSecondClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer index into playlistItems and is kept in selectedRow for the
        // dialog callback.
        this.activity.selectedRow = (Integer) view.getTag();
        this.activity.playlist = this.activity.playlistItems.get(this.activity.selectedRow);
        // Type 6 differs from ItemMenuClickListener's 2 and picks a different set of dialog
        // options.
        this.activity.dialogType = 6;
        DialogHelper.showMenuPlaylistItem(this.activity.activity, this.activity.playlist.getName(), this.activity.dialogType, this.activity.playlistMenuListener);
    }
}
