/*
 * Loads playlists of type 4 into owner.songList in the background, then opens the song index
 * dialog with them. A ShareResultCallback is passed in so that naming a new playlist there calls
 * createPlaylist. The loading dialog and the menu are then dismissed.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.http.TaskCallbacks;

class ShareLoadCallback implements TaskCallbacks {
    final BaseFragment owner;

    ShareLoadCallback(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBackground() {
        owner.songList = owner.database.getPlaylistsByType(4);

    }


    @Override
    public void onFinish() {

        DialogHelper.showSongIndex(owner.activity, owner.songList,
                owner.itemClickListener, new ShareResultCallback(this), owner.pendingFlag);

        DialogHelper.dismissLoading();
        DialogHelper.dismissMenu();
    }

    @Override
    public void onStart() {
        DialogHelper.showLoading(owner.activity);
    }
}
