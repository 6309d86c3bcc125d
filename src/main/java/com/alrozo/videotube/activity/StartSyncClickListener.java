/*
 * Dialog click handler that starts a new BackgroundTask driven by the activity's syncTaskListener;
 * each click starts a separate task.
 */
package com.alrozo.videotube.activity;

import android.content.DialogInterface;

import com.alrozo.videotube.http.BackgroundTask;

class StartSyncClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	StartSyncClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new BackgroundTask(activity.syncTaskListener).execute();
	}

}
