package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AddListener;

/**
 * Forwards a click on the song menu's favourite row to the listener.
 */
class ClickNextListener implements View.OnClickListener {
	private final AddListener listener;

    ClickNextListener(AddListener listener) {
    	this.listener = listener;
    }

    @Override
    public void onClick(View v) {
    	listener.onFavorite();
    }
}
