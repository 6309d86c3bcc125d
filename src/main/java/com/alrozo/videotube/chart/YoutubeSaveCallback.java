package com.alrozo.videotube.chart;

import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.http.TaskCallbacks;

/**
 * Saves the current track with a timestamp to the database.
 */
class YoutubeSaveCallback implements TaskCallbacks {

    private final PlaybackFragment screen;

    YoutubeSaveCallback (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onBackground() {
        // currentTrack must be non-null here. Its mark is reset to 0 before the insert.
        PlaybackFragment.currentTrack.setMarkWatch(0);
        // The date added stores the save time in milliseconds since the epoch, as a decimal string.
        PlaybackFragment.currentTrack.setDateAdded(String.valueOf(System.currentTimeMillis()));
        DatabaseManager.getInstance(screen.activity).insertTrack(PlaybackFragment.currentTrack);
    }

    @Override
    public void onFinish() {
    }
}
