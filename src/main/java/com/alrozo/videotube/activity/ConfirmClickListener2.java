package com.alrozo.videotube.activity;

import android.content.DialogInterface;

/**
 * Opens the store page named by the config's update link.
 */
class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    ConfirmClickListener2(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openInMarketApp(BaseActivity.currentConfig.getLinkUpdate());
    }
}
