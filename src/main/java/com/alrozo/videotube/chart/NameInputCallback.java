/*
 * Passes the text entered in the rename dialog to PlaylistFragment.saveNamedPlaylist, which checks
 * and stores the new name.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.callbacks.StringCallback;

class NameInputCallback implements StringCallback {
	final PlaylistFragment fragment;

	NameInputCallback(PlaylistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onText(String name) {
		fragment.saveNamedPlaylist(name);
	}

}
