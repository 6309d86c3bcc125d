/*
 * Confirm callback that removes the selected channel from the database by its artist id. It shows
 * one toast when the removal succeeds and another when it fails. It then reloads the followed list
 * and closes the menu.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.FlagCallback;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.ToastHelper;

/**
 * Stores the selected channel through {@link DatabaseManager} and shows a toast with the result.
 */
class SubscribeActionListener implements FlagCallback {
    final YoutubePlayerActivity activity;

    SubscribeActionListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(boolean deleteFiles) {
        // Example: a return value of 0 still selects the first toast; only -1 or lower selects the
        // second.
        if (DatabaseManager.getInstance(this.activity.activity).deleteChannel(this.activity.selectedChannel.getArtistId()) > -1L) {
            ToastHelper.showShortToastResource(this.activity.activity, R.string.ycu2zmmribg3qkymk661zhypm9pmkd4a56k7gxqp4);
        } else {
            ToastHelper.showShortToastResource(this.activity.activity, R.string.za8208b8rksv1uaie0526xy2njbyuup8okwm3dqg8);
        }
        // The followed list is reloaded in both cases, so the screen reflects the database after
        // the attempt.
        this.activity.loadFollowed();
        DialogHelper.dismissMenu();
    }
}
