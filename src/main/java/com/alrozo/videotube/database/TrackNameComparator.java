package com.alrozo.videotube.database;

import com.alrozo.videotube.model.SongRecord;

import java.util.Comparator;

/**
 * Orders SongRecord by song title, ignoring case. Any other element type throws
 * ClassCastException, and a null title throws NullPointerException.
 */
class TrackNameComparator implements Comparator {
    final DatabaseManager databaseManager;

    TrackNameComparator(DatabaseManager databasemanager) {
        databaseManager = databasemanager;
    }

    public int compareNames(SongRecord track, SongRecord track1) {
        return track.getSongTitle().compareToIgnoreCase(track1.getSongTitle());
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareNames((SongRecord) obj, (SongRecord) obj1);
    }
}
