/*
 * Handles a page of search results for the artist list. It stores the next page token in
 * authorPageToken and appends non-blank, unseen records to listSongs, recording their ids in
 * seenIds. It then refreshes topAdapter and closes the footer. When playOnArtistLoad is set, it
 * plays the first list entry once and clears the flag.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;

class TopResultListener implements SelectionCallback {
    final YoutubePlayerActivity activity;

    TopResultListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode) {
        activity.topListView.onLoadMoreComplete();
    }

    @Override
    public void onResponse(String json) {
        // The token is kept in authorPageToken, not topYoutubePageToken, even though records go
        // into the shared listSongs.
        activity.authorPageToken = JsonParser.getNextPageToken(json);

        for (SongRecord record : JsonParser.parseSearchVideos(json)) {
            if (record.getSongTitle().trim().equals("")) continue;
            if (!YoutubePlayerActivity.seenIds.containsKey(record.getSongId())) {
                YoutubePlayerActivity.listSongs.add(record);
                YoutubePlayerActivity.seenIds.put(record.getSongId(), "");
            }
        }

        activity.topAdapter.notifyDataSetChanged();
        activity.topListView.onLoadMoreComplete();

        if (activity.playOnArtistLoad) {
            activity.recordPlayback();
            // Plays index 0 regardless of topIndex, so listSongs must be non-empty here.
            activity.playingSong = YoutubePlayerActivity.listSongs.get(0);
            activity.refreshCurrentSong();
            activity.playOnArtistLoad = false;
        }
    }
}
