/*
 * String callback that ignores its result and, only when AppConfig.notificationEnabled is set,
 * shows MainActivity's static notificationInfo as a message.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.listeners.StringCallback;

class NotifyResultCallback implements StringCallback {
    final MainActivity activity;

    NotifyResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onResult(String path) {
		if (AppConfig.notificationEnabled) {
			DialogHelper.showMessage(this.activity.activity, MainActivity.notificationInfo);
		}
	}
}
