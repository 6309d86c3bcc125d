/*
 * Starts playback from a tapped row of the local list. The whole localSongs list and the seenIds
 * map become the play queue, and the list type, source id, tapped position and page state are
 * recorded. Both broadcasts are then sent with the same action string.
 */
package com.alrozo.videotube.chart;

import android.view.View;
import android.widget.AdapterView;

class LocalItemClickListener implements AdapterView.OnItemClickListener {
    final SongListFragment fragment;

    LocalItemClickListener(SongListFragment songListFragment) {
        this.fragment = songListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	this.fragment.setPlaylistQueue(this.fragment.localSongs, this.fragment.seenIds);
    	this.fragment.setPlaybackState(this.fragment.listType, SongListFragment.appName, SongListFragment.sourceId, position, SongListFragment.pageState);
    	this.fragment.broadcastPlayingStatus("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY");
        this.fragment.broadcastPlayingUi("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY");
    }
}
