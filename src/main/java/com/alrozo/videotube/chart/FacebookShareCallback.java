/*
 * Receives the result of a Facebook share dialog started from a BaseFragment and only logs it.
 * Completion logs a fixed success line and an error logs the exception's text; neither path
 * touches the fragment or the UI.
 */
package com.alrozo.videotube.chart;

import android.os.Bundle;
import android.util.Log;

import com.facebook.widget.FacebookDialog;

class FacebookShareCallback implements FacebookDialog.Callback {
    final BaseFragment owner;

    FacebookShareCallback(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
        Log.d("HelloFacebook", "Success!");
    }

    @Override
    public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
        Log.d("HelloFacebook", String.format("Error: %s", error.toString()));
    }
}
