/*
 * Hosts a YouTube player and drives it from broadcast actions. onCreateView places a
 * YouTubePlayerSupportFragment in youtubeLayout and starts initialization; onInitializationSuccess
 * attaches the handlers and replays any play request saved in pendingPlay. Broadcasts reach
 * handleBroadcast through BroadcastMessageListener, and playVideo loads
 * PlaybackFragment.currentTrack. The static playState and YoutubePlayerActivity.isPaused are
 * shared with the handlers and the activity.
 */
package com.alrozo.videotube.chart;

import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.alrozo.videotube.R;
import com.alrozo.videotube.activity.YoutubePlayerActivity;
import com.alrozo.videotube.dialog.MediaManager;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.http.BackgroundTask;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.receiver.ActionReceiver;
import com.alrozo.videotube.util.Logger;

public class YoutubePlayerFragment extends BaseFragment implements
        YouTubePlayer.OnFullscreenListener,
        YouTubePlayer.OnInitializedListener,
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    private YouTubePlayer youTubePlayer;
    private YouTubePlayerSupportFragment playerFragment;

    private View contentView;
    private LinearLayout playerContainer;

    private boolean resumeFlag = false;
    /**
     * Set when playVideo runs before the player exists; onInitializationSuccess checks it and
     * replays the request, and a started load clears it.
     */
    private boolean pendingPlay = false;

    private PlayerStateHandler stateListener;
    private PlaybackEventHandler playbackListener;

    /**
     * This field is static, so all instances and PlaybackEventHandler write the same value.
     * playVideo sets it to playing as soon as loadVideo is called, before any playback event
     * arrives.
     */
    public static int playState = MediaManager.STATE_STOPPED;
    public static int mode = 0;

    private ActionReceiver broadcastReceiver;


    /**
     * PlaybackEventHandler wraps this in a new BackgroundTask on each stop; dataTask holds only
     * the most recent run.
     */
    TaskCallbacks dataCallback = new PlaybackSyncListener(this);
    BackgroundTask dataTask;


    /**
     * Maps each known action string to a player command, and unknown actions do nothing. COMPLETE,
     * NEXT and PREV all call playVideo, which loads whatever PlaybackFragment.currentTrack holds
     * at that moment.
     */
    void handleBroadcast(final String action) {

        if (action.equals("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY")) {
            // PLAY starts a load only when the current track's rank is 0; for any other rank the
            // broadcast is ignored.
            if (PlaybackFragment.currentTrack.getRank() == 0)
                playVideo();
        } else if (action.equals("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_RESUME")) {
            youTubePlayer.play();
        } else if (action.equals("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PAUSE")) {
            youTubePlayer.pause();
        } else if (action.equals("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_COMPLETE")) {
            playVideo();
        } else if (action.equals("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_NEXT")) {
            playVideo();
        } else if (action.equals("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PREV")) {
            playVideo();
        } else if (action.equals("com.vlogshare.vfmusic.broadcast.DATA_YOUTUBE_STOP")) {
            // STOP first checks for a null player and for active playback, so it does nothing
            // before initialization or while playback is not running.
            if (youTubePlayer != null && youTubePlayer.isPlaying())
                youTubePlayer.pause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Landscape sends the full-screen broadcast and portrait sends the minimize one; any other
        // orientation value sends neither.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            sendFullscreenBroadcast();
        }
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            sendMinimizeBroadcast();
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void sendFullscreenBroadcast() {
        broadcastFullScreen("com.playtubemusic.playeryoutube.broadcast.DATA_FULL_SCREEN");
    }

    private void sendMinimizeBroadcast() {
        broadcastFullScreen("com.playtubemusic.playeryoutube.broadcast.DATA_MINIMIZE_SCREEN");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        layoutInflater = inflater;

        contentView = inflater.inflate(R.layout.jwa15klqk_jufnjf6psc0k4jhks4we449w28libch, container, false);

        playerContainer = (LinearLayout) contentView.findViewById(R.id.youtubeLayout);

        String key = "YOUR_YOUTUBE_API_KEY";
        playerFragment = new YouTubePlayerSupportFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The player fragment replaces whatever youtubeLayout holds, and commit schedules the
        // transaction instead of running it at once.
        transaction.replace(R.id.youtubeLayout, playerFragment);
        transaction.commit();

        // The handlers are created before initialize, so they exist when onInitializationSuccess
        // attaches them.
        stateListener = new PlayerStateHandler(this);
        playbackListener = new PlaybackEventHandler(this);
        playerFragment.initialize(key, this);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerReceiver();
    }

    /**
     * If registering throws, the receiver is unregistered and registered again with the same
     * filter, and a second failure only shows a toast. The filter holds only
     * ACTION_STATUS_YOUTUBE_PLAYING; the string passed to handleBroadcast comes from
     * ActionReceiver.
     */
    private void registerReceiver() {
        broadcastReceiver = new ActionReceiver(new BroadcastMessageListener(this));
        if (activity != null) {
            try {
                IntentFilter filters = new IntentFilter();
                filters.addAction("com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAYING");
                activity.registerReceiver(broadcastReceiver, filters);

            } catch (Exception ex) {
                try {
                    activity.unregisterReceiver(broadcastReceiver);
                    IntentFilter filters = new IntentFilter();
                    filters.addAction("com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAYING");
                    activity.registerReceiver(broadcastReceiver, filters);
                } catch (Exception ex2) {
                    ToastHelper.showShortToast(activity, "UnregisterReceiver fail");
                }
            }
        }
        // The shared isPaused flag is set true once the view exists; onPause and onDestroyView
        // set it back to false.
        YoutubePlayerActivity.isPaused = true;
    }

    @Override
    public void onDestroyView() {
        // The receiver was registered in onViewCreated, so it is released here before the base
        // view teardown.
        if (activity != null && broadcastReceiver != null) {
            activity.unregisterReceiver(broadcastReceiver);
        }
        YoutubePlayerActivity.isPaused = false;
        super.onDestroyView();
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        if (isFullscreen) {
            sendFullscreenBroadcast();
        } else {
            sendMinimizeBroadcast();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult result) {
    }

    /**
     * Runs when the asynchronous initialize succeeds, and until then youTubePlayer is null. The
     * listeners are attached before the pending play is replayed, so the first load already
     * reports its events.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {

        this.youTubePlayer = player;

        player.setOnFullscreenListener(this);

        player.setPlayerStateChangeListener(stateListener);
        player.setPlaybackEventListener(playbackListener);

        // a play request arrived before the player was ready
        if (pendingPlay) {
            playVideo();
        }
        Logger.logDebug("youtube init");
    }

    /**
     * Loads the current track's song id, or sets pendingPlay when the player is not ready yet. Any
     * exception, including a null current track, is caught and shown as a long toast.
     */
    private void playVideo() {
        try {
            if (youTubePlayer != null) {
                pendingPlay = false;
                youTubePlayer.loadVideo(PlaybackFragment.currentTrack.getSongId());
                playState = MediaManager.STATE_PLAYING;
            } else {
                pendingPlay = true;
                Logger.logDebug("Error play youtube  Player is null");
            }
        } catch (Exception ex) {
            ToastHelper.showLongToastResource(activity, R.string.x4eqy7fju8j7etmn92x12f7pxdkgsfmksq2rxghjl);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        YoutubePlayerActivity.isPaused = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
