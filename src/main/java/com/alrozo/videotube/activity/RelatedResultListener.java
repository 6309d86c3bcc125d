/*
 * Handles a page of search results for the top list. It stores the next page token in
 * topYoutubePageToken and appends each record with a non-blank title and an unseen id to the
 * static listSongs, recording the id in seenIds. It then refreshes topAdapter and closes the
 * footer. If playOnTopYoutubeLoad is set, it records playback, plays listSongs at topIndex and
 * clears the flag.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.R;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;
import com.alrozo.videotube.dialog.ToastHelper;

class RelatedResultListener implements SelectionCallback {
    final YoutubePlayerActivity activity;

    RelatedResultListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode) {
        // An statusCode result ends loading so the list footer does not stay visible.
        activity.topListView.onLoadMoreComplete();
        ToastHelper.noOpToast(activity.activity, R.string.q8c02wnmqpeppa81m5mq_kpirw7h85_wl0rfh761v);
    }

    @Override
    public void onResponse(String json) {
        // The token is stored before the records are added, so the next LoadVideosTask page picks
        // it up.
        activity.topYoutubePageToken = JsonParser.getNextPageToken(json);

        ToastHelper.noOpToast(activity.activity, R.string.z2jygz7bplvhep2ty1hobsu09_mepu6lw0o_w1ja1);

        for (SongRecord record : JsonParser.parseSearchVideos(json)) {
            // seenIds removes duplicates both across pages and within one page, because each id is
            // recorded right after it is added. If page 2 repeats an id from page 1, that record
            // is skipped.
            if (record.getSongTitle().trim().equals("")) continue;
            if (!YoutubePlayerActivity.seenIds.containsKey(record.getSongId())) {
                YoutubePlayerActivity.listSongs.add(record);
                YoutubePlayerActivity.seenIds.put(record.getSongId(), "");
            }
        }

        activity.topAdapter.notifyDataSetChanged();
        activity.topListView.onLoadMoreComplete();

        if (activity.playOnTopYoutubeLoad) {
            activity.recordPlayback();
            // topIndex must fall inside listSongs after the append.
            activity.playingSong = YoutubePlayerActivity.listSongs.get(activity.topIndex);
            activity.refreshCurrentSong();
            // Clearing the flag keeps later pages from restarting playback.
            activity.playOnTopYoutubeLoad = false;
        }
    }
}
