/*
 * Loads the next page of the list chosen by activity.secondTabType. doInBackground hands off to
 * loadInBackground, which waits LOAD_DELAY_MS, records the current list size as an offset and
 * calls the matching activity loader with that list's stored page token. onPostExecute hands off
 * to applyResult, which refreshes the adapter for the same code. onCancelled closes the matching
 * list footer. All three read secondTabType, so changing it while a task is in flight changes
 * which list the later steps touch.
 */
package com.alrozo.videotube.activity;

import android.os.AsyncTask;

import com.alrozo.videotube.R;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.dialog.ToastHelper;

class LoadVideosTask extends AsyncTask<Void, Integer, Void> {

    final YoutubePlayerActivity activity;

    LoadVideosTask(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    protected Void loadInBackground(Void... params) {
        // A task cancelled before this point returns at once, without the delay or any load.
        if (isCancelled()) {
            return null;
        }

        try {
            // An interrupt during the delay is swallowed and loading still goes ahead.
            Thread.sleep(AppConfig.LOAD_DELAY_MS);
        } catch (InterruptedException ignore) {
        }


        // Codes 15, 11 and 13 set listOffset, while 3, 20 and 5 set songPageOffset. For example,
        // if listSongs holds 25 entries when code 11 runs, listOffset becomes 25 before
        // loadTopYoutubePage. Author and related pages size from their own lists, but search (5)
        // sizes from the shared listSongs. Any other code, including 8, loads nothing.
        switch (activity.secondTabType) {
            case 15:
                activity.listOffset = YoutubePlayerActivity.listSongs.size();
                activity.loadArtistPage(activity.libValue);
                break;
            case 3:
                activity.songPageOffset = activity.authorSongs.size();
                activity.fetchSongPage(activity.currentAuthor, 3, activity.authorPageToken, activity.currentAuthor);
                break;
            case 20:
                activity.songPageOffset = activity.relatedSongs.size();
                activity.fetchSongPage(activity.currentRelatedId, 20, activity.relatedPageToken, activity.currentRelatedId);
                break;
            case 11:
                activity.listOffset = YoutubePlayerActivity.listSongs.size();
                activity.loadTopYoutubePage();
                break;
            case 13:
                activity.listOffset = YoutubePlayerActivity.listSongs.size();
                activity.loadMostPopularPage();
                break;
            case 5:
                activity.songPageOffset = YoutubePlayerActivity.listSongs.size();
                activity.fetchSongPage(activity.searchText, 5, activity.searchPageToken, activity.searchText);
                break;
        }
        return null;
    }

    /**
     * Runs on the UI thread through onPostExecute. Codes 11, 5, 13 and 15 share topAdapter, 3 uses
     * authorAdapter and 20 uses relatedAdapter.
     */
    protected void applyResult(Void result) {

        switch (activity.secondTabType) {
            case 11:
                activity.topAdapter.notifyDataSetChanged();
                break;
            case 5:
                activity.topAdapter.notifyDataSetChanged();
                break;
            case 3:
                activity.authorAdapter.notifyDataSetChanged();
                break;
            case 20:
                activity.relatedAdapter.notifyDataSetChanged();
                break;
            case 13:
                activity.topAdapter.notifyDataSetChanged();
                break;
            case 15:
                activity.topAdapter.notifyDataSetChanged();
                break;
            // Code 8 has no loader above, yet it refreshes topAdapter. When loadingFlag is set, it
            // also shows a toast and closes the top footer.
            case 8:
                activity.topAdapter.notifyDataSetChanged();
                if (activity.loadingFlag) {
                    ToastHelper.showShortToastResource(activity.activity, R.string.dmz73khbka4l25iz2sbuhr6zzvgwv_cs9a7fwtbmh);
                    activity.topListView.onLoadMoreComplete();
                }
                break;
        }

        super.onPostExecute(result);
    }


    @Override
    protected Void doInBackground(Void... params) {
        return loadInBackground(params);
    }

    /**
     * The same codes map to the same footers as above. Code 8 and unknown codes close none.
     */
    @Override
    protected void onCancelled() {
        //auto hide loading item
        if (activity.secondTabType == 20) {
            activity.relatedListView.onLoadMoreComplete();
        } else if (activity.secondTabType == 3) {
            activity.authorListView.onLoadMoreComplete();
        } else if (activity.secondTabType == 5 || activity.secondTabType == 11
                || activity.secondTabType == 13 || activity.secondTabType == 15) {
            activity.topListView.onLoadMoreComplete();
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        applyResult(result);
    }
}
