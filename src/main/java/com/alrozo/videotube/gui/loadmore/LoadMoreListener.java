package com.alrozo.videotube.gui.loadmore;

// Customized listener to load more
public interface LoadMoreListener {
	/**
	 * Asks the implementer to fetch and append the next batch of items.
	 */
	public void loadMore();
}
