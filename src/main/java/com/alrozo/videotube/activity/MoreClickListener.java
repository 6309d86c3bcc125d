/*
 * Opens the add menu for a search row's "more" button. The view tag is a comma-separated string
 * whose second field is the row index. For example, tag "a,4" selects searchResults entry 4. The
 * listener stores that row as currentSong and clears isFirstRun, so AddToPlaylistItemClickListener
 * later takes the SongRecord path. Any failure is caught and logged, such as a missing tag, a
 * non-numeric field or an index out of range.
 */
package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.util.Logger;
import com.alrozo.videotube.dialog.DialogHelper;

class MoreClickListener implements View.OnClickListener {
    final BaseActivity activity;

    MoreClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            String tag = (String) view.getTag();
            String[] fields = tag.split(",");
            activity.position = Integer.valueOf(fields[1]);
            // Cleared before the menu opens so the later playlist choice adds currentSong as a
            // SongRecord.
            activity.isFirstRun = false;
            activity.currentSong = activity.searchResults.get(activity.position);
            DialogHelper.showMenuAdd(activity.activity, activity.currentSong.getSongTitle(), 3, activity.dataListener);
        } catch (Exception e) {
            Logger.logWarning("Error more function youtube: " + e.toString());
        }
    }
}
