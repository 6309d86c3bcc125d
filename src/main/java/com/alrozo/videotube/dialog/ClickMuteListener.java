package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click on the playlist menu's delete row to the listener.
 */
class ClickMuteListener implements View.OnClickListener {
	
	private final ItemListener listener;
	ClickMuteListener(ItemListener listener) {
		this.listener = listener;
	}

    @Override
    public void onClick(View v) {
        listener.onDelete();
    }
}
