/*
 * String callback that passes every result, null included, unchanged to the activity's
 * onFollowingUpdated.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.listeners.StringCallback;

class ResultForwardCallback implements StringCallback {
	final MainActivity activity;

	ResultForwardCallback(MainActivity activity) {
	this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		activity.onFollowingUpdated(result);
	}

}
