package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click on the playlist menu's reset-score row to the listener.
 */
class ClickLoopListener implements View.OnClickListener {
	
	private final ItemListener listener;
	ClickLoopListener(ItemListener listener) {
		this.listener = listener;
	}

    @Override
    public void onClick(View v) {
        listener.onResetScore();
    }
}
