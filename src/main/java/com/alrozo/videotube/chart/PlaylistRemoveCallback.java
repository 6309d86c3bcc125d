/*
 * Runs after the user confirms deleting the detail screen's current song. It removes the song's
 * database entry according to menuType, drops the row at playbackIndex from localSongs, redisplays
 * the list and shows a success or failure toast. It reads shared state from the SongListFragment
 * (pendingFlag, menuType, currentPlaylist and playbackIndex), so that state must describe the
 * tapped row before onConfirm runs.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.FlagCallback;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.util.StringUtils;

/**
 * Removes the selected detail-screen track and updates the list.
 */
class PlaylistRemoveCallback implements FlagCallback {

    private final SongListFragment screen;

    PlaylistRemoveCallback (SongListFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onConfirm(boolean deleteFiles) {
        // Stays -1 when pendingFlag is set or menuType matches no branch, which leads to the
        // failure toast.
        long result = -1;

        if (!screen.pendingFlag) {
            // menuType 5 removes from the sourceId list. Types 0, 1 and 6 use groups 1, 0 and 3.
            if (screen.menuType == 5) {
                result = DatabaseManager.getInstance(screen.activity).removeFromPlaylist(SongListFragment.sourceId, screen.currentPlaylist.getSongId());
                // Removes by playbackIndex, so it must still point at the tapped row. The adapter
                // is then refreshed from the same list.
                screen.localSongs.remove(screen.playbackIndex);
                screen.localAdapter.setSongs(screen.localSongs);
                screen.localAdapter.notifyDataSetChanged();
            } else if (screen.menuType == 0 || screen.menuType == 1 || screen.menuType == 6) {
                if (screen.menuType == 0) {
                    result = DatabaseManager.getInstance(screen.activity).deleteTrackByMark(screen.currentPlaylist.getSongId(), 1);
                } else if (screen.menuType == 1) {
                    result = DatabaseManager.getInstance(screen.activity).deleteTrackByMark(screen.currentPlaylist.getSongId(), 0);
                } else {
                    result = DatabaseManager.getInstance(screen.activity).deleteTrackByMark(screen.currentPlaylist.getSongId(), 3);
                }

                screen.localSongs.remove(screen.playbackIndex);
                screen.localAdapter.setSongs(screen.localSongs);
                screen.localAdapter.notifyDataSetChanged();
                // The label shows the new size, e.g. removing one of 12 rows sets it to
                // formatNumber(11) inside parentheses.
                screen.songCountText.setText("(" + StringUtils.formatNumber(screen.localSongs.size()) + ")");
            }
        }

        // Any result of 0 or more counts as success. The confirm dialog is dismissed only on
        // success, while the menu below is dismissed either way.
        if (result > -1) {
            ToastHelper.showShortToastResource(screen.activity, R.string.ycu2zmmribg3qkymk661zhypm9pmkd4a56k7gxqp4);
            DialogHelper.dismissConfirm();
        } else {
            ToastHelper.showShortToastResource(screen.activity, R.string.za8208b8rksv1uaie0526xy2njbyuup8okwm3dqg8);
        }

        DialogHelper.dismissMenu();
    }
}
