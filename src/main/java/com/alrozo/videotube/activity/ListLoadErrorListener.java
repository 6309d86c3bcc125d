/*
 * Shows one fixed short toast whenever a list load fails, whatever the status code; successful
 * responses have no effect because onResponse has an empty body.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.SelectionCallback;
import com.alrozo.videotube.dialog.ToastHelper;

class ListLoadErrorListener implements SelectionCallback {

    final YoutubePlayerActivity activity;

    ListLoadErrorListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode) {
        ToastHelper.showShortToast(activity.activity, activity.getString(R.string.r0zfawrx61al_3_0qjxyu4q800gvixdq3k939mrrx));
    }

    @Override
    public void onResponse(String body) {

    }
}
