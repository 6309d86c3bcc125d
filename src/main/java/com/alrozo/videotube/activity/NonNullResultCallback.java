package com.alrozo.videotube.activity;

import com.alrozo.videotube.listeners.StringCallback;

/**
 * Null results are dropped, so onFullScreenChanged never receives null.
 */
class NonNullResultCallback implements StringCallback {
    final MainActivity activity;

    NonNullResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onResult(String path) {
		if (path != null) {
			this.activity.onFullScreenChanged(path);
		}
	}
}
