package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AddListener;

/**
 * Forwards a click on the song menu's share row to the listener.
 */
class  ClickSaveListener implements View.OnClickListener {
	private final AddListener al;

    ClickSaveListener(AddListener list) {
    	this.al=list;
    }

    @Override
    public void onClick(View v) {
        al.onShare();
    }
}
