package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click to the listener's start action.
 */
class ClickStartListener implements View.OnClickListener {
	
	private final ItemListener l;
	ClickStartListener(ItemListener list) {
		this.l=list;
	}

    @Override
    public void onClick(View v) {
        l.onStart();
    }
}
