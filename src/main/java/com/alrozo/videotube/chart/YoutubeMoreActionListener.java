/*
 * Carries out the more-menu items for the PlaybackFragment's selectedTrack, which
 * YoutubeMoreClickListener sets before it opens the menu. Each action delegates to the fragment,
 * and unlike DetailMoreListener none of them records analytics.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.R;
import com.alrozo.videotube.common.ShareUtils;
import com.alrozo.videotube.callbacks.AddListener;
import com.alrozo.videotube.dialog.DialogHelper;

/**
 * Handles more-menu actions for the selected YouTube track.
 */
class YoutubeMoreActionListener implements AddListener {

    private final PlaybackFragment screen;

    YoutubeMoreActionListener (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onFavorite() {
        screen.addSelectedToFavorites();
    }

    @Override
    public void onMarkReview() {
        screen.addSelectedToReview();
    }

    @Override
    public void onFollowChannel() {
        screen.followChannel();
    }

    @Override
    public void onProperties() {
        screen.showTrackProperties(screen.selectedTrack);
    }

    @Override
    public void onDelete() {
        screen.deleteSong();
    }

    @Override
    public void onAddToPlaylist() {
        screen.showAddToPlaylistPicker();
    }

    @Override
    public void onShare() {
        // selectedTrack must be non-null here. In this class only share also closes the menu,
        // after the chooser is shown.
        String shareText = ShareUtils.buildShareText(screen.selectedTrack.getSongId());
        screen.showShareChooser(screen.getString(R.string.xxlq5y6p3w2ad_hnfphd7oq9xwquob4ad3gn98v2r), shareText);
        DialogHelper.dismissMenu();
    }
}
