// Stand-in for the YouTube Android Player API (renders nothing): the player, which keeps the video and play state and tells the listeners.
package com.google.android.youtube.player;

public class StandInPlayer implements YouTubePlayer {
    /** The player created last, for tests. */
    public static StandInPlayer last;
    /** Duration every loaded video reports. */
    public int durationMillis = 240000;
    public String videoId;
    private boolean playing;
    private int currentMillis;
    private PlayerStateChangeListener stateListener;
    private PlaybackEventListener playbackListener;

    StandInPlayer() {
        last = this;
    }

    /**
     * Fires all the callbacks at once inside this call; the YouTube player reports them later, as
     * loading proceeds.
     */
    @Override
    public void loadVideo(String videoId) {
        this.videoId = videoId;
        currentMillis = 0;
        playing = true;
        if (stateListener != null) {
            stateListener.onLoading();
            stateListener.onLoaded(videoId);
            stateListener.onVideoStarted();
        }
        if (playbackListener != null) playbackListener.onPlaying();
    }

    @Override
    public void play() {
        if (videoId == null || playing) return;
        playing = true;
        if (playbackListener != null) playbackListener.onPlaying();
    }

    @Override
    public void pause() {
        if (!playing) return;
        playing = false;
        if (playbackListener != null) playbackListener.onPaused();
    }

    /** Test hook: plays the loaded video to its end. */
    public void endVideo() {
        playing = false;
        currentMillis = durationMillis;
        if (playbackListener != null) playbackListener.onStopped();
        if (stateListener != null) stateListener.onVideoEnded();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getDurationMillis() {
        return videoId == null ? 0 : durationMillis;
    }

    @Override
    public int getCurrentTimeMillis() {
        // Never advances with playback, unlike the YouTube player: 0 after a load, the duration
        // after endVideo.
        return currentMillis;
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateListener = listener;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackListener = listener;
    }

    @Override
    public void setPlaylistEventListener(PlaylistEventListener listener) {
    }
}
