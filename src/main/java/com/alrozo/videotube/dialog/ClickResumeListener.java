package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click to the listener's start action.
 */
class ClickResumeListener implements View.OnClickListener {
	
	private final ItemListener listener;
	ClickResumeListener(ItemListener list) {
		this.listener=list;
	}

    @Override
    public void onClick(View v) {
        listener.onStart();
    }
}
