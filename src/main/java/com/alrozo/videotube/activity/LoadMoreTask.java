/*
 * Loads one more page for the search-result list. The background step only waits
 * AppConfig.LOAD_DELAY_MS. Back on the UI thread, it records how many songs are loaded and asks
 * the fragment for the next page.
 */
package com.alrozo.videotube.activity;

import android.os.AsyncTask;

import com.alrozo.videotube.config.AppConfig;

class LoadMoreTask extends AsyncTask<Void, Void, Void> {
    final YoutubeSongListFragment fragment;

    LoadMoreTask(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (!isCancelled()) {
            try {
                Thread.sleep(AppConfig.LOAD_DELAY_MS);
            } catch (InterruptedException e) {
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // fetchPage sends loadedCount with the request, so it is updated first.
        fragment.loadedCount = fragment.youtubeSongs.size();
        fragment.fetchPage(YoutubeSongListFragment.libValue);
        fragment.youtubeAdapter.notifyDataSetChanged();
        super.onPostExecute(result);
    }

    @Override
    protected void onCancelled() {
        // AsyncTask calls this instead of onPostExecute after a cancel, so the list's loading
        // state is ended here.
        fragment.loadMoreListView.onLoadMoreComplete();
    }

}
