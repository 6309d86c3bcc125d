package com.alrozo.videotube.chart;

/**
 * Each load-more request starts a new LoadMoreTask, with nothing preventing two from running at
 * once.
 */
class ChartLoadMoreListener implements com.alrozo.videotube.gui.loadmore.LoadMoreListener {
	private final TopChartFragment owner;

	ChartLoadMoreListener(TopChartFragment songListFragment) {
		super();
		owner = songListFragment;
	}

	@Override
	public void loadMore() {
		new LoadMoreTask(owner).execute();

	}
};
