/*
 * Starts a new LoadMoreTask each time the load-more list asks for more rows; each task fetches one
 * further page.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.gui.loadmore.LoadMoreListener;

class SongLoadMoreListener implements LoadMoreListener {
    final YoutubeSongListFragment fragment;

    SongLoadMoreListener(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        new LoadMoreTask(fragment).execute();
    }
}
