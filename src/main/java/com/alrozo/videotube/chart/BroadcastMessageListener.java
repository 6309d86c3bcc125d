/*
 * Passes each non-null broadcast message to the player fragment's handleBroadcast and drops null
 * results, so handleBroadcast never receives null.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.listeners.StringCallback;

class BroadcastMessageListener implements StringCallback {
    final YoutubePlayerFragment owner;

    BroadcastMessageListener(YoutubePlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String result) {
        if (result != null)
            owner.handleBroadcast(result);
    }

}
