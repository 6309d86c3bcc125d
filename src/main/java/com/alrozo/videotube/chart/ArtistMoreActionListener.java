/*
 * Handles the four actions of the item menu on the chart screen. Each action logs an analytics
 * event, then acts on the fragment's selectedSong, which MoreButtonListener sets before the menu
 * opens. Share closes the menu itself. Follow relies on TopChartFragment.followSelectedChannel to
 * close it, and delete relies on DeleteSubscribeListener.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.AdActionCallback;
import com.alrozo.videotube.common.ShareUtils;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.DialogHelper;

class ArtistMoreActionListener implements AdActionCallback {
	private final TopChartFragment owner;

	ArtistMoreActionListener(TopChartFragment topChartFragment) {
		owner = topChartFragment;
	}

	@Override
	public void onProperties() {
		
		AnalyticsTracker.trackEvent("Detail Screen", "view artist youtube more action", "");
		
		owner.showMediaItem(owner.selectedSong);		
	}

	@Override
	public void onShare() {
		AnalyticsTracker.trackEvent("Detail Screen", "share artist youtube action", "");
		String url = owner.selectedSong.getWebUrl();
		// A channel id is turned into its channel link before it goes to the share chooser.
		String channelUrl = ShareUtils.toChannelUrl(url);
		owner.showShareChooser(owner.getString(R.string.share_dialog_title), channelUrl);

		DialogHelper.dismissMenu();
	}

	@Override
	public void onDelete() {
		AnalyticsTracker.trackEvent("Detail Screen", "delete artist subscribe more action", "");
		// This only shows the confirmation dialog; the delete itself happens in
		// DeleteSubscribeListener.onConfirm once the user agrees.
		owner.confirmDeleteChannel(owner.deleteCallback);
	}

	@Override
	public void onSubscribe() {
		owner.followSelectedChannel();
		AnalyticsTracker.trackEvent("Detail Screen", "add subscribe more action", "");
	}
}
