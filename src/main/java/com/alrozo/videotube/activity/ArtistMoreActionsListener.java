package com.alrozo.videotube.activity;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.AdActionCallback;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.common.ShareUtils;

/**
 * Handles the view, share, delete and subscribe actions of the artist options menu.
 */
class ArtistMoreActionsListener implements AdActionCallback {
    final YoutubePlayerActivity activity;

    ArtistMoreActionsListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProperties() {
        AnalyticsTracker.trackEvent("Detail Screen", "view artist youtube more action", "");
        // Shows the artist in selectedChannel, which TagSplitClickListener sets before the dialog
        // opens.
        this.activity.showArtistInfo(this.activity.selectedChannel);
    }

    @Override
    public void onSubscribe() {
        this.activity.followSelectedChannel();
        AnalyticsTracker.trackEvent("Detail Screen", "add subscribe more action", "");
    }

    @Override
    public void onShare() {
        AnalyticsTracker.trackEvent("Detail Screen", "share artist youtube action", "");
        // The share text is built from the web URL of selectedChannel.
        this.activity.showShareDialog(this.activity.getString(R.string.xxlq5y6p3w2ad_hnfphd7oq9xwquob4ad3gn98v2r), ShareUtils.buildShareText(this.activity.selectedChannel.getWebUrl()));
        DialogHelper.dismissMenu();
    }

    @Override
    public void onDelete() {
        AnalyticsTracker.trackEvent("Detail Screen", "delete artist subscribe more action", "");
        // The delete action only asks for confirmation; unfollowCallback handles the outcome.
        this.activity.showMessageDialog(this.activity.unfollowCallback);
    }
}
