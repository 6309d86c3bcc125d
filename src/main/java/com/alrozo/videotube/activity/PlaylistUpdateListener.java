/*
 * Reloads the fragment's songs whenever the playlist-update receiver reports a result; the
 * received text is ignored.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.listeners.StringCallback;

class PlaylistUpdateListener implements StringCallback {
    final YoutubeSongListFragment fragment;

    PlaylistUpdateListener(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String text) {
        fragment.reloadSongs();
    }
}
