/*
 * Routes the playlist options menu's choices back to the fragment that owns the row listener.
 * Rename and delete open that fragment's dialogs, and add-to-playlist opens its picker. Play-audio
 * opens the player for songItem as a type 4 list.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.callbacks.ItemListener;
import com.alrozo.videotube.dialog.AnalyticsTracker;

/**
 * Options-dialog actions for the playlist chosen by the row click. The play-video, reset-score and
 * properties rows do nothing.
 */
class MoreActionsCallback implements ItemListener {
	final PlaylistRowClickListener rowClickListener;

	MoreActionsCallback(PlaylistRowClickListener rowClickListener) {
		this.rowClickListener = rowClickListener;
	}

	@Override
	public void onPlayVideo() {
	}

	@Override
	public void onRename() {
		AnalyticsTracker.trackEvent("Playlist Screen", "rename playlist more action", "");
		rowClickListener.fragment.showRenameDialog();
	}

	@Override
	public void onPlayAudio() {
		// songItem was set by PlaylistRowClickListener before this menu opened, and its name is
		// copied into libName before the player starts.
		rowClickListener.fragment.libName = rowClickListener.fragment.songItem.getName();
		// playlistType is static, so this value holds for every PlaylistFragment until another
		// click sets it.
		PlaylistFragment.playlistType = 4;
		AnalyticsTracker.trackEvent("Playlist Screen", "play video more action", "");
		rowClickListener.fragment.openPlayerActivity();
	}

	@Override
	public void onResetScore() {
	}

	@Override
	public void onDelete() {
		AnalyticsTracker.trackEvent("Playlist Screen", "delete more action", "");
		rowClickListener.fragment.showDeleteDialog();
	}

	@Override
	public void onAddToPlaylist() {
		AnalyticsTracker.trackEvent("Playlist Screen", "add playlist more action", "");
		// Add to playlist does not change songItem.
		rowClickListener.fragment.showAddToPlaylistPicker();
	}

	@Override
	public void onProperties() {
	}

}
