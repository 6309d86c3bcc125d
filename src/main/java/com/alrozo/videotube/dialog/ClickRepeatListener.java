package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AddListener;

/**
 * Forwards a click on the song menu's delete row to the listener.
 */
class ClickRepeatListener implements View.OnClickListener {
	private final AddListener listener;

    ClickRepeatListener(AddListener listener) {
    	this.listener = listener;
    }

    @Override
    public void onClick(View v) {
    	listener.onDelete();
    }
}
