package com.alrozo.videotube.chart;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;
import com.alrozo.videotube.dialog.ToastHelper;

/**
 * Stores the first parsed video item as a channel.
 */
class YoutubeAddCallback implements SelectionCallback {

    private final PlaybackFragment screen;

    YoutubeAddCallback (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onError(int statusCode) {
        // The failure path shows the same text that onResponse uses for a failed insert.
        ToastHelper.noOpToastText(screen.activity, screen.activity.getString(R.string.rir7fl6362md95p6ncd5k0633eryph9nus8wx6hxz));
    }

    @Override
    public void onResponse(String response) {
        Song video = JsonParser.parseFirstChannel(response);

        // An empty username skips the insert without any toast. If getUsername returned null, this line
        // would throw.
        if (!video.getUsername().equalsIgnoreCase("")) {
            // Type 0 is the artist type of followed channels.
            video.setTypeArtist(0);
            long result = DatabaseManager.getInstance(screen.activity).insertChannel(video);
            // The insert result decides whether the success or the failure text is shown.
            ToastHelper.showToastByCondition(
                    screen.activity,
                    result,
                    screen.activity.getString(R.string.tm5_vxuxvazluux07z2ii8otk4nz7ucr9eslotp5t),
                    screen.activity.getString(R.string.rir7fl6362md95p6ncd5k0633eryph9nus8wx6hxz)
            );
        }
    }
}
