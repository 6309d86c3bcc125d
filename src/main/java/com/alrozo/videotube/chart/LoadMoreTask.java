package com.alrozo.videotube.chart;

import android.os.AsyncTask;

import com.alrozo.videotube.config.AppConfig;

/**
 * Waits LOAD_DELAY_MS, then fetches the next page in source mode 0. Other modes have no more
 * pages.
 */
class  LoadMoreTask extends AsyncTask<Void, Void, Void> {
	private final TopChartFragment owner;

	LoadMoreTask(TopChartFragment topChartFragment) {
		owner = topChartFragment;
	}

	@Override
	protected Void doInBackground(final Void... params) {
		// wait before requesting the next page
		if (!isCancelled()) {
			try {
				Thread.sleep(AppConfig.LOAD_DELAY_MS);
			} catch (InterruptedException ignored) {
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void v) {
		if(AppConfig.sourceMode==0){
			owner.loadPage(owner.listType);
		}

		owner.youtubeAdapter.notifyDataSetChanged();
		// In mode 0, SongLoadListener closes the footer when the page arrives. Closing it here
		// would end loading too early.
		if(AppConfig.sourceMode==1){
		owner.youtubeListView.onLoadMoreComplete();
		}
		super.onPostExecute(v);
	}

	@Override
	protected void onCancelled() {
		owner.youtubeListView.onLoadMoreComplete();
	}
}
