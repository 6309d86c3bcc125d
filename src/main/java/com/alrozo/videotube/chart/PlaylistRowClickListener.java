/*
 * Opens the options menu for a row. The tag gives the row's index, that playlist becomes songItem
 * and the static selected id, and MoreActionsCallback then acts on it.
 */
package com.alrozo.videotube.chart;

import android.view.View;

import com.alrozo.videotube.dialog.DialogHelper;

class PlaylistRowClickListener implements View.OnClickListener {
	final PlaylistFragment fragment;

	PlaylistRowClickListener(PlaylistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.playbackIndex = (Integer) view.getTag();
		fragment.songItem = fragment.songList.get(fragment.playbackIndex);
		PlaylistFragment.selectedLibValue = fragment.songItem.getId();
		fragment.menuKind = 6;
		fragment.pendingFlag = false;
		DialogHelper.showMenuPlaylist(fragment.activity, fragment.songItem.getName(), fragment.menuKind, new MoreActionsCallback(this));
	}

}
