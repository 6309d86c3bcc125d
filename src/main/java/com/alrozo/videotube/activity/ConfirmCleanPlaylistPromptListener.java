/*
 * Click handler that only builds and shows a DialogHelper confirm dialog from two string
 * resources; it keeps no state beyond the activity reference.
 */
package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.DialogHelper;

/**
 * Asks the user to confirm clearing the playlist; cleanFavoritesConfirm runs when they agree.
 */
class ConfirmCleanPlaylistPromptListener implements View.OnClickListener {

    final YoutubePlayerActivity activity;

    ConfirmCleanPlaylistPromptListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the message resource differs from the history prompt; the fourth argument is passed
        // as true.
        DialogHelper.showConfirm(activity.activity, activity.getString(R.string.g6vluiriy5l4vivblp7wsm8r5eg4y44iehnvieyfo), activity.getString(R.string.pnrj8il8810_lfqqowxwy2jewyzwj0sxsy3c900z1), true, activity.cleanFavoritesConfirm);
    }
}
