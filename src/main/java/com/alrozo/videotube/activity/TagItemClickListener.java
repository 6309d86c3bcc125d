package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.util.Logger;
import com.alrozo.videotube.dialog.DialogHelper;

/**
 * Opens the more-actions dialog for a song row whose tag holds "source,index".
 */
class TagItemClickListener implements View.OnClickListener {

    final YoutubePlayerActivity activity;

    TagItemClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // A tag that is null, has no comma or is not numeric throws, and the catch below only
            // logs it, so no dialog opens.
            String params = (String) view.getTag();
            String[] paramArr = params.split(",");
            // Example: tag "3,4" gives pauseCounter 3 (source list) and playCounter 4 (row index).
            activity.playCounter = Integer.valueOf(paramArr[1]);
            activity.pauseCounter = Integer.valueOf(paramArr[0]);
            activity.dialogType = 11;
            // Each source picks the list the song comes from and the mode of the action dialog; an
            // unlisted source leaves pendingSong as it was before.
            switch (activity.pauseCounter) {
                case 2:
                    activity.fallbackMode = 5;
                    activity.pendingSong = activity.mainSongs.get(activity.playCounter);
                    break;
                case 3:
                    activity.fallbackMode = 3;
                    activity.pendingSong = activity.authorSongs.get(activity.playCounter);
                    break;
                case 5:
                    activity.fallbackMode = 3;
                    // Source 5 reads the dialog list while the second playlist dialog is showing,
                    // else the related list.
                    if (activity.playlistDialog2 != null && activity.playlistDialog2.isShowing()) {
                        activity.pendingSong = YoutubePlayerActivity.dialogSongs.get(activity.playCounter);
                    } else {
                        activity.pendingSong = YoutubePlayerActivity.listSongs.get(activity.playCounter);
                    }
                    break;
                case 7:
                    activity.fallbackMode = 0;
                    activity.pendingSong = activity.mainSongs.get(activity.playCounter);
                    break;
                case 11:
                    activity.fallbackMode = 3;
                    activity.pendingSong = YoutubePlayerActivity.listSongs.get(activity.playCounter);
                    break;
                case 12:
                    activity.fallbackMode = 6;
                    activity.pendingSong = activity.mainSongs.get(activity.playCounter);
                    break;
                case 13:
                    activity.fallbackMode = 3;
                    activity.pendingSong = YoutubePlayerActivity.listSongs.get(activity.playCounter);
                    break;
                case 14:
                    activity.fallbackMode = 1;
                    activity.pendingSong = activity.mainSongs.get(activity.playCounter);
                    break;
                case 15:
                    activity.fallbackMode = 3;
                    activity.pendingSong = YoutubePlayerActivity.listSongs.get(activity.playCounter);
                    break;
                case 20:
                    activity.fallbackMode = 3;
                    activity.pendingSong = activity.relatedSongs.get(activity.playCounter);
                    break;
            }
            //Show Dialog with more actions for selected song
            DialogHelper.showMenuAdd(activity.activity, activity.pendingSong.getSongTitle(), activity.fallbackMode, activity.addCallback);
        } catch (Exception ex) {
            // Every failure, including an index out of range, ends here with nothing shown.
            Logger.logInfo("Error more function youtube: " + ex.toString());
        }
    }
}
