package com.alrozo.videotube.activity;

import com.alrozo.videotube.callbacks.StringCallback;

/**
 * Passes the name typed in the new-playlist dialog to createPlaylist.
 */
class SelectionListener implements StringCallback {

    final YoutubePlayerActivity activity;

    SelectionListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String dialogResult) {
        //Add dialog result for user want to add new playlist form song info dialog
        activity.createPlaylist(dialogResult);
    }

}
