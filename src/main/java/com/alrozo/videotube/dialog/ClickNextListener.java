package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.AddListener;

/**
 * Forwards a click to the listener's next action.
 */
class ClickNextListener  implements View.OnClickListener {
	private final AddListener al;

    ClickNextListener(AddListener list) {
    	this.al=list;
    }

    @Override
    public void onClick(View v) {
    	al.onNext();
    }
}
