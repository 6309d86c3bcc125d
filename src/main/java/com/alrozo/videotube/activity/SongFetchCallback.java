package com.alrozo.videotube.activity;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.model.Song;

/**
 * Handles the channel fetch result for the current song.
 */
class SongFetchCallback implements SelectionCallback {
    final YoutubeSongListFragment fragment;

    SongFetchCallback(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int statusCode) {
        // An statusCode result is treated as the failure path and only shows a message.
        ToastHelper.noOpToastText(fragment.activity, fragment.activity.getString(R.string.rir7fl6362md95p6ncd5k0633eryph9nus8wx6hxz));
    }

    @Override
    public void onResponse(String content) {
        Song video = JsonParser.parseFirstChannel(content);
        // An empty username means there is nothing to store, so nothing is shown.
        if (!video.getUsername().equalsIgnoreCase("")) {
            // Type 0 is the artist type of followed channels.
            video.setTypeArtist(0);
            DatabaseManager db = DatabaseManager.getInstance(fragment.activity);
            long id = db.insertChannel(video);
            ToastHelper.showToastByCondition(
                    fragment.activity,
                    id,
                    fragment.activity.getString(R.string.tm5_vxuxvazluux07z2ii8otk4nz7ucr9eslotp5t),
                    fragment.activity.getString(R.string.rir7fl6362md95p6ncd5k0633eryph9nus8wx6hxz));
        }
    }
}
