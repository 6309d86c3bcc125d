/*
 * Handles type 11 pages the way RelatedListCallback handles type 13, with two differences:
 * loadTopList starts the request, and the reply is read with parseSearchVideos instead of
 * parseVideos. On success the next page token goes to youtubeToken, new records are appended and
 * the list is refreshed.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.model.SongRecord;

/**
 * Receives one page of channel videos for type 11. onError is the failure path; it still
 * finishes the load-more spinner.
 */
class TopListCallback implements SelectionCallback {
    final SongListFragment fragment;

    TopListCallback(SongListFragment songListFragment) {
        this.fragment = songListFragment;
    }

    @Override
    public void onError(int statusCode) {
    	this.fragment.showResults();
        ToastHelper.noOpToast(this.fragment.activity, R.string.q8c02wnmqpeppa81m5mq_kpirw7h85_wl0rfh761v);
        this.fragment.youtubeListView.onLoadMoreComplete();
    }

    @Override
    public void onResponse(String data) {
    	this.fragment.youtubeToken = JsonParser.getNextPageToken(data);
        ToastHelper.noOpToast(this.fragment.activity, R.string.z2jygz7bplvhep2ty1hobsu09_mepu6lw0o_w1ja1);
        for (SongRecord record : JsonParser.parseSearchVideos(data)) {
            // A blank title or an id already in seenIds skips the record; seenIds is updated for
            // each kept record, so duplicates inside one page are dropped too.
            if (!(record.getSongTitle().trim().equals("") || this.fragment.seenIds.containsKey(record.getSongId()))) {
            	this.fragment.youtubeSongs.add(record);
            	this.fragment.seenIds.put(record.getSongId(), "");
            }
        }
        // Grows by a full pageSize even when records were dropped, so after the first page it is
        // pageSize however many were added.
        this.fragment.loadedCount += this.fragment.pageSize;
        this.fragment.updateVisibility(false);
        this.fragment.showResults();
        this.fragment.youtubeAdapter.notifyDataSetChanged();
        this.fragment.youtubeListView.onLoadMoreComplete();
    }
}
