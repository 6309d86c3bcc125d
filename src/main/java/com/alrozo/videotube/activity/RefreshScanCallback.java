/*
 * Callbacks for the refresh task started from the retry dialog. A loading dialog is shown and
 * nothing runs in the background. On finish, a new task with the fragment's local scan callbacks
 * reloads the songs, then the loading dialog closes and a toast appears.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.http.BackgroundTask;
import com.alrozo.videotube.http.TaskCallbacks;

class RefreshScanCallback implements TaskCallbacks {
    final YoutubeSongListFragment fragment;

    RefreshScanCallback(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        DialogHelper.showLoading(fragment.activity);
    }

    @Override
    public void onBackground() {

    }

    @Override
    public void onFinish() {
        // The new task is stored in youtubeTask, the same field reloadSongs uses.
        fragment.youtubeTask = new BackgroundTask(fragment.localScanListener);
        fragment.youtubeTask.execute();
        DialogHelper.dismissLoading();
        ToastHelper.showShortToastResource(
                fragment.activity, R.string.v81lh0gkaiu_2e1jg4lec64vl64q53lradzx3_aox);
    }
}
