/*
 * Performs the delete after the user confirms, using the menuType, selectedRow and pendingSong
 * that TagItemClickListener or MoreItemClickListener stored on the activity. Codes 0, 1, 2 and 6
 * remove the song from a mark or playlist in the database and from mainSongs; codes 30, 31 and 32
 * remove it from the static dialogSongs list and rebuild that dialog. The database result picks
 * the toast, and the confirm and menu dialogs are closed on every path.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.FlagCallback;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.ToastHelper;

/**
 * Runs after the user confirms a delete; menuType chooses which group and list lose the song.
 */
class DeleteConfirmListener implements FlagCallback {

    final YoutubePlayerActivity activity;

    DeleteConfirmListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(boolean deleteFiles) {
        // Stays -1 for any menuType not listed below, such as 3 or 5, so those codes change
        // nothing and end with the failure toast.
        long value = -1;
        switch (activity.menuType) {
            // Modes 0, 1, 2 and 6 remove from mainSongs at selectedRow, so that index must still
            // point at the pending song.
            case 0:
                //Delete song from favorite
                value = DatabaseManager.getInstance(activity.activity).deleteTrackByMark(activity.pendingSong.getSongId(), 1);
                //Remove from list

                activity.mainSongs.remove(activity.selectedRow);
                // The adapter is handed the same mainSongs object again before notifying, so it
                // renders the shortened list.
                activity.mainAdapter.setSongs(activity.mainSongs);
                activity.mainAdapter.notifyDataSetChanged();
                // Unlike the clean-all listeners, this path checks for null and skips the dialog
                // update when the dialog does not exist.
                if (activity.markedSongsDialog != null) {
                    activity.markedSongsDialog.setSongs(activity.mainSongs);
                    activity.markedSongsDialog.refreshList();
                }
                break;

            case 2:
                // The result of this mark-2 delete is discarded; value reflects only the removal
                // from the playlist identified by libValue.
                DatabaseManager.getInstance(activity.activity).deleteTrackByMark(activity.pendingSong.getSongId(), 2);
                value = DatabaseManager.getInstance(activity.activity).removeFromPlaylist(activity.libValue, activity.pendingSong.getSongId());

                //Remove from list
                activity.mainSongs.remove(activity.selectedRow);
                activity.mainAdapter.setSongs(activity.mainSongs);
                activity.mainAdapter.notifyDataSetChanged();

                break;

            case 1:
                //Delete song from History
                value = DatabaseManager.getInstance(activity.activity).deleteTrackByMark(activity.pendingSong.getSongId(), 0);
                //Remove from list
                activity.mainSongs.remove(activity.selectedRow);
                activity.mainAdapter.setSongs(activity.mainSongs);
                activity.mainAdapter.notifyDataSetChanged();
                if (activity.markedSongsDialog != null) {
                    activity.markedSongsDialog.setSongs(activity.mainSongs);
                    activity.markedSongsDialog.refreshList();
                }
                break;

            case 6:
                //Delete song from mark review
                value = DatabaseManager.getInstance(activity.activity).deleteTrackByMark(activity.pendingSong.getSongId(), 3);
                //Remove from list
                activity.mainSongs.remove(activity.selectedRow);
                activity.mainAdapter.setSongs(activity.mainSongs);
                activity.mainAdapter.notifyDataSetChanged();
                if (activity.markedSongsDialog != null) {
                    activity.markedSongsDialog.setSongs(activity.mainSongs);
                    activity.markedSongsDialog.refreshList();
                }
                break;

            case 30:
                //Delete song from favorite
                value = DatabaseManager.getInstance(activity.activity).deleteTrackByMark(activity.pendingSong.getSongId(), 1);
                //Remove from list
                YoutubePlayerActivity.dialogSongs.remove(activity.selectedRow);

                // The dialog is rebuilt from the shortened dialogSongs with mode 7 and the
                // favorites click handlers so the removed row disappears.
                activity.showDialog(activity.getString(R.string.okqeil1xo7o_7krai6a4er_fpbtglhys4hh8tzvii), 7, YoutubePlayerActivity.dialogSongs, activity.favoritesClick, activity.favoriteItemClick);
                break;

            case 31:
                //Delete song from history
                value = DatabaseManager.getInstance(activity.activity).deleteTrackByMark(activity.pendingSong.getSongId(), 0);
                //Remove from list
                YoutubePlayerActivity.dialogSongs.remove(activity.selectedRow);

                // Same rebuild as code 30, but with mode 14 and the history handlers.
                activity.showDialog(activity.getString(R.string.fhq8659k77wawf1sqdjerldsz7o97nl1flc75fzgl), 14, YoutubePlayerActivity.dialogSongs, activity.historyClick, activity.historyItemClick);
                break;

            case 32:
                //Delete song from mark review
                value = DatabaseManager.getInstance(activity.activity).deleteTrackByMark(activity.pendingSong.getSongId(), 3);
                //Remove from list
                YoutubePlayerActivity.dialogSongs.remove(activity.selectedRow);

                // Same rebuild again, with mode 12 and the mark-review handlers.
                activity.showDialog(activity.getString(R.string.hqskae5jaxsi9xho_02fsaco75wq26t0_o6m2azxh), 12, YoutubePlayerActivity.dialogSongs, activity.markReviewClick, activity.reviewItemClick);
                break;
        }
        // Example: a database call returning 0 still counts as success, because only -1 is treated
        // as failure.
        if (value > -1) {
            ToastHelper.showShortToastResource(activity.activity, R.string.urhkwqx5af4dk33numm4kzs0hjqfl07b7g0cbtcmx);
        } else {
            ToastHelper.showShortToastResource(activity.activity, R.string.n0kfj3w4xzwhjeet9wxazb_km12ahvzw_t4w9e0yi);
        }

        // Both dialogs close whatever the outcome, including the unmatched-code path.
        DialogHelper.dismissConfirm();
        DialogHelper.dismissMenu();
    }

}
