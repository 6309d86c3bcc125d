package com.alrozo.videotube.gui;

import com.alrozo.videotube.gui.loadmore.LoadMoreListener;

/**
 * Starts a LoadMoreTask each time the list view asks for more items.
 */
class LoadMoreTrigger implements LoadMoreListener {
    final SongListDialog2 dialog;

    LoadMoreTrigger(SongListDialog2 songListDialog2) {
        this.dialog = songListDialog2;
    }

    @Override
    public void loadMore() {
        new LoadMoreTask(dialog).execute();
    }
}
