package com.alrozo.videotube.activity;

import com.alrozo.videotube.gui.loadmore.LoadMoreListener;

/**
 * Starts the task that loads the next page when the list asks for more items.
 */
class LoadMoreTaskListener implements LoadMoreListener {
    final YoutubePlayerActivity activity;

    LoadMoreTaskListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        // Starts a new task on every request and has no guard here against overlapping loads.
        new LoadVideosTask(this.activity).execute();
    }
}
