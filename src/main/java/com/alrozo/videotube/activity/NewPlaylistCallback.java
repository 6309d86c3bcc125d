/*
 * Passed by SearchCallback into the playlist chooser. It forwards the entered name and music flag
 * to createPlaylist on that SearchCallback's activity.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.callbacks.StringFlagCallback;

class NewPlaylistCallback implements StringFlagCallback {

    final SearchCallback owner;

    NewPlaylistCallback(SearchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String name, boolean isMusic) {
        owner.activity.createPlaylist(name, isMusic);
    }
}
