/*
 * Shows the songs of one library: a stored local playlist when the type is 2, or a paged YouTube
 * search-result list for other types, and hands a tapped list to the player. Creating the view
 * starts a background task through SongListScanCallback, which finds views, reads the intent
 * extras, builds both adapters, registers a playlist-update receiver and then calls reloadSongs.
 * That task's LocalSongScanCallback either fills localSongs from the database or requests the
 * first search page. Later pages arrive through SearchResultCallback and LoadMoreTask. These
 * helpers all write to this fragment's package-private lists, songIdSet, pageToken and
 * loadedCount. The library selection is kept in static fields, so every instance and helper shares
 * it.
 */
package com.alrozo.videotube.activity;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.facebook.UiLifecycleHelper;
import com.alrozo.videotube.R;
import com.alrozo.videotube.a.UpdateReceiver;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.callbacks.AddListener;
import com.alrozo.videotube.callbacks.FlagCallback;
import com.alrozo.videotube.chart.BaseFragment;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.ApiManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.gui.adapters.SongListAdapter;
import com.alrozo.videotube.gui.loadmore.LoadMoreListView;
import com.alrozo.videotube.gui.loadmore.LoadMoreListener;
import com.alrozo.videotube.http.BackgroundTask;
import com.alrozo.videotube.http.TaskCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

public class YoutubeSongListFragment extends BaseFragment implements View.OnClickListener {
    private BackgroundTask scanTask;

    /**
     * localListView shows localSongs for type 2, and loadMoreListView shows youtubeSongs
     * otherwise; showSongs makes only one of them visible.
     */
    ListView localListView;
    LoadMoreListView loadMoreListView;
    BackgroundTask youtubeTask;
    /**
     * LocalSongScanCallback replaces this list with each database read instead of adding to it.
     */
    ArrayList<SongRecord> localSongs = new ArrayList<SongRecord>();
    /**
     * Grows page by page as SearchResultCallback appends new songs.
     */
    ArrayList<SongRecord> youtubeSongs = new ArrayList<SongRecord>();
    SongListAdapter localAdapter = null;
    SongListAdapter youtubeAdapter = null;
    /**
     * Set by SongItemClickListener to 3 for search rows and 5 for local rows; DeleteSongCallback
     * deletes only when it is 5.
     */
    public int actionType = 3;
    /**
     * Static, so it is shared by every instance; it is passed to getTracksByPlaylist,
     * removeFromPlaylist and fetchPage.
     */
    public static String libValue = "0";
    private UpdateReceiver updateReceiver;
    TextView noSongText;
    /**
     * Size of youtubeSongs when the last page was requested; it is sent with each search request.
     */
    int loadedCount = 0;
    int pageSize = AppConfig.PAGE_SIZE;
    boolean isFlagged = false;
    /**
     * Used as a set of song ids, with empty-string values. It filters duplicates across pages and
     * is copied for the player and passed as the queue's id map.
     */
    HashMap<String, String> songIdSet = new HashMap<String, String>();
    /**
     * Next-page token from the last search response; it is empty before the first response.
     */
    String pageToken = "";
    public static String detailLibName = "LibMusic";
    /**
     * A value of 2 selects the local playlist, and 15 to 19 are handled as search-based types.
     * newInstance through onCreate, and readArguments, both write it.
     */
    public static int detailLibType = 2;
    public static int detailPlaylistType = 4;

    /**
     * Reset to 0 whenever readArguments finds extras.
     */
    public static int libIndex = 0;

    private View contentView;

    public YoutubeSongListFragment() {

    }
    /**
     * The helpers are field initialisers that capture this, so they exist before onCreateView
     * starts any task.
     */
    private TaskCallbacks scanListener = new SongListScanCallback(this);

    private View.OnClickListener placeholderClick1 = new DetailNoOpClickListener(this);

    private View.OnClickListener placeholderClick2 = new DetailNoOpClickListener(this);

    private DialogInterface.OnClickListener retryListener = new RetryDialogListener(this);

    protected TaskCallbacks refreshListener = new RefreshScanCallback(this);

    TaskCallbacks localScanListener = new LocalSongScanCallback(this);


    private AdapterView.OnItemClickListener localItemClick = new LocalSongItemClickListener(this);

    private AdapterView.OnItemClickListener youtubeItemClick = new YoutubeSongItemClickListener(this);

    private AdapterView.OnItemClickListener playerLaunchClick = new PlayerLaunchClickListener(this);

    protected FlagCallback deleteCallback = new DeleteSongCallback(this);

    private View.OnClickListener songItemClick = new SongItemClickListener(this);

    AddListener moreAction = new MoreActionListener(this);

    private LoadMoreListener loadMoreListener = new SongLoadMoreListener(this);

