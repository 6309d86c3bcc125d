/*
 * Background-task callbacks that build the playlist chooser. onStart shows loading, and
 * onBackground fills activity.playlistList from the database using the isFirstRun flag. onFinish
 * then shows the chooser with that list, activity.itemClickListener and a NewPlaylistCallback, and
 * dismisses the loading and menu dialogs. onFinish depends on onBackground having filled
 * playlistList first.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.dialog.DialogHelper;

class SearchCallback implements TaskCallbacks {
    final BaseActivity activity;

    SearchCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        DialogHelper.showLoading(activity.activity);
    }

    @Override
    public void onBackground() {
        // The list is replaced on each run, so the chooser and any later item click both read this
        // fresh list.
        activity.playlistList = DatabaseManager.getInstance(activity.activity).getPlaylists(activity.isFirstRun);
    }

    @Override
    public void onFinish() {
        // isFirstRun is passed again, so the dialog shows the same mode that picked the playlists.
        DialogHelper.showSongIndex(activity.activity,
                activity.playlistList,
                activity.itemClickListener,
                new NewPlaylistCallback(this),
                activity.isFirstRun
        );
        DialogHelper.dismissLoading();
        DialogHelper.dismissMenu();
    }
}
