/*
 * Receives the outcome of a Facebook share dialog. It logs success or the error text under the tag
 * "HelloFacebook" and changes no activity state.
 */
package com.alrozo.videotube.activity;

import android.os.Bundle;
import android.util.Log;

import com.facebook.widget.FacebookDialog;

class ShareCallback implements FacebookDialog.Callback {

    final BaseActivity activity;

    ShareCallback(BaseActivity activity) {
        this.activity = activity;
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
