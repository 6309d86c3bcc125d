package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AdActionCallback;

/**
 * Forwards a click on the channel menu's delete row to the callback.
 */
class ClickReloadCallbackListener implements View.OnClickListener {
	private final AdActionCallback callback;

    ClickReloadCallbackListener(AdActionCallback callback) {
    	this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.onDelete();
    }
}
