package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AdActionCallback;

/**
 * Forwards a click on the channel menu's properties row to the callback.
 */
class ClickShowCallbackListener implements View.OnClickListener {
	private final AdActionCallback callback;

    ClickShowCallbackListener(AdActionCallback callback) {
		this.callback = callback;
	}

    @Override
    public void onClick(View v) {
        callback.onProperties();
    }
}
