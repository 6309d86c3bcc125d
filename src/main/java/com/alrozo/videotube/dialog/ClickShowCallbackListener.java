package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AdActionCallback;

/**
 * Forwards a click to the callback's onShow action.
 */
class ClickShowCallbackListener implements View.OnClickListener {
	private final AdActionCallback callbacks;

    ClickShowCallbackListener(AdActionCallback list) {
		this.callbacks=list;
	}

    @Override
    public void onClick(View v) {
        callbacks.onShow();
    }
}
