/*
 * Opens the song menu for a row in any of the activity's song lists. The view's tag, written as
 * "source,row", gives the source list and row index; the source picks both the menuType and the
 * list the song is read from. The result is stored on the activity as selectedSource, selectedRow,
 * menuType and pendingSong, which DeleteConfirmListener reads later, so selectedRow must still
 * match that list when a delete runs.
 */
package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.util.Logger;
import com.alrozo.videotube.dialog.DialogHelper;

class TagItemClickListener implements View.OnClickListener {

    final YoutubePlayerActivity activity;

    TagItemClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            String params = (String) view.getTag();
            String[] paramArr = params.split(",");
            // Example: tag "3,4" gives selectedSource 3 (source list) and selectedRow 4 (row index).
            activity.selectedRow = Integer.valueOf(paramArr[1]);
            activity.selectedSource = Integer.valueOf(paramArr[0]);
            // dialogType 11 means PlaylistItemClickListener will add only pendingSong, since it
            // copies a whole playlist only for dialogType 6.
            activity.dialogType = 11;
            // A source not listed keeps menuType and pendingSong from the previous click; if
            // pendingSong is still null, the title lookup throws and is caught below.
            switch (activity.selectedSource) {
                case 2:
                    activity.menuType = 5;
                    activity.pendingSong = activity.mainSongs.get(activity.selectedRow);
                    break;
                case 3:
                    activity.menuType = 3;
                    activity.pendingSong = activity.authorSongs.get(activity.selectedRow);
                    break;
                case 5:
                    activity.menuType = 3;
                    // Source 5 rows can come from the search results dialog or the main list; a
                    // dialog that exists and is showing selects dialogSongs.
                    if (activity.searchResultsDialog != null && activity.searchResultsDialog.isShowing()) {
                        activity.pendingSong = YoutubePlayerActivity.dialogSongs.get(activity.selectedRow);
                    } else {
                        activity.pendingSong = YoutubePlayerActivity.listSongs.get(activity.selectedRow);
                    }
                    break;
                case 7:
                    // Codes 0, 1 and 6 make DeleteConfirmListener delete the song from its mark
                    // and from mainSongs at selectedRow.
                    activity.menuType = 0;
                    activity.pendingSong = activity.mainSongs.get(activity.selectedRow);
                    break;
                case 11:
                    activity.menuType = 3;
                    // Sources 11, 13 and 15 all read the shared static listSongs.
                    activity.pendingSong = YoutubePlayerActivity.listSongs.get(activity.selectedRow);
                    break;
                case 12:
                    activity.menuType = 6;
                    activity.pendingSong = activity.mainSongs.get(activity.selectedRow);
                    break;
                case 13:
                    activity.menuType = 3;
                    activity.pendingSong = YoutubePlayerActivity.listSongs.get(activity.selectedRow);
                    break;
                case 14:
                    activity.menuType = 1;
                    activity.pendingSong = activity.mainSongs.get(activity.selectedRow);
                    break;
                case 15:
                    activity.menuType = 3;
                    activity.pendingSong = YoutubePlayerActivity.listSongs.get(activity.selectedRow);
                    break;
                case 20:
                    activity.menuType = 3;
                    activity.pendingSong = activity.relatedSongs.get(activity.selectedRow);
                    break;
            }
            //Show Dialog with more actions for selected song
            DialogHelper.showMenuAdd(activity.activity, activity.pendingSong.getSongTitle(), activity.menuType, activity.songMenuListener);
        } catch (Exception ex) {
            // Bad tags, rows past the end of a list and a null pendingSong all end here: the error
            // is logged and no menu is shown.
            Logger.logInfo("Error more function youtube: " + ex.toString());
        }
    }
}
