/*
 * Handles one top-chart page response for a SongListDialog. On success it appends the parsed songs
 * to the dialog's shared list, then refreshes the adapter, the loading footer and the empty state.
 * On error it shows the result message and ends the footer.
 */
package com.alrozo.videotube.gui;

import com.alrozo.videotube.R;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;

import java.util.ArrayList;

class FirstPageCallback implements SelectionCallback {
    final SongListDialog dialog;

    FirstPageCallback(SongListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(int statusCode) {
        this.dialog.noResultText.setText(this.dialog.context.getString(R.string.song_list_result_message));
        this.dialog.songListView.onLoadMoreComplete();
    }

    @Override
    public void onResponse(String response){
        ArrayList<SongRecord> listSongs = JsonParser.parseTopVideos(response);
        // Unlike the channel and search callbacks, songs are appended with no blank-title or
        // seenSongIds check.
        for (SongRecord song : listSongs) {
            this.dialog.songs.add(song);
        }
        this.dialog.songAdapter.notifyDataSetChanged();
        this.dialog.songListView.onLoadMoreComplete();
        this.dialog.updateEmptyState();
    }
}
