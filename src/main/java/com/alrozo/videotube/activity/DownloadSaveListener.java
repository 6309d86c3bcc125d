/*
 * Saves a channel fetched from a JSON response. The first channel is parsed, given artist type 0
 * and inserted through DatabaseManager.insertChannel. The insert result then picks between a
 * success and a failure toast. A request error shows the same failure string without touching the
 * database.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;
import com.alrozo.videotube.dialog.ToastHelper;

/**
 * Follows the fetched channel for BaseActivity: stores it and reports the result.
 */
class DownloadSaveListener implements SelectionCallback {
    final BaseActivity activity;

    DownloadSaveListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode) {
        // The message is the same whatever statusCode is.
        ToastHelper.noOpToastText(activity.activity, activity.activity.getString(R.string.rir7fl6362md95p6ncd5k0633eryph9nus8wx6hxz));
    }

    @Override
    public void onResponse(String json) {
        Song s = JsonParser.parseFirstChannel(json);
        // Channels with an empty username are skipped silently.
        if (!s.getUsername().equalsIgnoreCase("")) {
            // The type is set before the insert so the stored row carries 0.
            s.setTypeArtist(0);
            // showToastByCondition picks one of the two strings from this result. The second
            // string is the failure message also used by onError.
            long result = DatabaseManager.getInstance(activity.activity).insertChannel(s);
            ToastHelper.showToastByCondition(activity.activity, result, activity.activity.getString(R.string.tm5_vxuxvazluux07z2ii8otk4nz7ucr9eslotp5t),
                    activity.activity.getString(R.string.rir7fl6362md95p6ncd5k0633eryph9nus8wx6hxz));
        }
    }
}
