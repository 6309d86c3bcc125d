/*
 * Orders SongDetails objects by title, ignoring case, for the video sort in DatabaseManager.
 */
package com.alrozo.videotube.database;

import com.alrozo.videotube.model.SongDetails;

import java.util.Comparator;

class VideoTitleComparator implements Comparator {
    final DatabaseManager databaseManager;

    VideoTitleComparator(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    /**
     * Both titles must be non-null, or compareToIgnoreCase throws NullPointerException.
     */
    public int compareTitles(SongDetails first, SongDetails second) {
        return first.getSongTitle().compareToIgnoreCase(second.getSongTitle());
    }

    @Override
    public int compare(Object first, Object second) {
        return compareTitles((SongDetails) first, (SongDetails) second);
    }
}
