/*
 * Sets up the player screen in two phases of a TaskCallbacks run; onBackground only logs. onStart
 * looks up the controls, the four tab lists and the player container, and attaches the click,
 * load-more and scroll listeners. It also creates the player listeners and calls createAdapters.
 * onFinish then attaches those adapters, adds the tabs, shows the tab host and opens the tab for
 * initialMode, so it depends on onStart having run first.
 */
package com.alrozo.videotube.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.loadmore.LoadMoreListView;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.util.Logger;

/**
 * Sets up the per-tab views and prepares adapters before the player UI is shown.
 */
class PlayerSetupListener implements TaskCallbacks {
    final YoutubePlayerActivity activity;

    PlayerSetupListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackground() {
        Logger.logInfo("PlayerYoutube", "start scan media");
    }

    @Override
    public void onStart() {
        this.activity.controlsLayout = (RelativeLayout) this.activity.findViewById(R.id.playbackControl);
        this.activity.controlsBar = (LinearLayout) this.activity.findViewById(R.id.layoutAnimation);
        this.activity.relatedListView = (LoadMoreListView) this.activity.findViewById(R.id.songListViewRelate);
        this.activity.relatedListView.setOnItemClickListener(this.activity.relatedItemClick);
        // relatedListView, authorListView and topListView all share loadMoreListener, so reaching
        // the end of any of them triggers the same loadMore handler.
        this.activity.relatedListView.setOnLoadMoreListener(this.activity.loadMoreListener);
        this.activity.authorListView = (LoadMoreListView) this.activity.findViewById(R.id.songListViewAuthor);
        this.activity.authorListView.setOnItemClickListener(this.activity.authorItemClick);
        this.activity.authorListView.setOnLoadMoreListener(this.activity.loadMoreListener);
        // mainListView is a plain ListView, so unlike the other three lists it gets no load-more
        // listener.
        this.activity.mainListView = (ListView) this.activity.findViewById(R.id.songListViewFavorite);
        this.activity.mainListView.setOnItemClickListener(this.activity.mainItemClick);
        this.activity.topListView = (LoadMoreListView) this.activity.findViewById(R.id.songListViewTopYoutube);
        this.activity.topListView.setOnItemClickListener(this.activity.topItemClick);
        this.activity.topListView.setOnLoadMoreListener(this.activity.loadMoreListener);
        // One scroll listener on the four tab lists hides the controls bar while a list scrolls down.
        ListScrollListener scrollListener = new ListScrollListener(this.activity);
        this.activity.relatedListView.setOnScrollListener(scrollListener);
        this.activity.authorListView.setOnScrollListener(scrollListener);
        this.activity.mainListView.setOnScrollListener(scrollListener);
        this.activity.topListView.setOnScrollListener(scrollListener);
        // Keeps the screen in portrait while still following the sensor between normal and reverse
        // portrait.
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        this.activity.pageNumber = 4;
        // A new logBuffer replaces any text left from an earlier setup run.
        this.activity.logBuffer = new StringBuilder();
        this.activity.playerContainer = (LinearLayout) this.activity.findViewById(R.id.youtubeLayout);
        this.activity.debugListener = new PlaylistListener(this.activity);
        this.activity.playerStateListener = new PlayerStateListener(this.activity);
        this.activity.playbackListener = new PlaybackStateListener(this.activity);
        this.activity.setControlsEnabled(false);
        // Adapters are only created here, and onFinish attaches them to the lists, so
        // attachAdapters must not run before this call.
        this.activity.createAdapters();
    }

    @Override
    public void onFinish() {
        this.activity.attachAdapters();
        this.activity.addAllTabs();
        this.activity.tabHost.setVisibility(View.VISIBLE);
        // The first tab shown comes from initialMode, which this class never sets.
        this.activity.showTabForMode(this.activity.initialMode);
        this.activity.updateButtonIcons();
        // Publishes libName through the static BaseActivity.appName field, so code outside this
        // activity can read it once setup ends.
        BaseActivity.appName = this.activity.libName;
        this.activity.registerStopReceiver();
    }
}
