/*
 * Logs the YouTube player's playlist navigation events (next, previous, ended) through appendLog.
 * No activity state or playback is changed.
 */
package com.alrozo.videotube.activity;

import com.google.android.youtube.player.YouTubePlayer;

final class PlaylistListener implements YouTubePlayer.PlaylistEventListener {

    final YoutubePlayerActivity activity;

    PlaylistListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext() {
        activity.appendLog("NEXT VIDEO");
    }

    @Override
    public void onPlaylistEnded() {
        activity.appendLog("PLAYLIST ENDED");
    }

    @Override
    public void onPrevious() {
        activity.appendLog("PREVIOUS VIDEO");
    }

}
