/*
 * Handles a channel-videos page response for a SongListDialog. It stores the returned page token
 * for the next request. It then appends each parsed song that has a non-blank title and an ID not
 * yet in seenSongIds, and refreshes the adapter, the loading footer and the empty state. On error
 * it shows the result message and ends the footer.
 */
package com.alrozo.videotube.gui;

import com.alrozo.videotube.R;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;
import com.alrozo.videotube.dialog.ToastHelper;

import java.util.ArrayList;

class NextPageCallback implements SelectionCallback {
    final SongListDialog dialog;

    NextPageCallback(SongListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(int statusCode) {
        this.dialog.noResultText.setText(this.dialog.context.getString(R.string.song_list_result_message));
        this.dialog.songListView.onLoadMoreComplete();
    }

    @Override
    public void onResponse(String response){
        this.dialog.nextPageToken = JsonParser.getNextPageToken(response);

        ToastHelper.noOpToast(this.dialog.context, R.string.channel_page_loaded_message);
        ArrayList<SongRecord> listSongs = JsonParser.parseSearchVideos(response);
        for (SongRecord song : listSongs) {
            // A repeated ID from a later page is dropped, because each added ID is recorded in
            // seenSongIds.
            if(!song.getSongTitle().trim().equals("") && !this.dialog.seenSongIds.containsKey(song.getSongId())){
                this.dialog.songs.add(song);
                this.dialog.seenSongIds.put(song.getSongId(), "");
            }
        }
        this.dialog.songAdapter.notifyDataSetChanged();
        this.dialog.songListView.onLoadMoreComplete();
        this.dialog.updateEmptyState();
    }	
}
