package com.alrozo.videotube.dialog;

import android.content.DialogInterface;

import com.alrozo.videotube.callbacks.FlagCallback;

/**
 * Confirms, without deleting files, when the dialog button is clicked.
 */
class DialogNegativeListener implements DialogInterface.OnClickListener {
	private final FlagCallback callback;

    DialogNegativeListener(FlagCallback callback) {
		this.callback=callback;
	}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored; the callback always receives false.
        callback.onConfirm(false);
    }
}
