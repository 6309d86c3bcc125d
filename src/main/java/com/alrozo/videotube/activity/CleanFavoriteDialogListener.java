/*
 * Deletes every track stored under mark 1 once the user confirms, then empties the activity's
 * mainSongs list and hands that empty list to the marked-songs dialog and the main adapter so
 * neither keeps showing deleted rows.
 */
package com.alrozo.videotube.activity;

import android.content.DialogInterface;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.ToastHelper;

class CleanFavoriteDialogListener implements DialogInterface.OnClickListener {

    final YoutubePlayerActivity activity;

    CleanFavoriteDialogListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is never read, so this listener must be attached only to the
        // confirming button; -1 counts as failure and any value from 0 up as success.
        long value = DatabaseManager.getInstance(activity.activity).deleteTracksByMark(1);
        if (value > -1) {
            ToastHelper.showShortToastResource(activity.activity, R.string.amrl242kvmp5yzw3o2wtb3a6l46kvenykjf0pzoj1);
            //Update list
            activity.mainSongs.clear();
            // markedSongsDialog is used without a null check, so it must exist before this runs.
            activity.markedSongsDialog.setSongs(activity.mainSongs);
            activity.markedSongsDialog.refreshList();
            activity.markedSongsDialog.setCount(0);
            activity.mainAdapter.setSongs(activity.mainSongs);
            activity.mainAdapter.notifyDataSetChanged();
        } else {
            ToastHelper.showShortToastResource(activity.activity, R.string.ef2o2ly0rrv5f9eclk18bbaqoj5fw2e61luz7qs4l);
        }
        // The event is logged on success and failure alike.
        AnalyticsTracker.trackEvent("Youtube Screen", "Clean favorite action", "");
    }

}
