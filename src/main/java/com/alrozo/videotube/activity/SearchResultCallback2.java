package com.alrozo.videotube.activity;

import com.alrozo.videotube.callbacks.StringFlagCallback;

/**
 * Sends the selector's create request on to the activity.
 */
class SearchResultCallback2 implements StringFlagCallback {

    final SearchCallback owner;

    SearchResultCallback2(SearchCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String s, boolean f) {
        owner.activity.createPlaylist(s, f);
    }
}
