/*
 * Runs deleteHistory on the shared DatabaseManager instance when any button of the settings dialog
 * is pressed. The int it returns goes to showToastByCondition along with two messages, one of
 * which is shown.
 */
package com.alrozo.videotube.activity;

import android.content.DialogInterface;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.ToastHelper;

/**
 * Clears the search history when the dialog is confirmed and shows a toast chosen by the result.
 */
class SettingsCountDialogListener implements DialogInterface.OnClickListener {
    final SettingsActivity activity;

    SettingsCountDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Dialog click callbacks arrive on the UI thread, so the database call runs there.
        int ret = DatabaseManager.getInstance(activity.activity).deleteHistory();
        ToastHelper.showToastByCondition(
                activity.activity, ret, activity.activity.getString(R.string.dh21edk467kcu4gje_1nbimlxdj8qtuxtf0ymi4nh),
                activity.activity.getString(R.string.sh7rt7rj7thgztrf54cjnzx6z62w63yw0ryzlme4l));
    }
}
