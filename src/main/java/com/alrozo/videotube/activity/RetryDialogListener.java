/*
 * When any button of the retry dialog is pressed, runs a fresh background task with the fragment's
 * refresh callbacks.
 */
package com.alrozo.videotube.activity;

import android.content.DialogInterface;

import com.alrozo.videotube.http.BackgroundTask;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final YoutubeSongListFragment fragment;

    RetryDialogListener(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new BackgroundTask(fragment.refreshListener).execute();
    }
}
