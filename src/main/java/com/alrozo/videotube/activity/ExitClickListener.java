/*
 * Dialog click handler for leaving the app: AppConfig.showAdOnExit decides between showing a
 * full-screen ad and finishing the activity, or cleaning up and ending the process.
 */
package com.alrozo.videotube.activity;

import android.content.DialogInterface;

import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.dialog.AdManager;

class ExitClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
		if (AppConfig.showAdOnExit){
			AdManager.getInstance(activity.activity).showFullScreen();
			// finish is called right after showFullScreen returns, without waiting for the ad to
			// be closed.
			activity.finish();
		} else {
			MainActivity.cleanUp();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
		
	}
}
