package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AdActionCallback;

/**
 * Forwards a click on the channel menu's delete row to the callback.
 */
class ClickReloadCallbackListener  implements View.OnClickListener {
	private final AdActionCallback callbacks;

    ClickReloadCallbackListener(AdActionCallback list) {
    	this.callbacks=list;
    }

    @Override
    public void onClick(View v) {
        callbacks.onDelete();
    }
}
