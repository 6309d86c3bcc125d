/*
 * String callback that ignores its result and asks the AdManager singleton to show an ad or load
 * one.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.dialog.AdManager;
import com.alrozo.videotube.listeners.StringCallback;

class SaveResultCallback implements StringCallback {
    final MainActivity activity;

    SaveResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onResult(String result) {
		AdManager.getInstance(this.activity.activity).showOrLoadAd();
	}
}
