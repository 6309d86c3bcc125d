/*
 * Loads the playlist list for PlaylistFragment. onStart shows a loading dialog, and onBackground
 * reads every type 4 playlist from playlistDatabase into songList and playlists. onFinish hands
 * that list to the adapter, resizes the list view to its rows and dismisses the dialog.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.util.ListUtils;
import com.alrozo.videotube.dialog.DialogHelper;

class LoaderCallback implements TaskCallbacks {
	final PlaylistFragment fragment;

	LoaderCallback(PlaylistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		DialogHelper.showLoading(fragment.activity);
	}

	@Override
	public void onBackground() {
		fragment.songList = fragment.playlistDatabase.getPlaylistsByType(4);
		fragment.playlists = fragment.songList;
	}

	@Override
	public void onFinish() {
		fragment.defaultLibType = 2;
		fragment.adapter.setSongs(fragment.playlists);
		fragment.adapter.notifyDataSetChanged();
		ListUtils.measureListViewHeight(fragment.songListView);
		DialogHelper.dismissLoading();
	}
}
