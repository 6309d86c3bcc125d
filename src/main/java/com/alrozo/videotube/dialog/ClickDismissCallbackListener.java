package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AdActionCallback;

/**
 * Forwards a click on the channel menu's subscribe row to the callback.
 */
class ClickDismissCallbackListener implements View.OnClickListener {
	private final AdActionCallback callback;

    ClickDismissCallbackListener(AdActionCallback callback) {
		this.callback = callback;
	}

    @Override
    public void onClick(View v) {
        callback.onSubscribe();
    }
}