    /**
     * Stores the type and value as arguments; onCreate copies them into the shared static fields,
     * so the most recently created fragment's values win.
     */
    public static YoutubeSongListFragment newInstance(int typeLibSelected, String valueLibSelected) {
        YoutubeSongListFragment fragment = new YoutubeSongListFragment();
        Bundle args = new Bundle();
        args.putInt("typeLibSelected", typeLibSelected);
        args.putString("valueLibSelected", valueLibSelected);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Shows only the list that matches detailLibType; the argument is not used.
     */
    void showSongs(boolean isLocal) {
        hideLists();
        if (detailLibType == 2) {
            localListView.setVisibility(View.VISIBLE);
        } else {
            loadMoreListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void followChannel() {
        // SongFetchCallback stores the returned channel as a followed channel and shows a toast
        // for the result.
        String channelId = currentPlaylist.getChannelId();
        ApiManager.fetchChannel(activity, new SongFetchCallback(this), channelId);
        DialogHelper.dismissMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without a type argument the type falls back to 15, a search-based type; without a
            // value, it falls back to "0".
            detailLibType = args.getInt("typeLibSelected", 15);
            libValue = args.getString("valueLibSelected", "0");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The Facebook lifecycle helper must get onCreate here before any session callbacks reach
        // sessionCallback.
        facebookHelper = new UiLifecycleHelper(activity, sessionCallback);
        facebookHelper.onCreate(savedInstanceState);

        layoutInflater = inflater;
        // contentView must be set before startScan, because findViews looks up every view in it.
        contentView = inflater.inflate(R.layout.hz463d0qmbjfj0d4bw_9o8rbx7shog_n9k3t7g_6n, container, false);
        // Views are looked up as the scan task starts.
        startScan();

        AnalyticsTracker.getInstance(activity);
        AnalyticsTracker.trackScreen("Detail Screen");
        return contentView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    private void startScan() {
        // The task is kept in scanTask so onDestroy can cancel it.
        scanTask = new BackgroundTask(scanListener);
        scanTask.execute();
    }

    /**
     * The two lists get separate item listeners, and only the search list gets the load-more
     * listener.
     */
    final void findViews() {
        noSongText = (TextView) contentView.findViewById(R.id.noSongTxt);
        localListView = (ListView) contentView.findViewById(R.id.songYoutubeListView);
        localListView.setOnItemClickListener(localItemClick);
        loadMoreListView = (LoadMoreListView) contentView.findViewById(R.id.songYoutubeLoadMoreListView);
        loadMoreListView.setOnItemClickListener(youtubeItemClick);
        loadMoreListView.setOnLoadMoreListener(loadMoreListener);
    }

    final void readArguments() {
        // When extras exist they override onCreate's values; a missing key gives null for strings
        // and 0 for ints.
        extras = activity.getIntent().getExtras();
        if (extras != null) {
            libIndex = 0;
            detailLibName = extras.getString("value_name_lib");
            detailLibType = extras.getInt("type_lib");
            libValue = extras.getString("value_lib_selected");
            detailPlaylistType = extras.getInt("type_playlist");
        }
    }

    final void initAdapters() {
        // Both adapters share songItemClick, so the row menu works the same for local and search
        // rows.
        localAdapter = new SongListAdapter(activity, localSongs, null, songItemClick, 2);
        youtubeAdapter = new SongListAdapter(activity, youtubeSongs, null, songItemClick, 15);
        if (activity != null) {
            try {
                // Unregistering first keeps a repeated call from leaving two receivers registered.
                // The exception thrown when none is registered, as on the first call, is
                // swallowed.
                activity.unregisterReceiver(updateReceiver);
            } catch (Exception e) {

            }
            updateReceiver = new UpdateReceiver(new PlaylistUpdateListener(this));
            // Any playlist-update broadcast reloads the songs through PlaylistUpdateListener.
            activity.registerReceiver(updateReceiver, new IntentFilter("com.vlogshare.vfmusic.broadcast.ACTION_UPDATE_PLAYLIST_SONG"));
        }
    }

    final void reloadSongs() {
        // Each call starts a new LocalSongScanCallback task and stores it in youtubeTask.
        youtubeTask = new BackgroundTask(localScanListener);
        youtubeTask.execute();
    }

    private void hideLists() {
        localListView.setVisibility(View.GONE);
        loadMoreListView.setVisibility(View.GONE);
    }

    final void fetchPage(String value) {
        // Requests the page after pageToken, sending loadedCount; the response goes to a new
        // SearchResultCallback.
        ApiManager.fetchSearchResults(activity, 3, pageToken, value, new SearchResultCallback(this), value, loadedCount);
    }

    final void updateEmptyState() {
        // With songs, the list is shown and, for types 15 to 19, copied into the player's queue.
        // With none, noSongText becomes the list's empty view.
        if (youtubeSongs.size() > 0) {
            noSongText.setVisibility(View.GONE);
            loadMoreListView.setVisibility(View.VISIBLE);
            if (detailLibType == 15 || detailLibType == 16 || detailLibType == 17 || detailLibType == 19 || detailLibType == 18) {
                // Hand the loaded songs over to the player as its queue
                YoutubePlayerActivity.listSongs.clear();
                for (SongRecord song : youtubeSongs) {
                    YoutubePlayerActivity.listSongs.add(song);
                }
                // This is a copy, so ids added to songIdSet later do not reach the player's map.
                YoutubePlayerActivity.seenIds = new HashMap<String, String>(songIdSet);
            }
        } else {
            loadMoreListView.setVisibility(View.VISIBLE);
            noSongText.setText(getString(R.string.b3kj1zyfrtgoc4qpnqmo8zvu1ozl7m8vh5qo2vvun));
            loadMoreListView.setEmptyView(noSongText);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (youtubeAdapter != null) {
            // For types 15, 16, 17 and 19, the current list is bound again and redrawn on resume.
            if (detailLibType == 16 || detailLibType == 15 || detailLibType == 17 || detailLibType == 19) {
                youtubeAdapter.setSongs(youtubeSongs);
                youtubeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // A scan that has not run yet is cancelled so that it registers no receiver after this;
        // none is registered when initAdapters did not run.
        if (scanTask != null) {
            scanTask.cancel(false);
        }
        if (updateReceiver != null) {
            // This unregisters the receiver that the last initAdapters call registered.
            activity.unregisterReceiver(updateReceiver);
        }
        super.onDestroy();
    }
}
