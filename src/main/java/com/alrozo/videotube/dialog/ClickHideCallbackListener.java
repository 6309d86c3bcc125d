package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AdActionCallback;

/**
 * Forwards a click on the channel menu's share row to the callback.
 */
class ClickHideCallbackListener implements View.OnClickListener {
	private final AdActionCallback callback;

    ClickHideCallbackListener(AdActionCallback callback) {
    	this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onShare();
    }
}
