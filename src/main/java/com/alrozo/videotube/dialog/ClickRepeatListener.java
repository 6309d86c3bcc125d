package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AddListener;

/**
 * Forwards a click to the listener's repeat action.
 */
class ClickRepeatListener  implements View.OnClickListener {
	private final AddListener al;

    ClickRepeatListener(AddListener list) {
    	this.al=list;
    }

    @Override
    public void onClick(View v) {
    	al.onRepeat();
    }
}
