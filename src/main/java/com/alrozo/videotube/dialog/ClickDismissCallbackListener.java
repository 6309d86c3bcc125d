package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AdActionCallback;

/**
 * Forwards a click on the channel menu's subscribe row to the callback.
 */
class ClickDismissCallbackListener implements View.OnClickListener {
	private final AdActionCallback callbacks;

    ClickDismissCallbackListener(AdActionCallback list) {
		this.callbacks=list;
	}

    @Override
    public void onClick(View v) {
        callbacks.onSubscribe();
    }
}
