package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AddListener;

/**
 * Forwards a click on the song menu's follow-channel row to the listener.
 */
class ClickShuffleListener implements View.OnClickListener {
	private final AddListener listener;

    ClickShuffleListener(AddListener listener) {
    	this.listener = listener;
    }

    @Override
    public void onClick(View v) {
    	listener.onFollowChannel();
    }
}
