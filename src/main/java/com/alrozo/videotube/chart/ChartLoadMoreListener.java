/*
 * Called by the load-more list when it needs another page; each call starts a new LoadMoreTask,
 * which waits and then fetches.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.gui.loadmore.LoadMoreListener;

class ChartLoadMoreListener implements LoadMoreListener {
	private final TopChartFragment owner;

	ChartLoadMoreListener(TopChartFragment topChartFragment) {
		owner = topChartFragment;
	}

	@Override
	public void loadMore() {
		new LoadMoreTask(owner).execute();

	}
}
