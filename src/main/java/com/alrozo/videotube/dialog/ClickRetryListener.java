package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click on the playlist menu's rename row to the listener.
 */
class ClickRetryListener implements View.OnClickListener {
	
	private final ItemListener listener;
	ClickRetryListener(ItemListener listener) {
		this.listener = listener;
	}

    @Override
    public void onClick(View v) {
        listener.onRename();
    }
}
