package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AddListener;

/**
 * Forwards a click on the song menu's properties row to the listener.
 */
class ClickSearchListener implements View.OnClickListener {
    private final AddListener listener;

    ClickSearchListener(AddListener listener) {
		this.listener = listener;
	}

    @Override
    public void onClick(View v) {
        listener.onProperties();
    }
}
