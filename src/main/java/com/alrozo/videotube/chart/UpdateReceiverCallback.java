/*
 * Reloads the fragment's playlists whenever the update receiver reports a result; the result
 * string itself is not used.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.listeners.StringCallback;

class UpdateReceiverCallback implements StringCallback {
	final PlaylistFragment fragment;

	UpdateReceiverCallback(PlaylistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String result) {
		fragment.reloadPlaylists(result);
	}

}
