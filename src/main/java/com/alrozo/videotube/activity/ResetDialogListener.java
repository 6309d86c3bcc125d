/*
 * Dialog click handler that dismisses the confirm dialog and then reloads the activity's content,
 * leaving stored preferences untouched.
 */
package com.alrozo.videotube.activity;

import android.content.DialogInterface;

import com.alrozo.videotube.dialog.DialogHelper;

class ResetDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ResetDialogListener(MainActivity activity) {
	this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DialogHelper.dismissConfirm();
		activity.reloadContent();

	}

}
