/*
 * Reloads the fragment's list each time the fragment's broadcast receiver reports a change; the
 * action string is ignored, and loadSongs starts a fresh background scan.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.listeners.StringCallback;
import com.alrozo.videotube.util.Logger;

class DetailQueueUpdateListener implements StringCallback {
	final SongListFragment fragment;

	DetailQueueUpdateListener(SongListFragment songListFragment) {
		this.fragment = songListFragment;
	}

	@Override
	public void onResult(String action) {
		Logger.logDebug("update queue");
		this.fragment.loadSongs();
	}
}
