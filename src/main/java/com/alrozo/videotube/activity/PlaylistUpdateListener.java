package com.alrozo.videotube.activity;

import com.alrozo.videotube.receiver.UpdateCallback;

/**
 * Reloads the songs whenever the playlist-update broadcast arrives.
 */
class PlaylistUpdateListener implements UpdateCallback {
    final YoutubeSongListFragment fragment;

    PlaylistUpdateListener(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String text) {
        fragment.refreshYoutube();
    }
}
