package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AddListener;

/**
 * Forwards a click on the song menu's share row to the listener.
 */
class ClickSaveListener implements View.OnClickListener {
	private final AddListener listener;

    ClickSaveListener(AddListener listener) {
    	this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onShare();
    }
}
