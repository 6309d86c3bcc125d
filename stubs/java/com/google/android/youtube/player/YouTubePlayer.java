// Stand-in for the YouTube Android Player API (renders nothing): the player interface and its listener types.
package com.google.android.youtube.player;

/**
 * Only part of the YouTube API's player methods; cueVideo, seekToMillis, release and others are
 * absent.
 */
public interface YouTubePlayer {
    void loadVideo(String videoId);
    void play();
    void pause();
    boolean isPlaying();
    int getDurationMillis();
    int getCurrentTimeMillis();
    void setOnFullscreenListener(OnFullscreenListener listener);
    void setPlayerStateChangeListener(PlayerStateChangeListener listener);
    void setPlaybackEventListener(PlaybackEventListener listener);
    void setPlaylistEventListener(PlaylistEventListener listener);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);
        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    interface PlayerStateChangeListener {
        void onLoading();
        void onLoaded(String videoId);
        void onAdStarted();
        void onVideoStarted();
        void onVideoEnded();
        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();
        void onPaused();
        void onStopped();
        void onBuffering(boolean isBuffering);
        void onSeekTo(int newPositionMillis);
    }

    interface PlaylistEventListener {
        void onPrevious();
        void onNext();
        void onPlaylistEnded();
    }

    /**
     * Only one of the YouTube API's many error reasons.
     */
    enum ErrorReason { UNAUTHORIZED_OVERLAY }
}
