/*
 * Task callbacks for syncing local playlists: a loading dialog is shown at start,
 * syncLocalPlaylists runs in the background step, and at finish the loading dialog is dismissed
 * and a short toast is shown.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.http.TaskCallbacks;

class SyncTaskListener implements TaskCallbacks {
    final MainActivity activity;

    SyncTaskListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        DialogHelper.showLoading(this.activity.activity);
    }

    @Override
    public void onBackground() {
        this.activity.syncLocalPlaylists();
    }

    @Override
    public void onFinish() {
        DialogHelper.dismissLoading();
        ToastHelper.showShortToastResource(this.activity.activity,
                R.string.v81lh0gkaiu_2e1jg4lec64vl64q53lradzx3_aox);
    }
}
