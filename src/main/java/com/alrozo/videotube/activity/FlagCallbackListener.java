/*
 * Forwards a named playlist to onPlaylistNamed, first setting fromPlaylistsDialog so that call
 * already sees the flag as true; isMusic is passed through unchanged.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.callbacks.StringFlagCallback;

class FlagCallbackListener implements StringFlagCallback {

    final YoutubePlayerActivity activity;

    FlagCallbackListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String name, boolean isMusic) {
        activity.fromPlaylistsDialog = true;
        activity.onPlaylistNamed(name, isMusic);
    }

}
