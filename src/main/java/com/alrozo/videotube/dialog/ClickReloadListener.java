package com.alrozo.videotube.dialog;

import android.view.View;

import com.alrozo.videotube.callbacks.ItemListener;

/**
 * Forwards a click to the listener's reload action.
 */
class ClickReloadListener  implements View.OnClickListener {
	private final ItemListener l;
    ClickReloadListener(ItemListener list) {
    	this.l=list;
    }

    @Override
    public void onClick(View v) {
        l.onReload();
    }
}
