/*
 * Starts a fresh LoadMoreTask for the dialog each time the list asks for more items.
 */
package com.alrozo.videotube.gui;

import com.alrozo.videotube.gui.loadmore.LoadMoreListener;

class LoadMoreTrigger implements LoadMoreListener {
    final SongListDialog dialog;

    LoadMoreTrigger(SongListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void loadMore() {
        new LoadMoreTask(dialog).execute();
    }
}
