package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AddListener;

/**
 * Forwards a click on the song menu's add-to-playlist row to the listener.
 */
class ClickPrevListener implements View.OnClickListener {
	private final AddListener al;

    ClickPrevListener(AddListener list) {
    	this.al=list;
    }

    @Override
    public void onClick(View v) {
        al.onAddToPlaylist();
    }
}
