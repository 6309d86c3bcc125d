/*
 * Maps the playlist menu's actions to calls on the player activity. Where an action has a handler,
 * an analytics event is logged before the call, so the event is recorded even if the call then
 * throws.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.callbacks.ItemListener;
import com.alrozo.videotube.dialog.AnalyticsTracker;

/**
 * Handles the actions of the playlist options menu.
 */
class PlaylistMoreActionsListener implements ItemListener {
    final YoutubePlayerActivity activity;

    PlaylistMoreActionsListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddToPlaylist() {
        AnalyticsTracker.trackEvent("Youtube Screen", "add playlist more action", "");
        // Opens the picker of target playlists; the activity handles the choice.
        this.activity.showAddToPlaylistPicker();
    }

    @Override
    public void onRename() {
        AnalyticsTracker.trackEvent("Youtube Screen", "rename playlist more action", "");
        // Only opens the rename dialog; the new name is applied by the activity, not here.
        this.activity.showRenamePlaylistDialog();
    }

    @Override
    public void onDelete() {
        AnalyticsTracker.trackEvent("Youtube Screen", "delete more action", "");
        // Delete only opens a confirmation dialog; this listener does not remove anything itself.
        this.activity.showConfirmDialog();
    }

    @Override
    public void onResetScore() {
        AnalyticsTracker.trackEvent("Youtube Screen", "delete more action", "");
        // Logs the same label as the delete row.
        this.activity.dismissResetScoreMenu();
    }

    @Override
    public void onProperties() {
        AnalyticsTracker.trackEvent("Youtube Screen", "view info more action", "");
        // Opens the details view for the selected entry through showSongCopyDetails.
        this.activity.showSongCopyDetails();
    }

    @Override
    public void onPlayVideo() {
    }

    @Override
    public void onPlayAudio() {
    }
}
