/*
 * Background-task callbacks that load the songs for the fragment's current library. For type 2,
 * the background step reads the playlist's tracks from the database and onFinish hands them to the
 * local adapter. For any other type, nothing is read and onFinish instead clears the player queue,
 * shows a placeholder text and requests the first search page. A loading dialog covers the whole
 * run.
 */
package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.util.Logger;

import java.util.ArrayList;

class LocalSongScanCallback implements TaskCallbacks {
    final YoutubeSongListFragment fragment;

    LocalSongScanCallback(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        Logger.logInfo(fragment.tag, "start scan media");
        DialogHelper.showLoading(fragment.activity);
    }

    @Override
    public void onBackground() {
        if (YoutubeSongListFragment.detailLibType == 2) {
            DatabaseManager db = DatabaseManager.getInstance(fragment.activity);
            // The list is replaced, not appended to, so onFinish must hand the new list to the
            // adapter.
            fragment.localSongs = (ArrayList<SongRecord>) db.getTracksByPlaylist(
                    YoutubeSongListFragment.libValue);
        }
    }

    @Override
    public void onFinish() {
        if (YoutubeSongListFragment.detailLibType != 2) {
            fragment.showSongs(false);
            // loadedCount is taken from youtubeSongs before fetchPage sends it.
            fragment.loadedCount = fragment.youtubeSongs.size();
            // The player's queue is emptied here, and updateEmptyState refills it once search
            // results arrive.
            YoutubePlayerActivity.listSongs.clear();
            fragment.noSongText.setText(fragment.getString(R.string.sfeoufhy6622irmsefdn3pf98kip7wrk5ll_edd4s));
            fragment.noSongText.setVisibility(View.VISIBLE);
            fragment.fetchPage(YoutubeSongListFragment.libValue);
        } else {
            fragment.localAdapter.setSongs(fragment.localSongs);
            fragment.localAdapter.notifyDataSetChanged();
        }
        DialogHelper.dismissLoading();
    }
}
