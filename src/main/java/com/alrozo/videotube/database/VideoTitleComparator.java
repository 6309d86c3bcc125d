package com.alrozo.videotube.database;

import com.alrozo.videotube.model.SongDetails;

import java.util.Comparator;

/**
 * Orders SongDetails by song title, ignoring case. Any other element type throws
 * ClassCastException, and a null title throws NullPointerException.
 */
class VideoTitleComparator implements Comparator {
    final DatabaseManager databaseManager;

    VideoTitleComparator(DatabaseManager databasemanager) {
        databaseManager = databasemanager;
    }

    public int compareTitles(SongDetails video, SongDetails video1) {
        return video.getSongTitle().compareToIgnoreCase(video1.getSongTitle());
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareTitles((SongDetails)obj, (SongDetails) obj1);
    }
}
