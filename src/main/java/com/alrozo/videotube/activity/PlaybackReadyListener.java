package com.alrozo.videotube.activity;

import com.alrozo.videotube.http.TaskCallbacks;

/**
 * Background-task callbacks that store the activity's current song as a track with its disc number
 * reset to zero.
 */
class PlaybackReadyListener implements TaskCallbacks {
    final YoutubePlayerActivity activity;

    PlaybackReadyListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onBackground() {
        // The disc number is cleared before the insert, so the stored row always carries zero
        // here.
        activity.currentSong2.setDiscNumber(0);
        activity.database.insertTrack(activity.currentSong2);
    }

    @Override
    public void onFinish() {
    }
}
