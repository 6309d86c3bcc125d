/*
 * Waits AppConfig.LOAD_DELAY_MS on AsyncTask's background thread. Then, on the UI thread, it asks
 * the SongListFragment for its next page according to listType and refreshes youtubeAdapter. A
 * cancelled task instead just ends the list's load-more state.
 */
package com.alrozo.videotube.chart;

import android.os.AsyncTask;

import com.alrozo.videotube.config.AppConfig;

/**
 * Loads the next detail-screen page after a short delay.
 */
class DetailLoadMoreTask extends AsyncTask<Void, Void, Void> {

    private final SongListFragment screen;

    DetailLoadMoreTask (SongListFragment screen) {
        this.screen = screen;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (!isCancelled()) {
            try {
                // The interrupt is swallowed, so an interrupted sleep only cuts the delay short.
                Thread.sleep(AppConfig.LOAD_DELAY_MS);
            } catch (InterruptedException e) {
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        // Only list types 11 and 13 load anything. Other types just refresh the adapter.
        if (screen.listType == 11) {
            screen.loadTopList();
        } else if (screen.listType == 13) {
            screen.loadMostPopularList();
        }
        screen.youtubeAdapter.notifyDataSetChanged();
        super.onPostExecute(unused);
    }

    @Override
    protected void onCancelled() {
        screen.youtubeListView.onLoadMoreComplete();
    }
}
