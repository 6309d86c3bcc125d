package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AddListener;

/**
 * Forwards a click on the song menu's mark-review row to the listener.
 */
class ClickBackListener implements View.OnClickListener {
    private final AddListener listener;

    ClickBackListener(AddListener listener) {
		this.listener = listener;
	}

    @Override
    public void onClick(View v) {
        listener.onMarkReview();
    }
}
