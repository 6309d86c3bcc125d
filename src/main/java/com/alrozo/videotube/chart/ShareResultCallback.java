package com.alrozo.videotube.chart;

import com.alrozo.videotube.callbacks.StringFlagCallback;

/**
 * Forwards the picked value and the image flag to the fragment's shareSong.
 */
class ShareResultCallback implements StringFlagCallback {
    final ShareLoadCallback owner;

    ShareResultCallback(ShareLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String result, boolean images) {
        owner.owner.createPlaylist(result, images);
    }
}
