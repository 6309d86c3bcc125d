/*
 * Runs each load-more request for the PlaybackFragment's current tab. It sleeps
 * AppConfig.LOAD_DELAY_MS in the background. Then, on the UI thread, it requests a page for
 * tabMode 3, 5 or 20 with pageOffset set to that list's current size, and refreshes the adapter.
 * When cancelled it only ends the matching list view's load-more state.
 */
package com.alrozo.videotube.chart;

import android.os.AsyncTask;

import com.alrozo.videotube.config.AppConfig;

/**
 * Loads the next page of the author, related or top list after a short delay.
 */
class YoutubeLoadMoreTask extends AsyncTask<Void, Void, Void> {

    private final PlaybackFragment screen;

    YoutubeLoadMoreTask (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (!isCancelled()) {
            try {
                // The caught interrupt is ignored, so an interrupted sleep only shortens the
                // delay.
                Thread.sleep(AppConfig.LOAD_DELAY_MS);
            } catch (InterruptedException e) {
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        // Only tab modes 3, 5 and 20 request a page. Modes 11, 13 and 15 only refresh and end loading.
        switch (screen.tabMode) {
            case 3:
                // The offset is the count already shown, e.g. 25 author tracks make the next page
                // start at 25.
                screen.pageOffset = screen.authorTracks.size();
                screen.loadPageFor(screen.authorKey, 3, screen.authorQuery, screen.authorKey);
                break;
            case 5:
                screen.pageOffset = PlaybackFragment.trackList.size();
                screen.loadPageFor(screen.relateUrl, 5, screen.playQuery, screen.relateUrl);
                break;
            case 20:
                screen.pageOffset = screen.relateTracks.size();
                screen.loadPageFor(screen.relateKey, 20, screen.relateQuery, screen.relateKey);
                break;
        }
        switch (screen.tabMode) {
            case 3:
                screen.authorAdapter.notifyDataSetChanged();
                break;
            case 11:
            case 13:
            case 15:
                // There is no break here, so modes 11, 13 and 15 fall into case 5 and also refresh
                // topAdapter.
                screen.topListView.onLoadMoreComplete();
            case 5:
                screen.topAdapter.notifyDataSetChanged();
                break;
            case 20:
                screen.relateAdapter.notifyDataSetChanged();
                break;
        }

        super.onPostExecute(unused);
    }

    @Override
    protected void onCancelled() {
        if (screen.tabMode == 20) {
            screen.relateListView.onLoadMoreComplete();
        } else if (screen.tabMode == 3) {
            screen.authorListView.onLoadMoreComplete();
        } else if (screen.tabMode == 5 || screen.tabMode == 11 || screen.tabMode == 13 || screen.tabMode == 15) {
            screen.topListView.onLoadMoreComplete();
        }
    }
}
