/*
 * Maps each row of a song's action menu to one call on the BaseActivity it was built with. Most
 * rows delegate with no arguments. Properties and share pass the activity's currentSong, and share
 * also closes the menu through DialogHelper.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.AddListener;
import com.alrozo.videotube.common.ShareUtils;
import com.alrozo.videotube.dialog.DialogHelper;

/**
 * Runs the song menu's rows on the activity's currentSong.
 */
class DataAddListener implements AddListener {
    final BaseActivity activity;

    DataAddListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddToPlaylist() {
        activity.showAddToPlaylistPicker();
    }

    @Override
    public void onFavorite() {
        activity.addSongToFavorites();
    }

    @Override
    public void onMarkReview() {
        activity.addSongToReview();
    }

    @Override
    public void onFollowChannel() {
        activity.followChannel();
    }

    @Override
    public void onDelete() {
        // The search result menu (type 3) hides the delete row.
    }

    @Override
    public void onProperties() {
        activity.showSongProperties(activity.currentSong);
    }

    @Override
    public void onShare() {
        // The share text is built from currentSong's id, so currentSong must be set before this
        // row is used.
        activity.showShareChooser(activity.getString(R.string.xxlq5y6p3w2ad_hnfphd7oq9xwquob4ad3gn98v2r),
                ShareUtils.buildShareText(activity.currentSong.getSongId()));
        DialogHelper.dismissMenu();
    }
}
