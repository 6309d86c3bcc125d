/*
 * Follows the YouTube player's lifecycle. Each callback stores a readable label in stateName,
 * which starts as UNINITIALIZED and becomes, for example, "LOADED abc" for id abc. The end of a
 * video also sends a completion broadcast through the fragment.
 */
package com.alrozo.videotube.chart;

import com.google.android.youtube.player.YouTubePlayer;
import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.ToastHelper;

final class PlayerStateHandler implements
        YouTubePlayer.PlayerStateChangeListener {
    String stateName;
    final YoutubePlayerFragment owner;

    PlayerStateHandler(YoutubePlayerFragment owner) {
        this.owner = owner;
        stateName = "UNINITIALIZED";
    }

    @Override
    public void onAdStarted() {
        stateName = "AD_STARTED";
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason reason) {
        // Errors of kind UNAUTHORIZED_OVERLAY are ignored. Any other reason shows an error toast
        // and broadcasts the error action, and stateName stays as it was.
        if (!reason.equals(YouTubePlayer.ErrorReason.UNAUTHORIZED_OVERLAY)) {
            ToastHelper.showShortToastResource(owner.activity, R.string.ypebxccvmw7k4qm8zmvs7lxx34xu7dfpx468fb9cx);

            owner.broadcastPlayingUi("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_ERROR");
        }
    }

    @Override
    public void onLoaded(String id) {
        stateName = String.format("LOADED %s", id);
    }

    @Override
    public void onLoading() {
        stateName = "LOADING";
    }

    @Override
    public void onVideoEnded() {
        stateName = "VIDEO_ENDED";
        owner.broadcastPlayingUi("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_COMPLETE");
    }

    @Override
    public void onVideoStarted() {
        stateName = "VIDEO_STARTED";
    }

}
