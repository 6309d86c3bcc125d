/*
 * Opens the player for a tapped song. The view tag is an Integer index into activity.songs. The
 * listener stores the index and selected song, then passes the static launch values to
 * openPlayerActivity.
 */
package com.alrozo.videotube.activity;

import android.view.View;

class TagClickListener implements View.OnClickListener {
    final BaseActivity activity;

    TagClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.position = (Integer) view.getTag();
        activity.selectedSong = activity.songs.get(activity.position);
        // The index is written as text into the static launchLibValue before the launch. For
        // example, position 7 becomes "7".
        BaseActivity.launchLibValue = String.valueOf(activity.position);
        activity.openPlayerActivity(
                BaseActivity.launchLibType,
                BaseActivity.appName,
                BaseActivity.launchLibValue,
                BaseActivity.launchPlaylistType
        );
    }
}
