/*
 * Carries out the choices from the more-actions menu for the song held in the fragment's
 * currentPlaylist. Each action logs an analytics event under the Detail Screen category, then
 * calls the matching fragment method. SongItemClickListener sets currentPlaylist before it opens
 * this menu, so every action works on the song last tapped.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.R;
import com.alrozo.videotube.common.ShareUtils;
import com.alrozo.videotube.callbacks.AddListener;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.DialogHelper;

class MoreActionListener implements AddListener {
    final YoutubeSongListFragment fragment;

    MoreActionListener(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFavorite() {
        AnalyticsTracker.trackEvent("Detail Screen", "add favorite more action", "");
        fragment.addSongToFavorites();
    }

    @Override
    public void onMarkReview() {
        AnalyticsTracker.trackEvent("Detail Screen", "add mark review more action", "");
        fragment.addSongToReview();
    }

    @Override
    public void onFollowChannel() {
        AnalyticsTracker.trackEvent("Detail Screen", "add playlist more action", "");
        fragment.followChannel();
    }

    @Override
    public void onProperties() {
        AnalyticsTracker.trackEvent("Detail Screen", "view comment more action", "");
        // The selected song is passed in explicitly, although the fragment already holds it.
        fragment.showSongProperties(fragment.currentPlaylist);
    }

    @Override
    public void onDelete() {
        AnalyticsTracker.trackEvent("Detail Screen", "delete more action", "");
        // Passes deleteCallback, whose onConfirm removes the song once the user confirms.
        fragment.confirmDeleteSong(fragment.deleteCallback);
    }

    @Override
    public void onAddToPlaylist() {
        // Logs the same event label as onFollowChannel, so the two cannot be told apart in
        // analytics.
        AnalyticsTracker.trackEvent("Detail Screen", "add playlist more action", "");
        fragment.showAddToPlaylistPicker();
    }

    @Override
    public void onShare() {
        AnalyticsTracker.trackEvent("Detail Screen", "share video action", "");
        // The share text is built from the song id alone.
        final String text = ShareUtils.buildShareText(fragment.currentPlaylist.getSongId());
        String subject = fragment.getString(R.string.xxlq5y6p3w2ad_hnfphd7oq9xwquob4ad3gn98v2r);
        fragment.showShareChooser(subject, text);
        // This action closes the menu itself after starting the chooser.
        DialogHelper.dismissMenu();
    }
}
