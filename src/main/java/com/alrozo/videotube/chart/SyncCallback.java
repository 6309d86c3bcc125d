package com.alrozo.videotube.chart;

import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.PreferencesManager;

/**
 * One-time first-launch sync that builds a default playlist from search.
 */
class SyncCallback implements TaskCallbacks {
	final PlaylistFragment fragment;

	SyncCallback(PlaylistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		DialogHelper.showProgressDialog(fragment.activity);
	}

	@Override
	public void onBackground() {
		// This only starts a request, so the flag is set before the request finishes.
		fragment.createPlaylistFromSearch();
		PreferencesManager.getInstance(fragment.activity).setFirstScanMusic(true);
	}

	@Override
	public void onFinish() {
		// The dialog can close before the search result arrives.
		DialogHelper.hideProgressDialog();
	}

}
