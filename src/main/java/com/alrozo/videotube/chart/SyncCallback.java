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
		DialogHelper.showLoading(fragment.activity);
	}

	@Override
	public void onBackground() {
		PreferencesManager.getInstance(fragment.activity).setFirstScanMusic(true);
	}

	@Override
	public void onFinish() {
		// This only starts a request (it shows a dialog, so on the UI thread). The flag is set and
		// the dialog can close before the search result arrives.
		fragment.createPlaylistFromSearch();
		DialogHelper.dismissLoading();
	}

}
