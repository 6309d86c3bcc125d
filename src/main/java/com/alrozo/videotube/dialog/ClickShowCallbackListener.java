package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AdActionCallback;

/**
 * Forwards a click on the channel menu's properties row to the callback.
 */
class ClickShowCallbackListener implements View.OnClickListener {
	private final AdActionCallback callbacks;

    ClickShowCallbackListener(AdActionCallback list) {
		this.callbacks=list;
	}

    @Override
    public void onClick(View v) {
        callbacks.onProperties();
    }
}
