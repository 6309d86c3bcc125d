package com.alrozo.videotube.activity;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;
import com.alrozo.videotube.dialog.ToastHelper;

/**
 * Handles the result of a save request by parsing a song and storing it as a channel row.
 */
class VideoSaveListener implements SelectionCallback {
    final YoutubePlayerActivity activity;

    VideoSaveListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode) {
        // Any statusCode-style result is treated as a failure and only shows the failure message.
        ToastHelper.noOpToastText(activity.activity, activity.activity.getString(R.string.rir7fl6362md95p6ncd5k0633eryph9nus8wx6hxz));
    }

    @Override
    public void onResponse(String json) {
        Song s = JsonParser.parseFirstChannel(json);
        // A channel whose username is empty is dropped without any toast or database write.
        if (!s.getUsername().equalsIgnoreCase("")) {
            // Type 0 is the artist type of followed channels.
            s.setTypeArtist(0);
            long result = DatabaseManager.getInstance(activity.activity).insertChannel(s);
            // The insert result picks between the success and failure messages.
            ToastHelper.showToastByCondition(activity.activity, result,
                    activity.activity.getString(R.string.tm5_vxuxvazluux07z2ii8otk4nz7ucr9eslotp5t),
                    activity.activity.getString(R.string.rir7fl6362md95p6ncd5k0633eryph9nus8wx6hxz));
        }
    }
}
