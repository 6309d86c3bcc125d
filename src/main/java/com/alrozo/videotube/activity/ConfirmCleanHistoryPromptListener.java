/*
 * Opens a DialogHelper confirmation when its view is clicked; no data changes here, since any
 * deletion happens only in the listener handed over as the last argument.
 */
package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.DialogHelper;

/**
 * Asks the user to confirm clearing history; cleanHistoryConfirm runs when they agree.
 */
class ConfirmCleanHistoryPromptListener implements View.OnClickListener {

    final YoutubePlayerActivity activity;

    ConfirmCleanHistoryPromptListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title resource is the same one the playlist prompt uses.
        DialogHelper.showConfirm(activity.activity, activity.getString(R.string.g6vluiriy5l4vivblp7wsm8r5eg4y44iehnvieyfo), activity.getString(R.string.r8zubdp_rn8htysfz5i0mcs8p4w6cstgs_xh6gdbk), true, activity.cleanHistoryConfirm);
    }
}
