package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click on the playlist menu's add-to-playlist row to the listener.
 */
class ClickExitListener implements View.OnClickListener {
	
	private final ItemListener listener;
    ClickExitListener(ItemListener listener) {
    	this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onAddToPlaylist();
    }
}
