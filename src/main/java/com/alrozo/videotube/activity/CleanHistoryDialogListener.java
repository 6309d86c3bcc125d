/*
 * Deletes all tracks stored under mark 0 after confirmation, and on success clears the activity's
 * mainSongs and pushes the empty list to the marked-songs dialog and the main adapter so both
 * views show an empty history.
 */
package com.alrozo.videotube.activity;

import android.content.DialogInterface;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.ToastHelper;

class CleanHistoryDialogListener implements DialogInterface.OnClickListener {

    final YoutubePlayerActivity activity;

    CleanHistoryDialogListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button reaches this code because which is ignored; a return of -1 means the delete
        // failed, while 0 or more is treated as success.
        long value = DatabaseManager.getInstance(activity.activity).deleteTracksByMark(0);
        if (value > -1) {
            ToastHelper.showShortToastResource(activity.activity, R.string.txyzbugkg0m696c_cq9gd0q90eqhscugjdcubd76i);
            //Update list play history
            activity.mainSongs.clear();
            // markedSongsDialog is used without a null check, so it must exist before this runs.
            activity.markedSongsDialog.setSongs(activity.mainSongs);
            activity.markedSongsDialog.refreshList();
            activity.markedSongsDialog.setCount(0);
            activity.mainAdapter.setSongs(activity.mainSongs);
            activity.mainAdapter.notifyDataSetChanged();
        } else {
            ToastHelper.showShortToastResource(activity.activity, R.string.nac3g8nfg40_0x495_mvq0r125bdx0wquniuy_274);
        }
        // Tracked whether or not the delete worked.
        AnalyticsTracker.trackEvent("Youtube Screen", "Clean history action", "");
    }
}
