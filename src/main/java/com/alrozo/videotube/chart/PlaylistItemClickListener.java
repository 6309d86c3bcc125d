/*
 * Opens the detail screen for a tapped playlist row. It sets the fragment's library type to 2 and
 * builds library arguments from the row's name and id, adding the row's own playlist type under
 * "type_playlist". It then logs an analytics event and starts MusicDetailActivity with that
 * bundle.
 */
package com.alrozo.videotube.chart;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.activity.MusicDetailActivity;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.model.SearchResult;

class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
	final SongListFragment fragment;

	PlaylistItemClickListener(SongListFragment songListFragment) {
		this.fragment = songListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position,
			long id) {
		this.fragment.defaultLibType = 2;
		this.fragment.pendingFlag = false;

		// position is used directly as an index into songList, with no bounds check.
		SearchResult playlist = this.fragment.songList.get(position);

		Bundle libBundle = this.fragment.createLibraryArgs(
				this.fragment.defaultLibType, playlist.getName(),
				playlist.getId(), 0);

		libBundle.putInt("type_playlist", playlist.getType());

		AnalyticsTracker.trackEvent("Playlist Screen",
				"Playlist row action", "");

		this.fragment.openActivity(this.fragment.activity,
				MusicDetailActivity.class, libBundle);
	}
}
