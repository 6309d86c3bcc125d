/*
 * Orders SongDetails by title, ignoring case, for the sort in MediaManager.getSongsOfGenre;
 * compare delegates to compareTitles.
 */
package com.alrozo.videotube.dialog;

import com.alrozo.videotube.model.SongDetails;

import java.util.Comparator;

class SongTitleComparator implements Comparator<SongDetails> {

    public int compareTitles(SongDetails first, SongDetails second) {
        return first.getSongTitle().compareToIgnoreCase(second.getSongTitle());
    }

    @Override
    public int compare(SongDetails first, SongDetails second) {
        return compareTitles(first, second);
    }
}
