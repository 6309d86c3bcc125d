/*
 * Mirrors YouTube player playback events into the activity. Each event keeps a local text state,
 * sets the static playerState to a MediaManager constant and refreshes the play icon. Most events
 * also update song info and append a log line. onPlaying records lastClickTime instead of logging.
 * onStopped records lastPlayTime and, when playingSong is set, runs historySaveListener in a fresh
 * BackgroundTask stored in historyTask.
 */
package com.alrozo.videotube.activity;

import com.google.android.youtube.player.YouTubePlayer;
import com.alrozo.videotube.http.BackgroundTask;
import com.alrozo.videotube.dialog.MediaManager;
import com.alrozo.videotube.util.StringUtils;

final class PlaybackStateListener implements YouTubePlayer.PlaybackEventListener {

    final YoutubePlayerActivity activity;
    /**
     * "(BUFFERING)" while buffering, otherwise empty. state moves between NOT_PLAYING, PAUSED,
     * PLAYING and STOPPED.
     */
    String bufferingLabel;
    String state;

    PlaybackStateListener(YoutubePlayerActivity activity) {
        this.activity = activity;
        state = "NOT_PLAYING";
        bufferingLabel = "";
    }

    @Override
    public void onBuffering(boolean isBuffering) {
        // The label is updated before updateSongInfo is called.
        this.bufferingLabel = isBuffering ? "(BUFFERING)" : "";

        activity.updateSongInfo();
        activity.appendLog("\t\t" + (isBuffering ? "BUFFERING " : "NOT BUFFERING ") + activity.formatProgress());
    }

    @Override
    public void onPaused() {
        state = "PAUSED";
        YoutubePlayerActivity.playerState = MediaManager.STATE_PAUSED;

        activity.updatePlayIcon();
        activity.updateSongInfo();
        activity.appendLog("\tPAUSED " + activity.formatProgress());
    }

    @Override
    public void onPlaying() {
        state = "PLAYING";
        YoutubePlayerActivity.playerState = MediaManager.STATE_PLAYING;

        activity.updatePlayIcon();
        activity.lastClickTime = System.currentTimeMillis();
    }

    @Override
    public void onSeekTo(int positionMillis) {
        // Logs the seek target next to the player's total duration, with both formatted by
        // StringUtils.formatTimeHms.
        activity.appendLog(String.format("\tSEEKTO: (%s/%s)",
                StringUtils.formatTimeHms(positionMillis), StringUtils.formatTimeHms(activity.youTubePlayer.getDurationMillis())));
    }

    @Override
    public void onStopped() {
        state = "STOPPED";
        YoutubePlayerActivity.playerState = MediaManager.STATE_STOPPED;

        activity.updatePlayIcon();
        activity.lastPlayTime = System.currentTimeMillis();
        // A stop with no playingSong skips the history save. Otherwise a new task is created on
        // each stop and replaces the previous historyTask reference.
        if (activity.playingSong != null) {
            activity.historyTask = new BackgroundTask(activity.historySaveListener);
            activity.historyTask.execute();
        }
    }

}
