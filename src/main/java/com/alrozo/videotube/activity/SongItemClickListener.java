/*
 * Opens the more-actions menu for a song row. It reads the row index from the clicked view's tag
 * and picks the song from the list that matches the library type. It then records the index, song
 * and action type on the fragment for the menu actions to use.
 */
package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.dialog.DialogHelper;

class SongItemClickListener implements View.OnClickListener {
    final YoutubeSongListFragment fragment;

    SongItemClickListener(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String tag = (String) view.getTag();
        // The tag must be a comma-separated string with the row index second, so "x,4" selects
        // index 4; a missing second part or a non-number throws.
        String[] item = tag.split(",");
        fragment.playbackIndex = Integer.valueOf(item[1]);
        // Clearing pendingFlag is one of the two conditions DeleteSongCallback checks before
        // deleting.
        fragment.pendingFlag = false;
        if (YoutubeSongListFragment.detailLibType == 2) {
            // Action type 5 is the other condition DeleteSongCallback requires; search rows get 3
            // and can't be deleted that way.
            fragment.actionType = 5;
            fragment.currentPlaylist = fragment.localSongs.get(fragment.playbackIndex);
        } else {
            fragment.actionType = 3;
            fragment.currentPlaylist = fragment.youtubeSongs.get(fragment.playbackIndex);
        }
        DialogHelper.showMenuAdd(fragment.activity, fragment.currentPlaylist.getSongTitle(), fragment.actionType, fragment.moreAction);
    }
}
