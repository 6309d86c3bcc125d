/*
 * Receives the result of a paged video-list request for one list, chosen by the mode fixed at
 * construction. A successful body is parsed for the next page token and a batch of songs, which
 * are appended to the related, author or shared listSongs list before that list's adapter is
 * notified and its load-more spinner stopped.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;

class ListLoadListener implements SelectionCallback {

    final YoutubePlayerActivity activity;

    private final int mode;

    ListLoadListener(YoutubePlayerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Called on the error path, it only stops the loading spinner for the mode's list view.
     */
    @Override
    public void onError(int statusCode) {
        //Complete load data from parse to list
        switch (mode) {
            // Modes 5 and 11 both stop topListView; mode 2 and any other mode do nothing on error.
            case 3:
                activity.authorListView.onLoadMoreComplete();
                break;
            case 5:
                activity.topListView.onLoadMoreComplete();
                break;
            case 11:
                activity.topListView.onLoadMoreComplete();
                break;
            case 20:
                activity.relatedListView.onLoadMoreComplete();
                break;
        }
    }

    @Override
    public void onResponse(String body) {
        // Mode 2 responses are dropped, and a mode with no branch below, such as 11, passes
        // through with no effect.
        if (mode == 2) {
            return;
        }
        if (mode == 20) {
            // The stored token replaces the previous one, while the parsed songs are appended
            // after earlier pages rather than replacing them.
            activity.relatedPageToken = JsonParser.getNextPageToken(body);
            for (SongRecord song : JsonParser.parseSearchVideos(body)) {
                activity.relatedSongs.add(song);
            }
            activity.relatedAdapter.notifyDataSetChanged();
            activity.relatedListView.onLoadMoreComplete();
        } else if (mode == 3) {
            activity.authorPageToken = JsonParser.getNextPageToken(body);
            for (SongRecord song : JsonParser.parseSearchVideos(body)) {
                activity.authorSongs.add(song);
            }

            activity.authorAdapter.notifyDataSetChanged();
            activity.authorListView.onLoadMoreComplete();
        } else if (mode == 5) {
            activity.searchPageToken = JsonParser.getNextPageToken(body);
            for (SongRecord song : JsonParser.parseSearchVideos(body)) {
                // Mode 5 appends to the static listSongs, the same list DataInitListener measures
                // for listOffset.
                YoutubePlayerActivity.listSongs.add(song);
            }
            activity.topAdapter.notifyDataSetChanged();
            activity.topListView.onLoadMoreComplete();
        }
    }
}
