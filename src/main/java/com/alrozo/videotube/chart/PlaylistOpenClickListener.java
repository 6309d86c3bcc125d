/*
 * Opens the songs of a tapped playlist. It records the playlist as the selected library in static
 * state and replaces the content frame with a YoutubeSongListFragment for that id. The transaction
 * goes on the back stack, so Back returns to the playlists.
 */
package com.alrozo.videotube.chart;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.activity.YoutubeSongListFragment;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.dialog.AnalyticsTracker;

class PlaylistOpenClickListener implements AdapterView.OnItemClickListener {
	final PlaylistFragment fragment;

	PlaylistOpenClickListener(PlaylistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.defaultLibType = 2;
		fragment.pendingFlag = false;
		// The position indexes songList directly, so it must match the order the adapter shows.
		SearchResult item = fragment.songList.get(position);
		Bundle args = fragment.createLibraryArgs(fragment.defaultLibType, item.getName(), item.getId(), 0);
		args.putInt("type_playlist", 4);
		AnalyticsTracker.trackEvent("Playlist Screen", "Playlist row video action", "");
		// libType and selectedLibValue are static, so they stay set for every PlaylistFragment
		// until the next selection.
		PlaylistFragment.libType = fragment.defaultLibType;
		PlaylistFragment.selectedLibValue = item.getId();	
		fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame, YoutubeSongListFragment.newInstance(fragment.defaultLibType, item.getId()), "detail").addToBackStack(null).commit();
	}

}
