package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AddListener;

/**
 * Forwards a click on the song menu's properties row to the listener.
 */
class ClickSearchListener implements View.OnClickListener {
    private final AddListener al;

    ClickSearchListener(AddListener list) {
		this.al=list;
	}

    @Override
    public void onClick(View v) {
        al.onProperties();
    }
}
