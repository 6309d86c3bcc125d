/*
 * Dialog click handler that sets both first-display flags back to true, dismisses the confirm
 * dialog, then reloads the activity's content.
 */
package com.alrozo.videotube.activity;

import android.content.DialogInterface;

import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.PreferencesManager;

class ConfirmResetDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	ConfirmResetDialogListener(MainActivity activity) {
	this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PreferencesManager.getInstance(activity.activity).setFirstDisplayTop100(true);
		PreferencesManager.getInstance(activity.activity).setFirstDisplayTopYoutube(true);
		DialogHelper.dismissConfirm();
		// The reload runs after both flags are written, so it sees them already set.
		activity.reloadContent();
	}

}
