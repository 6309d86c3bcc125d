/*
 * On any button of the settings dialog, resets the stored video points in the database and shows
 * one of two toasts, chosen by ToastHelper from the returned value.
 */
package com.alrozo.videotube.activity;

import android.content.DialogInterface;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.ToastHelper;

class SettingsClearDialogListener implements DialogInterface.OnClickListener {
    final SettingsActivity activity;

    SettingsClearDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // activity.activity is the context held by SettingsActivity, used both for the database
        // instance and for the strings.
        int ret = DatabaseManager.getInstance(activity.activity).resetVideoPoints();
        ToastHelper.showToastByCondition(
                activity.activity, ret, activity.activity.getString(R.string.jn67j_0_womfrw8zrlf22rvx4a071wdtsm80te63l),
                activity.activity.getString(R.string.z_dg3tmdt38ihzlm5u7i6164getqmw7r9tjk4i11r));
    }
}
