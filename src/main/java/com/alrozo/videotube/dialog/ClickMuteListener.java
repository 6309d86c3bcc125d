package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click to the listener's pause action.
 */
class ClickMuteListener implements View.OnClickListener {
	
	private final ItemListener l;
	ClickMuteListener(ItemListener list) {
		this.l=list;
	}

    @Override
    public void onClick(View v) {
        l.onPause();
    }
}
