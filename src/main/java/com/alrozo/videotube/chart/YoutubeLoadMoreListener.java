package com.alrozo.videotube.chart;

import com.alrozo.videotube.gui.loadmore.LoadMoreListener;

/**
 * Starts loading the next page of the current YouTube list.
 */
class YoutubeLoadMoreListener implements LoadMoreListener {

    private final PlaybackFragment screen;

    YoutubeLoadMoreListener (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void loadMore() {
        // Starts a new task per event. Page offsets are read from list sizes at the time each task
        // runs.
        new YoutubeLoadMoreTask(screen).execute();
    }
}
