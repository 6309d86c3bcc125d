package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AddListener;

/**
 * Forwards a click on the song menu's delete row to the listener.
 */
class ClickRepeatListener  implements View.OnClickListener {
	private final AddListener al;

    ClickRepeatListener(AddListener list) {
    	this.al=list;
    }

    @Override
    public void onClick(View v) {
    	al.onDelete();
    }
}
