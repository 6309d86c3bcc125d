package com.alrozo.videotube.chart;

import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.model.SongRecord;

/**
 * Background work that stores the track that was current when the task started in the database
 * with a sync timestamp.
 */
class PlaybackSyncListener implements TaskCallbacks {
    final YoutubePlayerFragment owner;
    private SongRecord track;

    PlaybackSyncListener(YoutubePlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBackground() {
        // The mark is reset to 0 and the date added holds the current epoch milliseconds as text,
        // for example "1700000000000".
        track.setMarkWatch(0);
        track.setDateAdded(String.valueOf(System.currentTimeMillis()));
        DatabaseManager.getInstance(owner.activity).insertTrack(track);
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onStart() {
        track = PlaybackFragment.currentTrack;
    }
}
