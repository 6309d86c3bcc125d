package com.alrozo.videotube.dialog;

import com.alrozo.videotube.model.SongDetails;

import java.util.Comparator;

/**
 * Orders songs by title without regard to case. A null title throws a NullPointerException.
 */
class SongTitleComparator implements Comparator<SongDetails> {

    public int compareTitles(SongDetails f1, SongDetails f2) {
        return f1.getSongTitle().compareToIgnoreCase(f2.getSongTitle());
    }

    @Override
    public int compare(SongDetails f1, SongDetails f2) {
        return compareTitles(f1, f2);
    }
}
