package com.alrozo.videotube.activity;

import android.content.DialogInterface;

import com.alrozo.videotube.dialog.DialogHelper;

/**
 * Opens the caption target when it is not empty; otherwise shows a notice dialog.
 */
class OptionClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    OptionClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (BaseActivity.currentConfig.getCaption().length() > 0) {
            activity.openInMarketApp(BaseActivity.currentConfig.getCaption());
        } else {
            DialogHelper.showNoSelectionDialog();
        }
    }
}
