package com.alrozo.videotube.activity;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.AddListener;
import com.alrozo.videotube.common.ShareUtils;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.DialogHelper;

/**
 * Routes each choice of the more-actions dialog to the activity, logging an analytics event first.
 */
class MoreActionListener2 implements AddListener {

    final YoutubePlayerActivity activity;

    MoreActionListener2(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void addMarkReview() {
        //Action add song to mark review list
        AnalyticsTracker.trackEvent("Youtube Screen", "add mark review more action", "");
        activity.addPendingSongToQueue();
    }

    @Override
    public void addFavorite() {
        //Action add song to favorite
        AnalyticsTracker.trackEvent("Youtube Screen", "add favorite more action", "");
        activity.addPendingSongToLibrary();
    }

    @Override
    public void deleteItem() {
        AnalyticsTracker.trackEvent("Youtube Screen", "delete more action", "");
        activity.showConfirmDialog();
    }

    @Override
    public void viewComment() {
        AnalyticsTracker.trackEvent("Youtube Screen", "view comment more action", "");
        //Action to view youtube comment
        activity.showCommentDialog(activity.pendingSong);
    }

    /**
     * Despite its name, this action shares the song.
     */
    @Override
    public void addPlaylistFromDetail() {
        AnalyticsTracker.trackEvent("Detail Screen", "add playlist more action", "");
        activity.shareSong();
    }

    /**
     * Despite its name, this action starts the sync task.
     */
    @Override
    public void addPlaylistFromYoutube() {
        AnalyticsTracker.trackEvent("Youtube Screen", "add playlist more action", "");
        activity.startSyncTask();
    }

    @Override
    public void shareVideo() {
        AnalyticsTracker.trackEvent("Youtube Screen", "share video action", "");
        // The link is built from the pending song's id, so pendingSong must be set before this
        // dialog opens.
        String videoUrl = ShareUtils.buildVideoUrl(activity.pendingSong.getId());
        activity.showShareDialog(activity.getString(R.string.xxlq5y6p3w2ad_hnfphd7oq9xwquob4ad3gn98v2r), videoUrl);
        // Only the share action closes the more-actions dialog here.
        DialogHelper.dismissMoreActionDialog();
    }

}
