package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click to the listener's retry action.
 */
class ClickSkipListener  implements View.OnClickListener {
	private final ItemListener l;
    ClickSkipListener(ItemListener list) {
    	this.l=list;
    }

    @Override
    public void onClick(View v) {
        l.onRetry();
    }
}
