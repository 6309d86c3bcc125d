package com.alrozo.videotube.activity;

import android.content.DialogInterface;

/**
 * Opens the store page named by the config's update link.
 */
class UpdateAppClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    UpdateAppClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads BaseActivity.currentConfig at click time, so the config must be loaded before this
        // dialog shows.
        activity.openInMarketApp(BaseActivity.currentConfig.getLinkUpdate());
    }
}
