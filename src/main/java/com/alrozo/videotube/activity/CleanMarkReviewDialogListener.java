/*
 * Removes every track stored under mark 3 once the user agrees, then clears mainSongs and gives
 * that empty list to the marked-songs dialog and the main adapter, resetting the dialog's count to
 * zero.
 */
package com.alrozo.videotube.activity;

import android.content.DialogInterface;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.ToastHelper;

class CleanMarkReviewDialogListener implements DialogInterface.OnClickListener {

    final YoutubePlayerActivity activity;

    CleanMarkReviewDialogListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is not consulted, so the listener must only be wired to the confirming button; -1
        // selects the failure toast and anything from 0 up the success path.
        long value = DatabaseManager.getInstance(activity.activity).deleteTracksByMark(3);
        if (value > -1) {
            ToastHelper.showShortToastResource(activity.activity, R.string.qob8zhj5_yu_rhb1wff_124aubv0cvqpsnbyfqjgm);
            //Update list
            activity.mainSongs.clear();
            // markedSongsDialog is used without a null check, so it must exist before this runs.
            activity.markedSongsDialog.setSongs(activity.mainSongs);
            activity.markedSongsDialog.refreshList();
            activity.markedSongsDialog.setCount(0);
            activity.mainAdapter.setSongs(activity.mainSongs);
            activity.mainAdapter.notifyDataSetChanged();
        } else {
            ToastHelper.showShortToastResource(activity.activity, R.string.amr_ye5jti95drq0qo_9qgtmajj_m7wjjaiaik2k6);
        }
        // Sent on both outcomes.
        AnalyticsTracker.trackEvent("Youtube Screen", "Clean mark review action", "");
    }
}
