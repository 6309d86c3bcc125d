/*
 * Receives search responses for the fragment's paged song list. A response stores the next page
 * token, appends each new song it parses, and redisplays the list. An error only refreshes the
 * empty state. Both paths end the list's loading state.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;
import com.alrozo.videotube.model.SongRecord;

import java.util.List;

class SearchResultCallback implements SelectionCallback {
    final YoutubeSongListFragment fragment;

    SearchResultCallback(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int statusCode) {
        // The statusCode path ends the loading state without adding any songs.
        fragment.updateEmptyState();
        fragment.loadMoreListView.onLoadMoreComplete();
    }

    @Override
    public void onResponse(String content) {
        // The token is saved before the songs are parsed, so the next fetchPage asks for the
        // following page.
        fragment.pageToken = JsonParser.getNextPageToken(content);
        List<SongRecord> songs = JsonParser.parseSearchVideos(content);
        for (SongRecord song : songs) {
            // Songs with a blank title are skipped, and songIdSet drops ids already seen, so a
            // song that appears on two pages is listed once.
            if (!song.getSongTitle().trim().equals("") && !fragment.songIdSet.containsKey(song.getSongId())) {
                fragment.youtubeSongs.add(song);
                fragment.songIdSet.put(song.getSongId(), "");
            }
        }
        fragment.showSongs(false);
        fragment.updateEmptyState();
        // The adapter is given the same list object again and then redrawn.
        fragment.youtubeAdapter.setSongs(fragment.youtubeSongs);
        fragment.youtubeAdapter.notifyDataSetChanged();
        fragment.loadMoreListView.onLoadMoreComplete();
    }
}
