package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click on the playlist menu's rename row to the listener.
 */
class ClickSkipListener implements View.OnClickListener {
	private final ItemListener listener;
    ClickSkipListener(ItemListener listener) {
    	this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onRename();
    }
}
