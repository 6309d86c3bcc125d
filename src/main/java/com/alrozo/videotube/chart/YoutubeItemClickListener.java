/*
 * Starts playback from a tapped row of the YouTube list. youtubeSongs and seenIds become the play
 * queue, and the list type, source id, position and page state are recorded. Both broadcasts go
 * out with the same action string as the local list.
 */
package com.alrozo.videotube.chart;

import android.view.View;
import android.widget.AdapterView;

class YoutubeItemClickListener implements AdapterView.OnItemClickListener {
	final SongListFragment fragment;

	YoutubeItemClickListener(SongListFragment songListFragment) {
		this.fragment = songListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.fragment.setPlaylistQueue(this.fragment.youtubeSongs,
				this.fragment.seenIds);
		this.fragment.setPlaybackState(this.fragment.listType,
				SongListFragment.appName, SongListFragment.sourceId,
				position, SongListFragment.pageState);
		this.fragment
				.broadcastPlayingStatus("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY");
		this.fragment
				.broadcastPlayingUi("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY");
	}
}
