package com.alrozo.videotube.chart;

import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.http.TaskCallbacks;

/**
 * Background work that stores the current track in the database with a sync timestamp.
 */
class PlaybackSyncListener implements TaskCallbacks {
    final YoutubePlayerFragment owner;

    PlaybackSyncListener(YoutubePlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBackground() {
        // The mark is reset to 0 and the date added holds the current epoch milliseconds as text,
        // for example "1700000000000".
        PlaybackFragment.currentTrack.setMarkWatch(0);
        PlaybackFragment.currentTrack.setDateAdded(String.valueOf(System.currentTimeMillis()));
        DatabaseManager.getInstance(owner.activity).insertTrack(PlaybackFragment.currentTrack);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStart() {

    }
}
