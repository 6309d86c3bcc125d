/*
 * Handles a search-results page for a SongListDialog. It saves the returned page token as
 * searchPageToken for the next search. It appends each parsed song with a non-blank title and an
 * unseen ID, marking that ID as seen. Then it refreshes the adapter, the footer and the empty
 * state; an error shows the result message and ends the footer.
 */
package com.alrozo.videotube.gui;

import com.alrozo.videotube.R;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;

import java.util.ArrayList;

class SearchPageCallback implements SelectionCallback {
    final SongListDialog dialog;

    SearchPageCallback(SongListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(int statusCode) {
        this.dialog.noResultText.setText(this.dialog.context.getString(R.string.song_list_result_message));
        this.dialog.songListView.onLoadMoreComplete();
    }

    @Override
    public void onResponse(String response){
        this.dialog.searchPageToken = JsonParser.getNextPageToken(response);
        ArrayList<SongRecord> listSongs = JsonParser.parseSearchVideos(response);
        for (SongRecord song : listSongs) {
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
