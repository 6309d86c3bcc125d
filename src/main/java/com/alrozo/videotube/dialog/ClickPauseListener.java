package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click on the playlist menu's delete row to the listener.
 */
class ClickPauseListener implements View.OnClickListener {
	
	private final ItemListener l;
	ClickPauseListener(ItemListener list) {
		this.l=list;
	}

    @Override
    public void onClick(View v) {
        l.onDelete();
    }
}
