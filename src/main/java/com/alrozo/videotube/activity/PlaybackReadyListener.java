package com.alrozo.videotube.activity;

import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.model.SongRecord;

/**
 * Background-task callbacks that store the activity's current song as a track with its mark
 * reset to zero.
 */
class PlaybackReadyListener implements TaskCallbacks {
    final YoutubePlayerActivity activity;
    SongRecord song;

    PlaybackReadyListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        song = activity.playingSong;
    }

    @Override
    public void onBackground() {
        // The mark is cleared before the insert, so the stored row always carries zero
        // here.
        song.setMarkWatch(0);
        activity.database.insertTrack(song);
    }

    @Override
    public void onFinish() {
    }
}
