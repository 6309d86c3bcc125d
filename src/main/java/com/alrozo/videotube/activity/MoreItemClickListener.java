/*
 * Opens the song menu for a row shown in the song dialog. The view's tag, written as "source,row",
 * supplies selectedSource and selectedRow; the source picks the menuType, and the song is always
 * taken from the static dialogSongs list whatever the source. These values stay on the activity
 * for songMenuListener and DeleteConfirmListener to read.
 */
package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.util.Logger;
import com.alrozo.videotube.dialog.DialogHelper;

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
            activity.selectedRow = Integer.valueOf(paramArr[1]);
            activity.selectedSource = Integer.valueOf(paramArr[0]);
            // dialogType 11 is set on every click, the same value TagItemClickListener uses.
            activity.dialogType = 11;
            switch (activity.selectedSource) {
                case 2:
                    activity.menuType = 5;
                    break;
                case 3:
                    activity.menuType = 3;
                    break;
                case 5:
                    activity.menuType = 3;
                    break;
                case 7:
                    // Codes 30, 31 and 32 make DeleteConfirmListener remove the song from
                    // dialogSongs and rebuild the dialog.
                    activity.menuType = 30;
                    break;
                case 11:
                    activity.menuType = 3;
                    break;
                case 12:
                    activity.menuType = 32;
                    break;
                case 13:
                    activity.menuType = 3;
                    break;
                case 14:
                    activity.menuType = 31;
                    break;
                case 15:
                    activity.menuType = 3;
                    break;
                case 20:
                    activity.menuType = 3;
                    break;
            }
            activity.pendingSong = YoutubePlayerActivity.dialogSongs.get(activity.selectedRow);

            //Show Dialog with more actions for selected song
            DialogHelper.showMenuAdd(activity.activity, activity.pendingSong.getSongTitle(), activity.menuType, activity.songMenuListener);
        } catch (Exception ex) {
            // Any failure, such as a tag without a comma, a non-numeric part or a row past the end
            // of dialogSongs, is only logged and no menu appears.
            Logger.logInfo("Error more function youtube: " + ex.toString());
        }
    }
}
