/*
 * Runs a TaskCallbacks object through an AsyncTask: onStart on the UI thread before the work,
 * onBackground on the worker thread, then onFinish on the UI thread after the work returns.
 */
package com.alrozo.videotube.http;

import android.os.AsyncTask;

public class BackgroundTask extends AsyncTask<Object, Object, Object> {
    private TaskCallbacks callback;

    public BackgroundTask(TaskCallbacks callback) {
        this.callback = callback;
    }

    protected String runInBackground(String... params) {
        callback.onBackground();
        return "";
    }

    protected void handleResult(String result) {
        callback.onFinish();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The execute arguments are ignored, and handleResult receives the empty string returned
        // here.
        return runInBackground();
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
        super.onPreExecute();
    }
}
