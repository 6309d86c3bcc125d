package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click to the listener's retry action.
 */
class ClickRetryListener implements View.OnClickListener {
	
	private final ItemListener l;
	ClickRetryListener(ItemListener list) {
		this.l=list;
	}

    @Override
    public void onClick(View v) {
        l.onRetry();
    }
}
