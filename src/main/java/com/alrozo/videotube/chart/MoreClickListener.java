/*
 * Handles a row's more button: it reads the row index from the view tag, selects that playlist and
 * opens the player with it as a type 4 list.
 */
package com.alrozo.videotube.chart;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
	final PlaylistFragment fragment;

	MoreClickListener(PlaylistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.playbackIndex = (Integer) view.getTag();
		fragment.songItem = fragment.songList.get(fragment.playbackIndex);
		PlaylistFragment.selectedLibValue = fragment.songItem.getId();
		fragment.libName = fragment.songItem.getName();
		PlaylistFragment.playlistType = 4;
		fragment.openPlayerActivity();
	}

}
