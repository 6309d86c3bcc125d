/*
 * Unfollows the channel chosen from the item menu once the delete dialog is confirmed, using the
 * selectedSong and playbackIndex set by MoreButtonListener.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.FlagCallback;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.ToastHelper;

class DeleteSubscribeListener implements FlagCallback {
	private final TopChartFragment owner;

	DeleteSubscribeListener(TopChartFragment topChartFragment) {
		owner = topChartFragment;
	}

	@Override
	public void onConfirm(boolean deleteFiles) {
		long id = DatabaseManager.getInstance(
				owner.activity).deleteChannel(owner.selectedSong.getArtistId());

		// delete on list
		owner.subscribeSongs.remove(owner.playbackIndex);
		// The row at playbackIndex is removed by position before the result is checked, so
		// playbackIndex must still match the row the menu was opened for.
		owner.subscribeAdapter.setChannels(owner.subscribeSongs);
		owner.subscribeAdapter.notifyDataSetChanged();
		
	
		// Only on success is the confirm dialog dismissed; the menu is dismissed in both cases.
		if (id > -1) {
			ToastHelper.showShortToastResource(owner.activity,
					R.string.delete_subscribe_success);
			DialogHelper.dismissConfirm();
		} else {
			ToastHelper.showShortToastResource(owner.activity,
					R.string.delete_subscribe_fail);
		}
		DialogHelper.dismissMenu();
	}
}
