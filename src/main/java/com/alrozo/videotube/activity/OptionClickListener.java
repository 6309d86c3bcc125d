package com.alrozo.videotube.activity;

import android.content.DialogInterface;

import com.alrozo.videotube.dialog.DialogHelper;

/**
 * Opens the alert link when it is not empty; otherwise closes the dialog.
 */
class OptionClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    OptionClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (BaseActivity.currentConfig.getLinkAlert().length() > 0) {
            activity.openInMarketApp(BaseActivity.currentConfig.getLinkAlert());
        } else {
            DialogHelper.dismissConfirm();
        }
    }
}
