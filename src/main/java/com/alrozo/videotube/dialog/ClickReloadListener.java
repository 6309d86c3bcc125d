package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click on the playlist menu's play-video row to the listener.
 */
class ClickReloadListener  implements View.OnClickListener {
	private final ItemListener l;
    ClickReloadListener(ItemListener list) {
    	this.l=list;
    }

    @Override
    public void onClick(View v) {
        l.onPlayVideo();
    }
}
