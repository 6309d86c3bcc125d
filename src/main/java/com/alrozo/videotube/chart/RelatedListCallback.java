/*
 * Receives one page of videos for type 13, requested by loadMostPopularList. On success it stores
 * the next page token, appends new records, advances loadedCount by a page and refreshes the list.
 * Both paths end with onLoadMoreComplete, which releases the list view's load-more state.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.model.SongRecord;

class RelatedListCallback implements SelectionCallback {
	final SongListFragment fragment;

	RelatedListCallback(SongListFragment songListFragment) {
		this.fragment = songListFragment;
	}

	@Override
	public void onError(int statusCode) {
		// The list is redrawn from the records already held, so earlier pages stay visible after
		// an error.
		this.fragment.showResults();
		ToastHelper.noOpToast(this.fragment.activity, R.string.q8c02wnmqpeppa81m5mq_kpirw7h85_wl0rfh761v);
		this.fragment.youtubeListView.onLoadMoreComplete();
	}

	@Override
	public void onResponse(String json) {
		this.fragment.mostPopularToken = JsonParser.getNextPageToken(json);
		ToastHelper.noOpToast(this.fragment.activity, R.string.z2jygz7bplvhep2ty1hobsu09_mepu6lw0o_w1ja1);

		for (SongRecord record : JsonParser.parseVideos(json)) {
			// A record with a blank title, or an id already in seenIds, is skipped. Each kept id
			// is added at once, so a repeat within the same page is dropped too.
			if (!(record.getSongTitle().trim().equals("") || this.fragment.seenIds.containsKey(record.getSongId()))) {
				this.fragment.youtubeSongs.add(record);
				this.fragment.seenIds.put(record.getSongId(), "");
			}
		}

		this.fragment.loadedCount += this.fragment.pageSize;
		this.fragment.updateVisibility(false);
		this.fragment.showResults();
		this.fragment.youtubeAdapter.notifyDataSetChanged();
		this.fragment.youtubeListView.onLoadMoreComplete();
	}
}
