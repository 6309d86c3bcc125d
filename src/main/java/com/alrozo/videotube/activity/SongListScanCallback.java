/*
 * Sets up the fragment through its first background task. Views are found at start, and the intent
 * arguments are read and the adapters built in the background step. On finish, the adapters are
 * attached to both lists and the songs are loaded.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.util.Logger;

class SongListScanCallback implements TaskCallbacks {
    final YoutubeSongListFragment fragment;

    SongListScanCallback(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        Logger.logInfo("PlayerYoutube", "start scan media");
        DialogHelper.showLoading(fragment.activity);
        fragment.findViews();
    }

    @Override
    public void onBackground() {
        // readArguments overwrites the library statics set by onCreate whenever the activity's
        // intent has extras.
        fragment.readArguments();
        fragment.initAdapters();

    }

    @Override
    public void onFinish() {
        fragment.localListView.setAdapter(fragment.localAdapter);
        fragment.loadMoreListView.setAdapter(fragment.youtubeAdapter);
        // reloadSongs starts a second task, so songs are loaded only after both adapters are
        // attached.
        fragment.reloadSongs();
        DialogHelper.dismissLoading();
    }
}
