/*
 * Carries out a confirmed deletion of PlaylistFragment.songItem, the playlist last picked from a
 * row. If the user also chose to delete files, each song in the playlist is first removed from the
 * media store and the video table. Then the playlist's entries and its playlist row are removed,
 * the list is reloaded in the background, a result toast is shown, and the confirm and menu
 * dialogs close.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.FlagCallback;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.model.SongDetails;
import com.alrozo.videotube.http.BackgroundTask;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.MediaManager;
import com.alrozo.videotube.dialog.ToastHelper;

import java.util.ArrayList;

class DeleteCallback implements FlagCallback {
	final PlaylistFragment fragment;

	DeleteCallback(PlaylistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm(boolean deleteFiles) {
		// When deleteFiles is false, only the playlist and its entries go; the songs stay in the
		// media store and the video table.
		if (deleteFiles) {
			ArrayList<SongDetails> songs = (ArrayList<SongDetails>) DatabaseManager.getInstance(fragment.activity).getVideosByPlaylist(fragment.songItem.getId());
			for (SongDetails song : songs) {
				MediaManager.deleteSongFromMediaStore(fragment.activity, song);
				DatabaseManager.getInstance(fragment.activity).removeVideo(song);
			}
		}
		// Only type 1 playlists are also removed from the media store.
		if (fragment.songItem.getType() == 1) {
			MediaManager.deletePlaylistFromMediaStore(fragment.activity, fragment.songItem);
		}
		long removedEntries = DatabaseManager.getInstance(fragment.activity).removePlaylistEntries(fragment.songItem.getId());
		long removedPlaylists = DatabaseManager.getInstance(fragment.activity).deletePlaylist(fragment.songItem.getId());
		fragment.reloadTask = new BackgroundTask(fragment.loaderCallback);
		fragment.reloadTask.execute();
		// Success needs only one of the two removals to return -1 or more, so the success toast
		// shows if either call did not report -1.
		if (removedEntries > -1 || removedPlaylists > -1) {
			ToastHelper.showShortToastResource(fragment.activity, R.string.dgsg07u3_n9mpu6ph4nuuaiim38l6dqkt4v8et10e);
			fragment.reloadTask = new BackgroundTask(fragment.loaderCallback);
			fragment.reloadTask.execute();
		} else
			ToastHelper.showShortToastResource(fragment.activity, R.string.za8208b8rksv1uaie0526xy2njbyuup8okwm3dqg8);
		DialogHelper.dismissConfirm();
		DialogHelper.dismissMenu();
	}

}
