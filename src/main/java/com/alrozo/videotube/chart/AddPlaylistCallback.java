/*
 * Forwards the name and music flag from the add-playlist dialog to
 * PlaylistFragment.createPlaylist, which stores the new playlist.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.callbacks.StringFlagCallback;

class AddPlaylistCallback implements StringFlagCallback {
	final PlaylistFragment fragment;

	AddPlaylistCallback(PlaylistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String name, boolean isMusic) {
		fragment.createPlaylist(name, isMusic);
	}

}
