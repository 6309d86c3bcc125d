/*
 * Bridges the load-more list callback to the detail screen: each loadMore call starts a new
 * DetailLoadMoreTask for the same SongListFragment.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.gui.loadmore.LoadMoreListener;

/**
 * Triggers paged loading for the detail-screen list.
 */
class DetailLoadMoreListener implements LoadMoreListener {

    private final SongListFragment screen;

    DetailLoadMoreListener (SongListFragment screen) {
        this.screen = screen;
    }

    @Override
    public void loadMore() {
        new DetailLoadMoreTask(screen).execute();
    }
}
