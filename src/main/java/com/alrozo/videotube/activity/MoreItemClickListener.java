package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.util.Logger;
import com.alrozo.videotube.dialog.DialogHelper;

/**
 * Same tag format as TagItemClickListener, but for rows inside the song dialog, whose song always
 * comes from dialogSongs.
 */
class MoreItemClickListener implements View.OnClickListener {

    final YoutubePlayerActivity activity;

    MoreItemClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            String params = (String) view.getTag();
            String[] paramArr = params.split(",");
            activity.playCounter = Integer.valueOf(paramArr[1]);
            activity.pauseCounter = Integer.valueOf(paramArr[0]);
            activity.dialogType = 11;
            // Sources 7, 12 and 14 map to modes 30, 32 and 31, which DeleteConfirmListener treats
            // as deletes from the dialog list.
            switch (activity.pauseCounter) {
                case 2:
                    activity.fallbackMode = 5;
                    break;
                case 3:
                    activity.fallbackMode = 3;
                    break;
                case 5:
                    activity.fallbackMode = 3;
                    break;
                case 7:
                    activity.fallbackMode = 30;
                    break;
                case 11:
                    activity.fallbackMode = 3;
                    break;
                case 12:
                    activity.fallbackMode = 32;
                    break;
                case 13:
                    activity.fallbackMode = 3;
                    break;
                case 14:
                    activity.fallbackMode = 31;
                    break;
                case 15:
                    activity.fallbackMode = 3;
                    break;
                case 20:
                    activity.fallbackMode = 3;
                    break;
            }
            // Read after the switch, so the row index must be valid in dialogSongs whatever the
            // source is.
            activity.pendingSong = YoutubePlayerActivity.dialogSongs.get(activity.playCounter);

            //Show Dialog with more actions for selected song
            DialogHelper.showMenuAdd(activity.activity, activity.pendingSong.getSongTitle(), activity.fallbackMode, activity.addCallback);
        } catch (Exception ex) {
            Logger.logInfo("Error more function youtube: " + ex.toString());
        }
    }
}
