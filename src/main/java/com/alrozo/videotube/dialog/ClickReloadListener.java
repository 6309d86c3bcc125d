package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click on the playlist menu's play-video row to the listener.
 */
class ClickReloadListener implements View.OnClickListener {
	private final ItemListener listener;
    ClickReloadListener(ItemListener listener) {
    	this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onPlayVideo();
    }
}
