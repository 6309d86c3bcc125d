package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click on the playlist menu's properties row to the listener.
 */
class ClickResumeListener implements View.OnClickListener {
	
	private final ItemListener listener;
	ClickResumeListener(ItemListener listener) {
		this.listener = listener;
	}

    @Override
    public void onClick(View v) {
        listener.onProperties();
    }
}
