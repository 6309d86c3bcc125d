/*
 * Handles a page of popular videos for the top list. It stores the next page token in
 * mostPopularPageToken and parses records with parseVideos. Each record with a non-blank title and
 * unseen id is appended to listSongs and recorded in seenIds. topAdapter is then refreshed and the
 * footer closed. If playOnMostPopularLoad is set, listSongs at topIndex is played once and the
 * flag cleared.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;

class SecondaryResultListener implements SelectionCallback {
    final YoutubePlayerActivity activity;

    SecondaryResultListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode) {
        // An error still closes the footer but adds nothing to the list.
        activity.topListView.onLoadMoreComplete();
    }

    @Override
    public void onResponse(String json) {
        activity.mostPopularPageToken = JsonParser.getNextPageToken(json);

        for (SongRecord record : JsonParser.parseVideos(json)) {
            if (record.getSongTitle().trim().equals("")) continue;
            // seenIds is shared with the other top-list listeners, so a video already added by a
            // search page is not added again here.
            if (!YoutubePlayerActivity.seenIds.containsKey(record.getSongId())) {
                YoutubePlayerActivity.listSongs.add(record);
                YoutubePlayerActivity.seenIds.put(record.getSongId(), "");
            }
        }

        activity.topAdapter.notifyDataSetChanged();
        activity.topListView.onLoadMoreComplete();

        if (activity.playOnMostPopularLoad) {
            activity.recordPlayback();
            activity.playingSong = YoutubePlayerActivity.listSongs.get(activity.topIndex);
            activity.refreshCurrentSong();
            // Clearing the flag stops later pages from restarting playback.
            activity.playOnMostPopularLoad = false;
        }
    }
}
