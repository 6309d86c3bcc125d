package com.alrozo.videotube.chart;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.model.Song;


/**
 * onError reports a failed page load. onResponse receives the feed text of a page that loaded.
 */
class SongLoadListener implements SelectionCallback {
	private final TopChartFragment owner;

	SongLoadListener(TopChartFragment topChartFragment) {
		owner = topChartFragment;
	}

	@Override
	public void onError(int statusCode) {
		owner.updateYoutubeList();
		ToastHelper.noOpToast(owner.activity,
				R.string.chart_load_failed);
		owner.youtubeListView.onLoadMoreComplete();
	}

	@Override
	public void onResponse(String body) {
		ToastHelper.noOpToast(owner.activity,
				R.string.chart_loaded);
		for (Song s : JsonParser.parseFeedEntries(body)) {
			// Entries with a blank body are dropped. An artist id already in loadedKeys is also
			// dropped.
			if (!s.getName().trim().equals("") && !owner.loadedKeys.containsKey(s.getArtistId())) {
				owner.youtubeSongs.add(s);
				owner.loadedKeys.put(s.getArtistId(), "");
			}
		}
		// The offset moves forward by pageStep even when every entry was filtered out.
		owner.offset = owner.offset + owner.pageStep;
		owner.showListView(false);
		owner.updateYoutubeList();
		owner.youtubeAdapter.notifyDataSetChanged();
		owner.youtubeListView.onLoadMoreComplete();
	}
}
