/*
 * Handles each action chosen from the song menu by logging an analytics event and calling the
 * matching activity method; every action works on pendingSong, which the tag and more-item click
 * listeners set before the menu opens.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.AddListener;
import com.alrozo.videotube.common.ShareUtils;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.DialogHelper;

class PlayerMoreActionListener implements AddListener {

    final YoutubePlayerActivity activity;

    PlayerMoreActionListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMarkReview() {
        //Action add song to mark review list
        AnalyticsTracker.trackEvent("Youtube Screen", "add mark review more action", "");
        activity.addPendingSongToReview();
    }

    @Override
    public void onFavorite() {
        //Action add song to favorite
        AnalyticsTracker.trackEvent("Youtube Screen", "add favorite more action", "");
        activity.addPendingSongToFavorites();
    }

    @Override
    public void onDelete() {
        AnalyticsTracker.trackEvent("Youtube Screen", "delete more action", "");
        // Nothing is removed by this call itself, and the menu is not dismissed here.
        activity.showConfirmDialog();
    }

    @Override
    public void onProperties() {
        AnalyticsTracker.trackEvent("Youtube Screen", "view comment more action", "");
        activity.showSongProperties(activity.pendingSong);
    }

    @Override
    public void onFollowChannel() {
        // Logged under a different screen name from the other actions.
        AnalyticsTracker.trackEvent("Detail Screen", "add playlist more action", "");
        // currentSong is overwritten with the menu's song before followChannel, and it keeps that
        // value afterwards.
        activity.currentSong = activity.pendingSong;
        activity.followChannel();
    }

    @Override
    public void onAddToPlaylist() {
        AnalyticsTracker.trackEvent("Youtube Screen", "add playlist more action", "");
        activity.showAddToPlaylistPicker();
    }

    @Override
    public void onShare() {
        AnalyticsTracker.trackEvent("Youtube Screen", "share video action", "");
        // The share URL is built from the song id alone; unlike the other actions, this one also
        // closes the menu itself.
        String videoUrl = ShareUtils.buildVideoUrl(activity.pendingSong.getSongId());
        activity.showShareDialog(activity.getString(R.string.xxlq5y6p3w2ad_hnfphd7oq9xwquob4ad3gn98v2r), videoUrl);
        DialogHelper.dismissMenu();
    }

}
