/*
 * Handles the answer from the delete-confirm dialog for a song in a local playlist. It removes the
 * selected song from the playlist in the database, from the fragment's in-memory list and from its
 * adapter, then shows a success or failure toast. It reads the selection that
 * SongItemClickListener stored on the fragment, so it depends on that listener having run first.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.FlagCallback;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.ToastHelper;

class DeleteSongCallback implements FlagCallback {
    final YoutubeSongListFragment fragment;

    DeleteSongCallback(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(boolean deleteFiles) {
        long id = -1;
        // Deletes only when no flag is pending and the action type is 5; otherwise id stays -1 and
        // the failure toast is shown.
        if (!fragment.pendingFlag && fragment.actionType == 5) {
            DatabaseManager db = DatabaseManager.getInstance(fragment.activity);
            // The song id comes from currentPlaylist, which SongItemClickListener set to the row
            // that opened the menu.
            id = db.removeFromPlaylist(
                    YoutubeSongListFragment.libValue,
                    fragment.currentPlaylist.getSongId());
            // The list entry is removed by playbackIndex, so that index must still point at the
            // song whose id was just removed from the database.
            fragment.localSongs.remove(fragment.playbackIndex);
            fragment.localAdapter.setSongs(fragment.localSongs);
            fragment.localAdapter.notifyDataSetChanged();
        }
        // Any result above -1, including 0, counts as success, and only success closes the confirm
        // dialog.
        if (id > -1) {
            ToastHelper.showShortToastResource(fragment.activity, R.string.ycu2zmmribg3qkymk661zhypm9pmkd4a56k7gxqp4);
            DialogHelper.dismissConfirm();
        } else {
            ToastHelper.showShortToastResource(
                    fragment.activity, R.string.za8208b8rksv1uaie0526xy2njbyuup8okwm3dqg8);
        }
        // The menu is closed on both paths.
        DialogHelper.dismissMenu();
    }
}
