package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AddListener;

/**
 * Forwards a click on the song menu's add-to-playlist row to the listener.
 */
class ClickPrevListener implements View.OnClickListener {
	private final AddListener listener;

    ClickPrevListener(AddListener listener) {
    	this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onAddToPlaylist();
    }
}
