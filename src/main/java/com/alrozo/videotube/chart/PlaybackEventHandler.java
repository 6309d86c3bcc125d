/*
 * Reacts to YouTube playback events for YoutubePlayerFragment. Pause, play and stop each write the
 * matching MediaManager state into the static playState and then send a broadcast through the
 * fragment. A pause also asks AdManager for an interstitial, passing
 * AppConfig.interstitialEnabled.
 */
package com.alrozo.videotube.chart;

import com.google.android.youtube.player.YouTubePlayer;
import com.alrozo.videotube.activity.YoutubePlayerActivity;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.dialog.AdManager;
import com.alrozo.videotube.dialog.MediaManager;
import com.alrozo.videotube.http.BackgroundTask;

final class PlaybackEventHandler implements
        YouTubePlayer.PlaybackEventListener {
    final YoutubePlayerFragment owner;

    PlaybackEventHandler(YoutubePlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBuffering(boolean isBuffering) {
    }

    @Override
    public void onPaused() {
        YoutubePlayerFragment.playState = MediaManager.STATE_PAUSED;

        AdManager.getInstance(owner.activity).showInterstitial(AppConfig.interstitialEnabled);
        owner.broadcastPlayPause("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY");
    }

    @Override
    public void onPlaying() {
        YoutubePlayerFragment.playState = MediaManager.STATE_PLAYING;
        YoutubePlayerActivity.isPaused = true;

        owner.broadcastPlayPause("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PAUSE");
    }

    @Override
    public void onSeekTo(int newPositionMillis) {
    }

    @Override
    public void onStopped() {
        YoutubePlayerFragment.playState = MediaManager.STATE_STOPPED;

        // The current track is saved in the background only when one exists and its title is
        // non-empty; dataCallback is PlaybackSyncListener, which inserts that track with a fresh
        // timestamp.
        if (PlaybackFragment.currentTrack != null && PlaybackFragment.currentTrack.getSongTitle().length() > 0) {
            owner.dataTask = new BackgroundTask(owner.dataCallback);
            owner.dataTask.execute();
        }
        owner.broadcastPlayPause("com.vlogshare.vfmusic.broadcast.DATA_YOUTUBE_STOP");
    }
}
