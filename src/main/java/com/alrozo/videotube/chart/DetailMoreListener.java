package com.alrozo.videotube.chart;

import com.alrozo.videotube.R;
import com.alrozo.videotube.common.ShareUtils;
import com.alrozo.videotube.callbacks.AddListener;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.DialogHelper;

/**
 * Handles more-menu actions on the detail screen.
 */
class DetailMoreListener implements AddListener {

    /**
     * The owning screen. Every action reads or changes its state directly.
     */
    private final SongListFragment screen;

    DetailMoreListener (SongListFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onFavorite() {
        AnalyticsTracker.trackEvent("Detail Screen", "add favorite more action", "");
        screen.addSongToFavorites();
    }

    @Override
    public void onMarkReview() {
        AnalyticsTracker.trackEvent("Detail Screen", "add mark review more action", "");
        screen.addSongToReview();
    }

    @Override
    public void onFollowChannel() {
        AnalyticsTracker.trackEvent("Detail Screen", "add playlist more action", "");
        screen.followChannel();
    }

    @Override
    public void onProperties() {
        AnalyticsTracker.trackEvent("Detail Screen", "view comment more action", "");
        // Uses the screen's currentPlaylist, so that song must be set before the menu opens.
        screen.showSongProperties(screen.currentPlaylist);
    }

    @Override
    public void onDelete() {
        AnalyticsTracker.trackEvent("Detail Screen", "delete more action", "");
        screen.confirmDeleteSong(screen.deleteCallback);
    }

    @Override
    public void onAddToPlaylist() {
        // Logs the same event label as onFollowChannel, so analytics counts both actions together.
        AnalyticsTracker.trackEvent("Detail Screen", "add playlist more action", "");
        screen.showAddToPlaylistPicker();
    }

    @Override
    public void onShare() {
        AnalyticsTracker.trackEvent("Detail Screen", "share video action", "");
        // Reads the id from currentPlaylist, so a song must be selected before share is picked.
        String shareText = ShareUtils.buildShareText(screen.currentPlaylist.getSongId());
        screen.showShareChooser(screen.getString(R.string.xxlq5y6p3w2ad_hnfphd7oq9xwquob4ad3gn98v2r), shareText);
        // Closes the more-menu dialog after the chooser has been launched.
        DialogHelper.dismissMenu();
    }
}
