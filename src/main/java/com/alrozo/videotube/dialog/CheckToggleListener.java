/*
 * Reports a confirm click with the check box state read at click time, so toggling before the
 * click is honoured.
 */
package com.alrozo.videotube.dialog;

import android.view.View;
import android.widget.CheckBox;

import com.alrozo.videotube.callbacks.FlagCallback;

class CheckToggleListener implements View.OnClickListener {
	private final CheckBox checkBox;
	private final FlagCallback callback;

    CheckToggleListener(FlagCallback callback, CheckBox checkBox) {
		this.callback=callback;
		this.checkBox=checkBox;
	}

    @Override
    public void onClick(View v) {
        callback.onConfirm(checkBox.isChecked());
    }
}
