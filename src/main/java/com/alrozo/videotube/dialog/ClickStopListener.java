package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click on the playlist menu's reset-score row to the listener.
 */
class ClickStopListener implements View.OnClickListener {
	
	private final ItemListener l;
	ClickStopListener(ItemListener list) {
		this.l=list;
	}

    @Override
    public void onClick(View v) {
        l.onResetScore();
    }
}
