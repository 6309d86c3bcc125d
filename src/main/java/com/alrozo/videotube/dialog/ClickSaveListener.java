package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AddListener;

/**
 * Forwards a click to the listener's save action.
 */
class  ClickSaveListener implements View.OnClickListener {
	private final AddListener al;

    ClickSaveListener(AddListener list) {
    	this.al=list;
    }

    @Override
    public void onClick(View v) {
        al.onSave();
    }
}
