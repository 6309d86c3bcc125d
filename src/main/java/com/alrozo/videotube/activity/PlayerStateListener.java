/*
 * Tracks YouTube player state changes as text in state. Ad start, loading and loaded events
 * refresh song info and log the new state. A video end advances the activity to the next song and
 * plays it before logging. Video start only updates the text, and errors change nothing.
 */
package com.alrozo.videotube.activity;

import com.google.android.youtube.player.YouTubePlayer;

final class PlayerStateListener implements YouTubePlayer.PlayerStateChangeListener {

    final YoutubePlayerActivity activity;
    String state;

    PlayerStateListener(YoutubePlayerActivity activity) {
        this.activity = activity;
        // Stays "UNINITIALIZED" until the first state event.
        state = "UNINITIALIZED";
    }

    @Override
    public void onAdStarted() {
        state = "AD_STARTED";
        activity.updateSongInfo();
        activity.appendLog(state);
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason reason) {
    }

    @Override
    public void onLoaded(String videoId) {
        // For example, a loaded video id v yields "LOADED v".
        state = String.format("LOADED %s", videoId);
        activity.updateSongInfo();
        activity.appendLog(state);
    }

    @Override
    public void onLoading() {
        state = "LOADING";
        activity.updateSongInfo();
        activity.appendLog(state);
    }

    @Override
    public void onVideoEnded() {
        state = "VIDEO_ENDED";
        // Steps past the finished song, then plays the next one.
        activity.moveToNextSong();
        activity.playSongAtIndex();
        // The log line is appended after the next song has been requested.
        activity.appendLog(state);
    }

    @Override
    public void onVideoStarted() {
        // Only the text changes here, with no song-info refresh or log line.
        state = "VIDEO_STARTED";
    }

}
