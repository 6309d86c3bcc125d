/*
 * Starts playback from a tapped row of the local playlist list. It hands localSongs and the
 * seen-id map to the fragment as the queue, records the library fields and tapped position as
 * playback state, then sends the play status and UI broadcasts.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

class LocalSongItemClickListener implements AdapterView.OnItemClickListener {
    final YoutubeSongListFragment fragment;

    LocalSongItemClickListener(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.setPlaylistQueue(fragment.localSongs, fragment.songIdSet);
        // The position is the tapped row of localListView, whose adapter shows localSongs, so it
        // indexes that list.
        fragment.setPlaybackState(
                YoutubeSongListFragment.detailLibType,
                YoutubeSongListFragment.detailLibName,
                YoutubeSongListFragment.libValue, position,
                YoutubeSongListFragment.detailPlaylistType);
        fragment.broadcastPlayingStatus("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY");
        fragment.broadcastPlayingUi("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY");
    }
}
