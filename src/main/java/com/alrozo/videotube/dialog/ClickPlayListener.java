package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click on the playlist menu's play-audio row to the listener.
 */
class ClickPlayListener implements View.OnClickListener {
	
	private final ItemListener listener;
	ClickPlayListener(ItemListener listener) {
		this.listener = listener;
	}

    @Override
    public void onClick(View v) {
        listener.onPlayAudio();
    }
}
