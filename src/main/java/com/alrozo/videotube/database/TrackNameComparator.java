/*
 * Orders SongRecord objects by title, ignoring case, for the track sort in DatabaseManager.
 */
package com.alrozo.videotube.database;

import com.alrozo.videotube.model.SongRecord;

import java.util.Comparator;

class TrackNameComparator implements Comparator {
    final DatabaseManager databaseManager;

    TrackNameComparator(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Both titles must be non-null, or compareToIgnoreCase throws NullPointerException.
     */
    public int compareNames(SongRecord first, SongRecord second) {
        return first.getSongTitle().compareToIgnoreCase(second.getSongTitle());
    }

    @Override
    public int compare(Object first, Object second) {
        return compareNames((SongRecord) first, (SongRecord) second);
    }
}
