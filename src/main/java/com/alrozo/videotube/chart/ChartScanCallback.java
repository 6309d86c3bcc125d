/*
 * Loads the chart list or the followed-channel list for TopChartFragment in three steps run by
 * BackgroundTask. onStart shows the loading dialog, onBackground reads cached rows from the
 * database into the fragment's lists, and onFinish fills the adapters and updates the views. In
 * source mode 0, onFinish hands over to paged network loading through loadPage. In source mode 1
 * it uses the cached chart, refilling the database from bundled JSON when the cache is empty.
 */
package com.alrozo.videotube.chart;

import android.view.View;

import com.alrozo.videotube.R;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.AssetListReader;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.PreferencesManager;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.util.Logger;

import java.util.ArrayList;

class ChartScanCallback implements TaskCallbacks {
	private final TopChartFragment owner;

	ChartScanCallback(TopChartFragment topChartFragment) {
		owner = topChartFragment;
	}

	@Override
	public void onStart() {
		Logger.logDebug(owner.tag ,"start scan media");
		DialogHelper.showLoading(owner.activity);
	}

	@Override
	public void onBackground() {

		if (owner.listType == 18) {
			owner.subscribeSongs = (ArrayList<Song>) DatabaseManager
					.getInstance(owner.activity).getChannels();
		}

		if (AppConfig.sourceMode == 1) {
			if (PreferencesManager.getInstance(owner.activity)
					.isYoutubeSupport()) {
				owner.youtubeSongs = DatabaseManager
						.getInstance(owner.activity).getTopArtists(
								owner.typeCode, owner.countryCode);
			} else {
				// Without region support the US chart is read, whatever countryCode holds.
				owner.youtubeSongs = DatabaseManager
						.getInstance(owner.activity).getTopArtists(
								owner.typeCode, "US");
			}
		}
	}

	@Override
	public void onFinish() {
		// The task may end after the fragment is detached; getString and view calls would fail
		// then, so nothing is updated.
		if (!owner.isAdded()) {
			return;
		}
		owner.cleanHistoryLayout.setVisibility(View.GONE);
		switch (owner.listType) {
		case 18:

			owner.subscribeAdapter.setChannels(owner.subscribeSongs);
			owner.subscribeAdapter.notifyDataSetChanged();

			owner.updateSubscribeList();
			break;

		default:
			if (AppConfig.sourceMode == 0) {
				owner.noSongText.setText(owner.getString(R.string.update_list));
				owner.noSongText.setVisibility(View.VISIBLE);
				owner.loadPage(owner.listType);
			} else {
				// nothing cached yet: load the bundled chart and store it
				if (owner.youtubeSongs.size() == 0) {
					owner.noSongText.setText(owner.getString(R.string.update_list));
					owner.noSongText.setVisibility(View.VISIBLE);
					if (PreferencesManager.getInstance(owner.activity)
							.isYoutubeSupport()) {
						owner.youtubeSongs = AssetListReader.getInstance(
								owner.activity).loadItems(
								owner.jsonPath, owner.countryCode, owner.typeCode);
					}

					// Example: with countryCode DE, nothing cached and no DE asset entries, the US
					// rows of this type are replaced with the bundled US list, which is then
					// shown.
					if (owner.youtubeSongs.size() == 0) {
						DatabaseManager.getInstance(
								owner.activity).deleteTopArtists("US",
										owner.typeCode);
						owner.youtubeSongs = AssetListReader.getInstance(
								owner.activity).loadItems(
								owner.jsonPath, "US", owner.typeCode);
						DatabaseManager.getInstance(owner.activity).insertTopArtists(
								owner.youtubeSongs);

					} else {

						// Replaces any rows for this country and type with the freshly read asset
						// list.
						DatabaseManager.getInstance(
								owner.activity).deleteTopArtists(
								owner.countryCode, owner.typeCode);
						DatabaseManager.getInstance(owner.activity).insertTopArtists(
								owner.youtubeSongs);

					}
				}

				owner.showListView(false);
				owner.updateYoutubeList();

				owner.youtubeAdapter.setChannels(owner.youtubeSongs);
				owner.youtubeAdapter.notifyDataSetChanged();
				owner.youtubeListView.onLoadMoreComplete();
			}
			break;
		}
		DialogHelper.dismissLoading();
	}

}
