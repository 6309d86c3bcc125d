/*
 * Handles a row's play control: the view tag gives the row index, that playlist becomes songItem,
 * and the player opens it as type 3 instead of 4.
 */
package com.alrozo.videotube.chart;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
	final PlaylistFragment fragment;

	PlayClickListener(PlaylistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.playbackIndex = (Integer) view.getTag();
		fragment.songItem = fragment.songList.get(fragment.playbackIndex);
		PlaylistFragment.playlistType = 3;
		PlaylistFragment.selectedLibValue = fragment.songItem.getId();
		fragment.libName = fragment.songItem.getName();
		fragment.openPlayerActivity();
	}

}
