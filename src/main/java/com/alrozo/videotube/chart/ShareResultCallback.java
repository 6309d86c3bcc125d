package com.alrozo.videotube.chart;

import com.alrozo.videotube.callbacks.StringFlagCallback;

/**
 * Forwards the new playlist's name and music option to the fragment's createPlaylist.
 */
class ShareResultCallback implements StringFlagCallback {
    final ShareLoadCallback owner;

    ShareResultCallback(ShareLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String name, boolean isMusic) {
        owner.owner.createPlaylist(name, isMusic);
    }
}
