package com.alrozo.videotube.chart;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.FlagCallback;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.ToastHelper;

/**
 * Removes the selected track from its local group and from the shown list.
 */
class YoutubeRemoveCallback implements FlagCallback {

    private final PlaybackFragment screen;

    YoutubeRemoveCallback (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onConfirm(boolean deleteFiles) {
        // Stays -1 for tab codes other than 0, 1, 2 and 6, which selects the failure toast.
        long result = -1;

        // menuType was set by YoutubeMoreClickListener. Tabs 0, 1 and 6 use groups 1, 0 and 3.
        switch (screen.menuType) {
            case 0:
                result = DatabaseManager.getInstance(screen.activity).deleteTrackByMark(screen.selectedTrack.getSongId(), 1);
                // Removes by selectedPosition, the row position taken from the clicked tag. The list
                // and the adapter stay in step.
                PlaybackFragment.trackList.remove(screen.selectedPosition);
                screen.homeAdapter.setSongs(PlaybackFragment.trackList);
                screen.homeAdapter.notifyDataSetChanged();
                break;
            case 1:
                result = DatabaseManager.getInstance(screen.activity).deleteTrackByMark(screen.selectedTrack.getSongId(), 0);
                PlaybackFragment.trackList.remove(screen.selectedPosition);
                screen.homeAdapter.setSongs(PlaybackFragment.trackList);
                screen.homeAdapter.notifyDataSetChanged();
                break;
            case 2:
                result = DatabaseManager.getInstance(screen.activity).deleteTrackByMark(screen.selectedTrack.getSongId(), 2);
                // This overwrites the group result, so only removeFromPlaylist decides which toast
                // appears.
                result = DatabaseManager.getInstance(screen.activity).removeFromPlaylist(PlaybackFragment.selectedLibValue, screen.selectedTrack.getSongId());
                PlaybackFragment.trackList.remove(screen.selectedPosition);
                screen.homeAdapter.setSongs(PlaybackFragment.trackList);
                screen.homeAdapter.notifyDataSetChanged();
                break;
            default:
                break;
            case 6:
                result = DatabaseManager.getInstance(screen.activity).deleteTrackByMark(screen.selectedTrack.getSongId(), 3);
                PlaybackFragment.trackList.remove(screen.selectedPosition);
                screen.homeAdapter.setSongs(PlaybackFragment.trackList);
                screen.homeAdapter.notifyDataSetChanged();
                break;
        }

        if (result > -1) {
            ToastHelper.showShortToastResource(screen.activity, R.string.urhkwqx5af4dk33numm4kzs0hjqfl07b7g0cbtcmx);
        } else {
            ToastHelper.showShortToastResource(screen.activity, R.string.n0kfj3w4xzwhjeet9wxazb_km12ahvzw_t4w9e0yi);
        }

        // The confirm dialog and the menu are closed on both outcomes.
        DialogHelper.dismissConfirm();
        DialogHelper.dismissMenu();
    }
}
