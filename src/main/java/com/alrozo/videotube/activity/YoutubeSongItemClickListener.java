/*
 * Starts playback from a tapped row of the search-result list. The YouTube songs and the seen-id
 * map become the play queue, and the library fields and tapped position become the playback state.
 * Then the play status and UI broadcasts go out.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

class YoutubeSongItemClickListener implements AdapterView.OnItemClickListener {
    final YoutubeSongListFragment fragment;

    YoutubeSongItemClickListener(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This differs from LocalSongItemClickListener only in passing youtubeSongs as the queue.
        fragment.setPlaylistQueue(fragment.youtubeSongs, fragment.songIdSet);
        fragment.setPlaybackState(
                YoutubeSongListFragment.detailLibType,
                YoutubeSongListFragment.detailLibName,
                YoutubeSongListFragment.libValue,
                position,
                YoutubeSongListFragment.detailPlaylistType);
        fragment.broadcastPlayingStatus("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY");
        fragment.broadcastPlayingUi("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY");
    }
}
