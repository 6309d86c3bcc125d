/*
 * Runs a playback screen that holds five track lists in a tab host, tracks which list is playing
 * (currentSource) with one index per list, and reacts to player broadcasts. Button clicks and
 * completion events move the active index through the index helpers, then playCurrent picks
 * currentTrack from the matching list, highlights it and sends a PLAY action. Much of the state is
 * public and static (currentSource, currentTrack, trackList, queueList, queueIndex, playSource),
 * so it outlives the view and is reachable from other classes. onCreateView finds the views and
 * prepares the tab specs, onViewCreated then adds the tabs, creates the adapters and registers two
 * receivers, and onDestroyView unregisters them.
 */
package com.alrozo.videotube.chart;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.facebook.UiLifecycleHelper;
import com.alrozo.videotube.R;
import com.alrozo.videotube.activity.BaseActivity;
import com.alrozo.videotube.callbacks.AddListener;
import com.alrozo.videotube.callbacks.FlagCallback;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.ApiManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.MediaManager;
import com.alrozo.videotube.dialog.PreferencesManager;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.gui.adapters.SongListAdapter;
import com.alrozo.videotube.gui.loadmore.LoadMoreListView;
import com.alrozo.videotube.gui.loadmore.LoadMoreListener;
import com.alrozo.videotube.http.BackgroundTask;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.model.SongDetails;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.a.PlayPauseReceiver;
import com.alrozo.videotube.a.PlayingStatusReceiver;
import com.alrozo.videotube.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles the five transport buttons through onClick; the item-selection callbacks are implemented
 * with empty bodies.
 */
public class PlaybackFragment extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private RelativeLayout playbackLayout;
    LoadMoreListView relateListView;
    LoadMoreListView authorListView;
    LoadMoreListView topListView;
    private ListView homelistView;
    private ListView songsListView;
    SongRecord selectedTrack;
    private View contentView;
    private PlayingStatusReceiver playingReceiver;
    private PlayPauseReceiver playPauseReceiver;
    private ImageButton playButton;
    private ImageButton nextButton;
    private ImageButton prevButton;
    private ImageButton shuffleButton;
    private ImageButton repeatButton;
    private TabHost tabHost;
    private TabHost.TabSpec playingTab;
    private TabHost.TabSpec relatedTab;
    private TabHost.TabSpec authorTab;
    private TabHost.TabSpec homeTab;
    private TabHost.TabSpec songsTab;
    private TextView infoText;
    /**
     * Last home-tab mode, written by switchTabForMode for modes 2, 7, 12 and 14.
     */
    public int firstTabMode = 7;
    /**
     * Last Playing-tab mode, written by switchTabForMode for modes 5, 11, 13 and 15.
     */
    public int secondTabMode = 11;
    /**
     * Written by switchTabForMode for the Playing-tab modes and by refreshTopList from libType.
     */
    int tabMode = 5;
    /**
     * Page offset passed to every search request; it is set to 0 before each new search in
     * playCurrent, loadRelateList and loadAuthorList.
     */
    int pageOffset = 0;
    int loadCounter = 0;
    int pageSize = AppConfig.PAGE_SIZE;
    /**
     * Source computed from libType by computePlaySource; it becomes currentSource on a PLAY
     * broadcast.
     */
    public static int playSource = 0;
    /**
     * Starts at -1, which no branch of computePlaySource produces (it yields 0, 2, 5, 7, 11, 12,
     * 13, 14 or 15), so the first PLAY always switches tabs.
     */
    public static int lastPlaySource = -1;
    public static SongRecord currentTrack;
    /**
     * Selects the list and index the helpers work on: 20 uses related, 3 uses author, 0 uses the
     * queue, 2, 7, 12 and 14 use the home index into trackList, and the rest use the top index
     * into trackList.
     */
    public static int currentSource = 2;
    /**
     * Backs the Songs tab through a plain ArrayAdapter and is indexed by queueIndex when
     * currentSource is 0.
     */
    public static ArrayList<SongDetails> queueList = new ArrayList<SongDetails>();
    public static HashMap<String, String> paramMap = new HashMap<String, String>();
    public static ArrayList<SongRecord> trackList = new ArrayList<SongRecord>();
    public static int queueIndex = 0;
    ArrayList<SongRecord> relateTracks = new ArrayList<SongRecord>();
    ArrayList<SongRecord> authorTracks = new ArrayList<SongRecord>();
    ArrayList<SongRecord> topTracks = new ArrayList<SongRecord>();
    public HashMap<String, String> extraParams = new HashMap<String, String>();
    /**
     * Tracks tried one after another on ERROR broadcasts, with retryIndex as the position.
     */
    ArrayList<SongRecord> errorTracks = new ArrayList<SongRecord>();
    SongListAdapter relateAdapter = null;
    SongListAdapter authorAdapter = null;
    SongListAdapter homeAdapter = null;
    SongListAdapter topAdapter = null;
    /**
     * Position in errorTracks; onPlaybackAction increases it before each retry.
     */
    public int retryIndex = 0;
    /**
     * One index per source; each is range-checked in playCurrent and reset to 0 when out of range.
     */
    public int relateIndex = 0;
    public int authorIndex = 0;
    public int homeIndex = 0;
    public int topIndex = 0;
    public int menuType = 3;
    boolean isFirstLoad = true;
    /**
     * Channel id of the last author load; loadAuthorList reloads only when the current track's
     * channel id differs, ignoring case.
     */
    String authorKey = "Author";
    /**
     * Song id of the last related load, compared the same way by loadRelateList.
     */
    String relateKey = "Relate";
    String relateUrl = "";
    String authorUrl = "";
    String topUrl = "";
    int selectedPosition = 0;
    int selectedListType = 0;
    /**
     * This and the next two strings are passed as the page-token argument of loadPageFor for the
     * play, related and author searches.
     */
    String playQuery = "";
    String relateQuery = "";
    String authorQuery = "";
    /**
     * Each listener below is built with this fragment, so it can call back into its
     * package-visible fields and methods.
     */
    TabHost.OnTabChangeListener tabChangeListener = new YoutubeTabChangeListener(this);
    private BackgroundTask relateLoader;
    private BackgroundTask stopLoader;
    /**
     * Callbacks for the two BackgroundTasks: relateLoader, started when the adapters are created,
     * and stopLoader, started on STOP.
     */
    private TaskCallbacks relateTaskListener = new YoutubeStateCallback(this);
    private TaskCallbacks stopTaskListener = new YoutubeSaveCallback(this);
    private LoadMoreListener loadMoreListener = new YoutubeLoadMoreListener(this);
    private AdapterView.OnItemClickListener topItemListener = new YoutubeTopItemClickListener(
            this);
    private AdapterView.OnItemClickListener relateItemListener = new YoutubeAuthorClickListener(
            this);
    private AdapterView.OnItemClickListener songItemListener = new YoutubeArtistClickListener(
            this);
    private AdapterView.OnItemClickListener authorItemListener = new YoutubePlaylistClickListener(
            this);
    private AdapterView.OnItemClickListener homeItemListener = new YoutubeOptionClickListener(
            this);
    private AdapterView.OnItemClickListener songsItemListener = new YoutubeSongClickListener(
            this);
    private View.OnClickListener moreClickListener = new YoutubeMoreClickListener(
            this);
    AddListener moreActionListener = new YoutubeMoreActionListener(this);
    protected FlagCallback deleteCallback = new YoutubeRemoveCallback(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the UiLifecycleHelper with dialogCallback; the helper is created
        // in onCreateView, so results are expected only after the view exists.
        facebookHelper.onActivityResult(requestCode, resultCode, data, dialogCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Looks up every view and wires its listener, then prepares the tab specs. Tabs are added
        // later in onViewCreated, so tab indices are fixed there, not here.
        super.onCreateView(inflater, container, savedInstanceState);

        // The helper must exist before its onCreate is forwarded the saved state.
        facebookHelper = new UiLifecycleHelper(activity, sessionCallback);
        facebookHelper.onCreate(savedInstanceState);

        contentView = inflater.inflate(R.layout.fmbekq13x8gitjmhu3yworpf7sy29o2a0sc73isbd,
                container, false);
        infoText = (TextView) contentView.findViewById(R.id.infoSongTxt);
        playButton = (ImageButton) contentView.findViewById(R.id.playBtn);
        playButton.setOnClickListener(this);
        nextButton = (ImageButton) contentView.findViewById(R.id.nextBtn);
        nextButton.setOnClickListener(this);
        prevButton = (ImageButton) contentView.findViewById(R.id.prevBtn);
        prevButton.setOnClickListener(this);
        repeatButton = (ImageButton) contentView.findViewById(R.id.repeatBtn);
        repeatButton.setOnClickListener(this);
        shuffleButton = (ImageButton) contentView.findViewById(R.id.shuffleBtn);
        shuffleButton.setOnClickListener(this);
        playbackLayout = (RelativeLayout) contentView
                .findViewById(R.id.playbackControl);
        relateListView = (LoadMoreListView) contentView
                .findViewById(R.id.songListViewRelate);
        relateListView.setOnItemClickListener(relateItemListener);
        // All three load-more lists share one listener, which has to tell them apart itself.
        relateListView.setOnLoadMoreListener(loadMoreListener);
        authorListView = (LoadMoreListView) contentView
                .findViewById(R.id.songListViewAuthor);
        authorListView.setOnItemClickListener(authorItemListener);
        authorListView.setOnLoadMoreListener(loadMoreListener);
        homelistView = (ListView) contentView
                .findViewById(R.id.songListViewFavorite);
        homelistView.setOnItemClickListener(homeItemListener);
        songsListView = (ListView) contentView.findViewById(R.id.songOnlineListView);
        songsListView.setOnItemClickListener(songsItemListener);
        topListView = (LoadMoreListView) contentView
                .findViewById(R.id.songListViewTopYoutube);
        topListView.setOnItemClickListener(topItemListener);
        topListView.setOnLoadMoreListener(loadMoreListener);
        // Must run after contentView is inflated, because setupTabs looks the tab host up inside
        // it.
        setupTabs(savedInstanceState);
        return contentView;
    }

    /**
     * Shows one of the first three tabs for a mode, hides the other two and retitles the shown
     * tab. Child indices 0, 1 and 2 are Favorite, Playing and Songs, in the order addTabsToHost
     * adds them; the Related and Author tabs are never touched here. Mode 0 shows only Songs.
     * Modes 2, 7, 12 and 14 show Favorite. Any other mode shows Playing. For example, mode 8 shows
     * Playing and selects it, but it matches no case, so the title, tabMode and secondTabMode keep
     * their old values.
     */
    void switchTabForMode(int mode) {
        try {
            // Queue mode: Songs is the only visible tab of the three and becomes current.
            if (mode == 0) {
                if (tabHost.getTabWidget().getChildAt(0) != null)
                    tabHost.getTabWidget().getChildAt(0).setVisibility(View.GONE);
                if (tabHost.getTabWidget().getChildAt(1) != null)
                    tabHost.getTabWidget().getChildAt(1).setVisibility(View.GONE);
                if (tabHost.getTabWidget().getChildAt(2) != null) {
                    tabHost.getTabWidget().getChildAt(2).setVisibility(View.VISIBLE);
                    tabHost.setCurrentTab(2);
                }
            } else if (mode != 2 && mode != 7 && mode != 12 && mode != 14) {
                if (tabHost.getTabWidget().getChildAt(1) != null)
                    tabHost.getTabWidget().getChildAt(1).setVisibility(View.VISIBLE);
                if (tabHost.getTabWidget().getChildAt(0) != null)
                    tabHost.getTabWidget().getChildAt(0).setVisibility(View.GONE);
                if (tabHost.getTabWidget().getChildAt(2) != null)
                    tabHost.getTabWidget().getChildAt(2).setVisibility(View.GONE);
                tabHost.setCurrentTab(1);
                final TextView title = (TextView) tabHost.getTabWidget()
                        .getChildAt(1).findViewById(android.R.id.title);
                // Only modes 5, 11, 13 and 15 change the title and both mode fields.
                switch (mode) {
                    case 5: {
                        title.setText(activity.getString(R.string.mnh5fcheewlmogc0t69owx1vlfdsu27xfzdcpgqfu));
                        tabMode = 5;
                        secondTabMode = 5;
                        break;
                    }
                    case 11: {
                        title.setText(activity.getString(R.string.bc47w6z2hpoczandfqgbhb3rnq1lpnzxccqmw_5q1));
                        tabMode = 11;
                        secondTabMode = 11;
                        break;
                    }
                    case 13: {
                        title.setText(activity.getString(R.string.vbxqjx1aaywrgp114kej1wdj8g11zti5_xowrwsz9));
                        tabMode = 13;
                        secondTabMode = 13;
                        break;
                    }
                    case 15: {
                        title.setText(activity.getString(R.string.artist));
                        tabMode = 15;
                        secondTabMode = 15;
                        break;
                    }
                }
            } else {
                if (tabHost.getTabWidget().getChildAt(0) != null)
                    tabHost.getTabWidget().getChildAt(0).setVisibility(View.VISIBLE);
                if (tabHost.getTabWidget().getChildAt(1) != null)
                    tabHost.getTabWidget().getChildAt(1).setVisibility(View.GONE);
                if (tabHost.getTabWidget().getChildAt(2) != null) {
                    tabHost.getTabWidget().getChildAt(2).setVisibility(View.GONE);
                    tabHost.setCurrentTab(0);
                }
                final TextView title = (TextView) tabHost.getTabWidget()
                        .getChildAt(0).findViewById(android.R.id.title);
                switch (mode) {
                    case 2: {
                        title.setText(activity.getString(R.string.u3ebkfsewi4r3anprqc_ocbfnpbhxk71mtok5s6kd));
                        firstTabMode = 2;
                        break;
                    }
                    case 7: {
                        title.setText(activity.getString(R.string.okqeil1xo7o_7krai6a4er_fpbtglhys4hh8tzvii));
                        firstTabMode = 7;
                        break;
                    }
                    case 12: {
                        title.setText(activity.getString(R.string.hqskae5jaxsi9xho_02fsaco75wq26t0_o6m2azxh));
                        firstTabMode = 12;
                        break;
                    }
                    case 14: {
                        title.setText(activity.getString(R.string.fhq8659k77wawf1sqdjerldsz7o97nl1flc75fzgl));
                        firstTabMode = 14;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creates the five tab specs with fixed tags and indicators, each showing one list view by id.
     * TabHost.setup needs the LocalActivityManager, which gets the saved state through
     * dispatchCreate first.
     */
    private void setupTabs(Bundle savedInstanceState) {
        tabHost = (TabHost) contentView.findViewById(R.id.tabhost);
        final LocalActivityManager localActivityManager = new LocalActivityManager(
                activity, false);
        localActivityManager.dispatchCreate(savedInstanceState);
        tabHost.setup(localActivityManager);
        relatedTab = tabHost.newTabSpec("Related");
        relatedTab.setIndicator("Related");
        relatedTab.setContent(R.id.songListViewRelate);
        authorTab = tabHost.newTabSpec("Author");
        authorTab.setIndicator("Author");
        authorTab.setContent(R.id.songListViewAuthor);
        homeTab = tabHost.newTabSpec("Favorite");
        homeTab.setIndicator("Favorite");
        homeTab.setContent(R.id.songListViewFavorite);
        songsTab = tabHost.newTabSpec("Songs");
        songsTab.setIndicator("Songs");
        songsTab.setContent(R.id.songOnlineListView);
        playingTab = tabHost.newTabSpec("Playing");
        playingTab.setIndicator("Playing");
        playingTab.setContent(R.id.songListViewTopYoutube);
        // The change listener is set before any tab is added, so it also sees the tab selections
        // made by addTabsToHost and switchTabForMode.
        tabHost.setOnTabChangedListener(tabChangeListener);
    }

    /**
     * Each source keeps its own index. Sources 2, 7, 12 and 14 use homeIndex, 20 uses relateIndex,
     * 3 uses authorIndex, and the rest use topIndex. The home and top groups both draw from the
     * shared trackList.
     */
    private void resetIndexRandom() {
        if (currentSource == 20) {
            relateIndex = StringUtils.randomInt(relateTracks.size());
        } else if (currentSource == 3) {
            authorIndex = StringUtils.randomInt(authorTracks.size());
        } else if (currentSource != 2 && currentSource != 7 && currentSource != 12 && currentSource != 14) {
            topIndex = StringUtils.randomInt(trackList.size());
        } else {
            homeIndex = StringUtils.randomInt(trackList.size());
        }
    }

    /**
     * Steps the active index forward by one with no bound check. wrapIndexAtEnd or the range check
     * in playCurrent handles stepping past the end.
     */
    private void advanceIndex() {
        if (currentSource == 20) {
            relateIndex++;
        } else if (currentSource == 3) {
            authorIndex++;
        } else if (currentSource != 2 && currentSource != 7 && currentSource != 12 && currentSource != 14) {
            if (currentSource == 0) {
                queueIndex++;
            } else {
                topIndex++;
            }
        } else {
            homeIndex++;
        }
    }

    /**
     * Steps the active index back by one and may reach -1. retreatForPrev turns that into the last
     * entry when repeat is on; otherwise playCurrent resets it to 0.
     */
    private void retreatIndex() {
        if (currentSource == 20) {
            relateIndex--;
        } else if (currentSource == 3) {
            authorIndex--;
        } else if (currentSource != 2 && currentSource != 7 && currentSource != 12 && currentSource != 14) {
            if (currentSource == 0) {
                queueIndex--;
            } else {
                topIndex--;
            }
        } else {
            homeIndex--;
        }
    }

    /**
     * Wraps the active source's index to 0 once it equals its list size.
     */
    private void wrapIndexAtEnd() {
        // Only equality with the size is tested, which is what one step forward from the last
        // entry yields. For example, with four tracks a home index of 3 becomes 4 and wraps to 0
        // here.
        if (currentSource == 20) {
            if (relateIndex == relateTracks.size()) {
                relateIndex = 0;
            }
        } else if (currentSource == 3) {
            if (authorIndex == authorTracks.size()) {
                authorIndex = 0;
            }
        } else if (currentSource != 2 && currentSource != 7 && currentSource != 12 && currentSource != 14) {
            if (currentSource == 0) {
                if (queueIndex == queueList.size()) {
                    queueIndex = 0;
                }
            } else if (topIndex == trackList.size()) {
                topIndex = 0;
            }
        } else if (homeIndex == trackList.size()) {
            homeIndex = 0;
        }
    }

    /**
     * With an empty list this sets the index to -1, which playCurrent then resets to 0.
     */
    private void setIndexToLast() {
        if (currentSource == 20) {
            relateIndex = relateTracks.size() - 1;
        } else if (currentSource == 3) {
            authorIndex = authorTracks.size() - 1;
        } else if (currentSource != 2 && currentSource != 7 && currentSource != 12 && currentSource != 14) {
            if (currentSource == 0) {
                queueIndex = queueList.size() - 1;
            } else {
                topIndex = trackList.size() - 1;
            }
        } else {
            homeIndex = trackList.size() - 1;
        }
    }

    /**
     * Maps libType to tabMode, keeping 5, 11, 13 and 8 and using 15 for anything else, then
     * rebinds the top adapter to trackList and redraws it. When called from computePlaySource,
     * libType is 15 to 19, so tabMode becomes 15.
     */
    final void refreshTopList() {
        if (libType == 5) {
            tabMode = 5;
        } else if (libType == 11) {
            tabMode = 11;
        } else if (libType == 13) {
            tabMode = 13;
        } else if (libType == 8) {
            tabMode = 8;
        } else {
            tabMode = 15;
        }
        topAdapter.setSongs(trackList);
        topAdapter.notifyDataSetChanged();
    }

    /**
     * Has an empty body; no branch of computePlaySource calls it.
     */
    final void refreshFavorites() {
    }

    /**
     * This method and the next two have identical bodies: each rebinds the home adapter to
     * trackList and redraws it. computePlaySource chooses between them by libType.
     */
    final void refreshWorkingList() {
        homeAdapter.setSongs(trackList);
        homeAdapter.notifyDataSetChanged();
    }

    final void refreshSearchList() {
        homeAdapter.setSongs(trackList);
        homeAdapter.notifyDataSetChanged();
    }

    final void refreshSongList() {
        homeAdapter.setSongs(trackList);
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * Picks currentTrack from the active source's list at its index. If the index is out of range
     * it is reset to 0 and currentTrack keeps its previous value, yet the track is still
     * highlighted and PLAY is still sent. For example, with source 5, three tracks and topIndex 3,
     * topIndex becomes 0 and the old track is announced again. Source 0 and sources 2 and 7 with a
     * non-zero rank start a search instead. An unlisted source such as 8 changes nothing.
     */
    final void playCurrent() {
        switch (currentSource) {
            case 0: {
                if (queueIndex >= 0 && queueIndex < queueList.size()) {
                    // The queue case never sets currentTrack; it searches page 0 in mode 0 for the
                    // queued item's display name.
                    pageOffset = 0;
                    String queryStr = StringUtils.videoDisplayName(queueList
                            .get(queueIndex));
                    loadPageFor(queryStr, 0, playQuery, "");
                } else {
                    queueIndex = 0;
                }
                break;
            }
            case 2:
            case 7: {
                if (homeIndex >= 0 && homeIndex < trackList.size()) {
                    currentTrack = trackList.get(homeIndex);
                    // A non-zero rank starts a mode 0 search for the track's album display name;
                    // rank 0 just keeps the list entry as currentTrack.
                    if (currentTrack.getRank() != 0) {
                        pageOffset = 0;
                        String queryStr = StringUtils
                                .albumDisplayName(currentTrack);
                        loadPageFor(queryStr, 0, playQuery, "");
                    } else {
                        currentTrack = trackList.get(homeIndex);
                    }
                } else {
                    homeIndex = 0;
                }
                break;
            }
            case 3: {
                if (authorIndex >= 0 && authorIndex < authorTracks.size()) {
                    currentTrack = authorTracks.get(authorIndex);
                } else {
                    authorIndex = 0;
                }
                break;
            }
            case 5: {
                if (topIndex >= 0 && topIndex < trackList.size()) {
                    currentTrack = trackList.get(topIndex);
                } else {
                    topIndex = 0;
                }
                break;
            }
            case 11: {
                if (topIndex >= 0 && topIndex < trackList.size()) {
                    currentTrack = trackList.get(topIndex);
                } else {
                    topIndex = 0;
                }
                break;
            }
            case 12: {
                if (homeIndex >= 0 && homeIndex < trackList.size()) {
                    currentTrack = trackList.get(homeIndex);
                } else {
                    homeIndex = 0;
                }
                break;
            }
            case 13: {
                if (topIndex >= 0 && topIndex < trackList.size()) {
                    currentTrack = trackList.get(topIndex);
                } else {
                    topIndex = 0;
                }
                break;
            }
            case 14: {
                if (homeIndex >= 0 && homeIndex < trackList.size()) {
                    currentTrack = trackList.get(homeIndex);
                } else {
                    homeIndex = 0;
                }
                break;
            }
            case 15: {
                if (topIndex >= 0 && topIndex < trackList.size()) {
                    currentTrack = trackList.get(topIndex);
                } else {
                    topIndex = 0;
                }
                break;
            }
            case 20: {
                if (relateIndex >= 0 && relateIndex < relateTracks.size()) {
                    currentTrack = relateTracks.get(relateIndex);
                } else {
                    relateIndex = 0;
                }
                break;
            }
            default:
                break;
        }
        // Runs for every source, including the out-of-range and default cases.
        updateHighlightSelection();
        // Goes through this class's override, which may also reload the Author or Related list
        // depending on the visible tab.
        broadcastPlayingStatus("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY");
    }

    /**
     * Clears every highlight, then marks and scrolls to the active index in the matching list.
     * Source 0 and sources outside the listed groups, such as 8, leave nothing highlighted.
     */
    final void updateHighlightSelection() {
        clearSelection();
        if (currentSource != 2 && currentSource != 7 && currentSource != 12 && currentSource != 14) {
            if (currentSource == 20) {
                relateAdapter.setPlayingPosition(relateIndex);
                relateAdapter.notifyDataSetChanged();
                relateListView.setSelection(relateIndex);
            } else if (currentSource == 3) {
                authorAdapter.setPlayingPosition(authorIndex);
                authorAdapter.notifyDataSetChanged();
                authorListView.setSelection(authorIndex);
            } else if (currentSource == 11
                    || currentSource == 13
                    || currentSource == 15
                    || currentSource == 5) {
                topAdapter.setPlayingPosition(topIndex);
                topAdapter.notifyDataSetChanged();
                topListView.setSelection(topIndex);
            }
        } else {
            homeAdapter.setPlayingPosition(homeIndex);
            homeAdapter.notifyDataSetChanged();
            homelistView.setSelection(homeIndex);
        }
    }

    /**
     * Uses -1 as the no-track position on all four song adapters; the queue list's ArrayAdapter
     * has no highlight. All four adapters must already exist, so this may run only after
     * initAdaptersAndReceivers.
     */
    private void clearSelection() {
        relateAdapter.setPlayingPosition(-1);
        relateAdapter.notifyDataSetChanged();
        authorAdapter.setPlayingPosition(-1);
        authorAdapter.notifyDataSetChanged();
        homeAdapter.setPlayingPosition(-1);
        homeAdapter.notifyDataSetChanged();
        topAdapter.setPlayingPosition(-1);
        topAdapter.notifyDataSetChanged();
    }

    /**
     * Maps the player state to an action: STOPPED sends PLAY, PLAYING sends PAUSE, and PAUSED or
     * NONE sends RESUME. Any other state sends nothing. An exception from the broadcast shows a
     * short toast.
     */
    private void togglePlayPause() {
        try {
            if (YoutubePlayerFragment.playState == MediaManager.STATE_STOPPED) {
                broadcastPlayingStatus("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY");
            } else if (YoutubePlayerFragment.playState == MediaManager.STATE_PLAYING) {
                broadcastPlayingStatus("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PAUSE");
            } else if (YoutubePlayerFragment.playState == MediaManager.STATE_PAUSED
                    || YoutubePlayerFragment.playState == MediaManager.STATE_NONE) {
                broadcastPlayingStatus("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_RESUME");
            }
        } catch (Exception e) {
            ToastHelper.showShortToast(activity, getString(R.string.nt85s_dol5prz73h4ul7z17rnz0r62xs5w6zj_3qr));
        }
    }

    /**
     * Toggles between two states: any stored value other than SHUFFLE_OFF becomes SHUFFLE_OFF. The
     * icon and toast are updated to match, using the same drawables setupModeButtons picks on
     * restore.
     */
    private void toggleShuffle() {
        if (PreferencesManager.getInstance(activity).isShuffle() == MediaManager.SHUFFLE_OFF) {
            PreferencesManager.getInstance(activity).setShuffle(
                    MediaManager.SHUFFLE_ON);
            shuffleButton
                    .setImageResource(R.drawable.zt3rq4swjv33ypum9yxuad8mo63govzlo5o_84w7r);
            ToastHelper.showShortToastResource(activity,
                    R.string.hedunjgqo0elcdxzey6z3_m_mh79uvovg9b6ictgl);
        } else {
            PreferencesManager.getInstance(activity).setShuffle(
                    MediaManager.SHUFFLE_OFF);
            shuffleButton
                    .setImageResource(R.drawable.b54wibnl48381c1p4ncglb6k_w6negfnqde4_z5ri);
            ToastHelper.showShortToastResource(activity,
                    R.string.lq9c67k98ut842aqgmg1dm_yo1nknr64zbawlumxd);
        }
    }

    /**
     * Repeat cycles REPEAT_OFF, then REPEAT_ALL, then REPEAT_ONE, then back to REPEAT_OFF.
     * Any other stored value is treated as the last step and goes to REPEAT_OFF.
     */
    private void toggleRepeat() {
        // The stored value is read up to twice; the icon for each new value matches the one
        // setupModeButtons shows for it.
        if (PreferencesManager.getInstance(activity).getRepeat() == MediaManager.REPEAT_OFF) {
            PreferencesManager.getInstance(activity).setRepeat(
                    MediaManager.REPEAT_ALL);
            repeatButton
                    .setImageResource(R.drawable.xd4ql_7edrz3u162lbz7j25yxb8fie3zhozccei15);
            ToastHelper.showShortToastResource(activity,
                    R.string.ij6ck3g5g1qtjlwzm5d0evzw79phzjflu0h69xcwd);
        } else if (PreferencesManager.getInstance(activity).getRepeat() == MediaManager.REPEAT_ALL) {
            PreferencesManager.getInstance(activity).setRepeat(
                    MediaManager.REPEAT_ONE);
            repeatButton
                    .setImageResource(R.drawable.jegrvhyx4_k506q47jiis1b_odmrhw95tttmg3zbh);
            ToastHelper.showShortToastResource(activity,
                    R.string.dgqvqws2ebqzs97ehe2w58hbdlhukpccbf_n7v62g);
        } else {
            PreferencesManager.getInstance(activity).setRepeat(
                    MediaManager.REPEAT_OFF);
            repeatButton
                    .setImageResource(R.drawable.c7g6ykeq_imzl_flwhx21nozb027_uqydhfvp9ojn);
            ToastHelper.showShortToastResource(activity,
                    R.string.tja1e6idysxauij81f2jl_n56edzwrsvnq2jh0jy3);
        }
    }

    /**
     * Thin wrapper kept separate from the handler that sets the player state.
     */
    private void playPrevious() {
        prevPressed();
    }

    private void playNext() {
        nextPressed();
    }

    /**
     * Marks the player stopped, moves the index, then plays. The index must move before
     * playCurrent reads it.
     */
    private void nextPressed() {
        YoutubePlayerFragment.playState = MediaManager.STATE_STOPPED;
        advanceForNext();
        playCurrent();
    }

    private void prevPressed() {
        YoutubePlayerFragment.playState = MediaManager.STATE_STOPPED;
        retreatForPrev();
        playCurrent();
    }

    /**
     * Does nothing while no track is current. STATE_NONE and other states leave the icon
     * unchanged.
     */
    private void updatePlayButton() {
        if (currentTrack != null) {
            if (YoutubePlayerFragment.playState == MediaManager.STATE_PLAYING) {
                playButton
                        .setImageResource(R.drawable.ww4ledrw_mjobz8j6pzmkwmj04jnx8hk00lp8b40a);
            } else if (YoutubePlayerFragment.playState == MediaManager.STATE_PAUSED
                    || YoutubePlayerFragment.playState == MediaManager.STATE_STOPPED) {
                playButton
                        .setImageResource(R.drawable.qif8m1j369l27z1fg20hac0xw05htdm1vckl9ruhi);
            }
        }
    }

    /**
     * The mark is 1 here and 3 in addSelectedToReview. The track joins the shared trackList
     * only when insertTrack does not return -1. The dialog is dismissed whatever the outcome,
     * including a null selection.
     */
    final void addSelectedToFavorites() {
        if (selectedTrack != null) {
            selectedTrack.setMarkWatch(1);
            if (DatabaseManager.getInstance(activity).insertTrack(selectedTrack) != -1L) {
                ToastHelper.showShortToastResource(activity,
                        R.string.z0rxfc4uacvd8zp4tuczmfc64kjhufwqf4fkrse31);
                // Appended only after a successful insert. trackList also backs the top adapter,
                // but only the home adapter is told to redraw here.
                trackList.add(selectedTrack);
                homeAdapter.setSongs(trackList);
                homeAdapter.notifyDataSetChanged();
                broadcastFavoriteUpdate();
            } else {
                ToastHelper.showShortToastResource(activity,
                        R.string.yz7n2k4n9cmtgjw5bxrrvbd6gzhkad6gh9jlni55_);
            }
        }
        DialogHelper.dismissMenu();
    }

    final void addSelectedToReview() {
        if (selectedTrack != null) {
            // Same steps as addSelectedToFavorites except for the mark and the toast texts.
            selectedTrack.setMarkWatch(3);
            if (DatabaseManager.getInstance(activity).insertTrack(selectedTrack) != -1L) {
                ToastHelper.showShortToastResource(activity,
                        R.string.twssjfwop6j37nyl2zelpw43w3h62_k3jjucl5nw8);
                trackList.add(selectedTrack);
                homeAdapter.setSongs(trackList);
                homeAdapter.notifyDataSetChanged();
                broadcastFavoriteUpdate();
            } else {
                ToastHelper.showShortToastResource(activity,
                        R.string.jxr4dqzlh9ee0rjwhhs1yu7n2vd8h3lx12sz6oeni);
            }
        }
        DialogHelper.dismissMenu();
    }

    /**
     * Needs a non-null song whose title is not the empty string; a null title also passes this
     * test. The menu is dismissed only when the properties are shown.
     */
    void showTrackProperties(SongRecord song) {
        if (song != null && !"".equals(song.getSongTitle())) {
            showSongProperties(song);
            DialogHelper.dismissMenu();
        } else {
            ToastHelper.showShortToastResource(activity,
                    R.string.vtyn4y4ml0owxvt3fg129pv2_669girnpl20ee1oc);
        }
    }

    /**
     * Restores both icons from the stored preferences once the tabs are added. Any repeat value
     * other than REPEAT_OFF or REPEAT_ALL shows the REPEAT_ONE icon.
     */
    private void setupModeButtons() {
        if (PreferencesManager.getInstance(activity).isShuffle() == MediaManager.SHUFFLE_OFF) {
            shuffleButton
                    .setImageResource(R.drawable.b54wibnl48381c1p4ncglb6k_w6negfnqde4_z5ri);
        } else {
            shuffleButton
                    .setImageResource(R.drawable.zt3rq4swjv33ypum9yxuad8mo63govzlo5o_84w7r);
        }
        if (PreferencesManager.getInstance(activity).getRepeat() == MediaManager.REPEAT_OFF) {
            repeatButton
                    .setImageResource(R.drawable.c7g6ykeq_imzl_flwhx21nozb027_uqydhfvp9ojn);
        } else if (PreferencesManager.getInstance(activity).getRepeat() == MediaManager.REPEAT_ALL) {
            repeatButton
                    .setImageResource(R.drawable.xd4ql_7edrz3u162lbz7j25yxb8fie3zhozccei15);
        } else {
            repeatButton
                    .setImageResource(R.drawable.jegrvhyx4_k506q47jiis1b_odmrhw95tttmg3zbh);
        }
    }

    /**
     * Needs a non-null currentTrack. When its song id differs from relateKey, ignoring case, the
     * list is cleared and page 0 is requested in mode 20 with the id as both key and query.
     * Otherwise the cached list is only rebound. For example, two PLAY broadcasts for the same
     * song make only one request.
     */
    final void loadRelateList() {
        if (!currentTrack.getSongId().equalsIgnoreCase(relateKey)) {
            relateKey = currentTrack.getSongId();
            relateTracks.clear();
            pageOffset = 0;
            loadPageFor(relateKey, 20, relateQuery,
                    currentTrack.getSongId());
        }
        relateAdapter.setSongs(relateTracks);
        relateAdapter.notifyDataSetChanged();
    }

    /**
     * Same caching as loadRelateList, keyed on the channel id and loaded in mode 3.
     */
    final void loadAuthorList() {
        if (!currentTrack.getChannelId().equalsIgnoreCase(authorKey)) {
            authorKey = currentTrack.getChannelId();
            authorTracks.clear();
            pageOffset = 0;
            loadPageFor(authorKey, 3, authorQuery,
                    currentTrack.getChannelId());
        }
        authorAdapter.setSongs(authorTracks);
        authorAdapter.notifyDataSetChanged();
    }

    @Override
    protected void followChannel() {
        // selectedTrack must be non-null. The menu closes right away, without waiting for the
        // fetch result.
        String artistId = selectedTrack.getChannelId();
        ApiManager.fetchChannel(activity, new YoutubeAddCallback(this), artistId);
        DialogHelper.dismissMenu();
    }

    /**
     * Sends the current pageOffset with the request. The result goes to a new callback that
     * carries mode, pageToken and query, so each response can be matched to the search that
     * produced it.
     */
    public void loadPageFor(final String key, final int mode,
            final String pageToken, final String query) {
        ApiManager.fetchSearchResults(activity, mode, pageToken, query,
                new YoutubeLoadCallback(this, mode, pageToken, query), key, pageOffset);
    }

    /**
     * Title and question default to the first pair, and menu kinds 1 to 4 and 6 replace them.
     * Counters 11 and 6 get an info dialog and every other value gets a confirm dialog, with the
     * same callback in both cases.
     */
    @Override
    protected void deleteSong() {
        String title = getString(R.string.nmnfawrdplq53882bpc57hpvwslvb5fdlqqq3g70f), question = getString(R.string.ul4f4hep9wcz7xecfcrjg4lr4r3y0qhym9qni2wpo);
        switch (menuKind) {
            case 1: {
                title = getString(R.string.f1m2whe90t3wwtvwgzba9r9pr1litsicrtsbxgd5x);
                question = getString(R.string.khc_6zauk6cr_8z6omzql5pcxghzfk1w0k5jsvqma);
                break;
            }
            case 2: {
                title = getString(R.string.mj_z7p0n0uryi7uz5tta2x4481hf92_1fawhrc3w6);
                question = getString(R.string.lu3gn01p5v_ba0w9tgprfspcdet23vt_lqzjkc8k_);
                break;
            }
            case 3: {
                title = getString(R.string.barzt5hto_y0l5tjo2wyrqjeeejw3v_lafvuo2k8w);
                question = getString(R.string.kgs4ff3h930lijyuafp0oz944i_iu2t_pf3dxvsa_);
                break;
            }
            case 4: {
                title = getString(R.string.z6_t64uql_psofjfyku3bruyvch_9k2zdd4z23mr3);
                question = getString(R.string.ngymgb8i9aneh8_wr_poijivy8_4070ry2f0kqd5m);
                break;
            }
            case 6: {
                title = getString(R.string.mj_z7p0n0uryi7uz5tta2x4481hf92_1fawhrc3w6);
                question = getString(R.string.lu3gn01p5v_ba0w9tgprfspcdet23vt_lqzjkc8k_);
                break;
            }
        }
        // For example, menuKind 6 uses its own title and question and gets the delete-confirm
        // dialog, while menuKind 11 keeps the default pair and also gets the delete-confirm
        // dialog.
        if (menuKind == 11 || menuKind == 6) {
            DialogHelper.showDeleteConfirm(activity, title, question, deleteCallback);
        } else {
            DialogHelper.showConfirm(activity, title, question, deleteCallback);
        }
    }

    @Override
    public void broadcastPlayingStatus(final String intentAction) {
        super.broadcastPlayingStatus(intentAction);
        try {
            int activeTab = tabHost.getCurrentTab();
            if (currentSource != 3
                    && activeTab == 4) {
                loadAuthorList();
            }
            if (currentSource != 20
                    && activeTab == 3) {
                loadRelateList();
            }
        } catch (Exception e) {
            ToastHelper.showLongToastResource(activity, R.string.x4eqy7fju8j7etmn92x12f7pxdkgsfmksq2rxghjl);
        }
    }

    /**
     * COMPLETE moves the index and then plays. PLAY copies BaseFragment.orderSongPlaying into both
     * homeIndex and topIndex, since only one of them is used for the active source. When neither
     * the Related nor the Author tab needs reloading, the source is recomputed from libType. The
     * tabs switch only when that source differs from the last one. updatePlayButton runs for every
     * action except COMPLETE.
     */
    final void onPlaybackAction(String action) {
        if (action.equals("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_COMPLETE")) {
            onTrackCompleted();
            playCurrent();
        } else {
            if (action.equals("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY")) {
                homeIndex = BaseFragment.orderSongPlaying;
                topIndex = BaseFragment.orderSongPlaying;
                // A rank of 10 makes the track play again through playCurrent before the tabs are
                // updated.
                if (currentTrack != null && currentTrack.getRank() == 10) {
                    playCurrent();
                }
                int activeTab = tabHost.getCurrentTab();
                // Unlike broadcastPlayingStatus, this is an if-else chain, so a reload of a side
                // list skips the source recomputation and the highlight update.
                if (currentSource != 3 && activeTab == 4) {
                    loadAuthorList();
                } else if (currentSource != 20 && activeTab == 3) {
                    loadRelateList();
                } else {
                    computePlaySource();
                    if (playSource != lastPlaySource) {
                        switchTabForMode(playSource);
                        lastPlaySource = playSource;
                    }
                    // The new source takes effect only after any tab switch, so
                    // updateHighlightSelection marks the list that was just shown.
                    currentSource = playSource;
                    updateHighlightSelection();
                }
            } else if (action.equals("com.vlogshare.vfmusic.broadcast.DATA_YOUTUBE_STOP")) {
                // The stop task starts only when a track is current; a new task object is created
                // each time.
                if (currentTrack != null) {
                    stopLoader = new BackgroundTask(stopTaskListener);
                    stopLoader.execute();
                }
            } else if (action.equals("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_ERROR")) {
                // Retries with the next error track while one remains and the retry count is below
                // MAX_RETRIES. For example, with three error tracks and retryIndex 0, the first
                // two errors play entries 1 and 2, and the third shows the toast, provided
                // MAX_RETRIES is at least 2.
                if (retryIndex < errorTracks.size() - 1
                        && retryIndex < AppConfig.MAX_RETRIES) {
                    retryIndex++;
                    currentTrack = errorTracks.get(retryIndex);
                    playCurrent();
                } else {
                    ToastHelper.showShortToast(activity, activity.getString(R.string.dzsl7u2g6rbpwr1drlilauq8cjz9f_5vk6niahdnm));
                }
            }
            // Runs for PLAY, STOP, ERROR and any unmatched action, but not for COMPLETE.
            updatePlayButton();
        }
    }

    /**
     * Ignores the action and only redraws the play button.
     */
    final void onPlaybackUpdate(String action) {
        updatePlayButton();
    }

    final void onPlaybackEvent(String action) {
    }

    /**
     * The add order fixes the tab indices: 0 Favorite, 1 Playing, 2 Songs, 3 Related, 4 Author.
     * switchTabForMode and the tab checks rely on these. The static playSource from an earlier
     * view decides which tab shows first.
     */
    private void addTabsToHost() {
        tabHost.addTab(homeTab);
        tabHost.addTab(playingTab);
        tabHost.addTab(songsTab);
        tabHost.addTab(relatedTab);
        tabHost.addTab(authorTab);
        tabHost.setVisibility(View.VISIBLE);
        switchTabForMode(playSource);
        setupModeButtons();
        BaseActivity.appName = libName;
    }

    /**
     * Adapters must be created before this runs. The queue list uses a plain ArrayAdapter over the
     * static queueList, so each row shows the item's toString text.
     */
    private void bindAdapters() {
        relateListView.setAdapter(relateAdapter);
        authorListView.setAdapter(authorAdapter);
        topListView.setAdapter(topAdapter);
        homelistView.setAdapter(homeAdapter);
        songsListView.setAdapter(new ArrayAdapter<SongDetails>(activity, android.R.layout.simple_list_item_1, queueList));
    }

    /**
     * The top and home adapters share the same static trackList, so adding to it changes both
     * lists. The receivers are registered on the activity and must be unregistered in
     * onDestroyView.
     */
    private void initAdaptersAndReceivers() {
        relateAdapter = new SongListAdapter(activity, relateTracks, null,
                moreClickListener, 20);
        authorAdapter = new SongListAdapter(activity, authorTracks, null,
                moreClickListener, 3);
        // The top and home adapters get libType as their kind; the related and author adapters get
        // the fixed source numbers 20 and 3.
        topAdapter = new SongListAdapter(activity, trackList, null,
                moreClickListener, libType);
        homeAdapter = new SongListAdapter(activity, trackList, null,
                moreClickListener, libType);
        bindAdapters();
        playingReceiver = new PlayingStatusReceiver(new YoutubeSearchCallback(
                this));
        playPauseReceiver = new PlayPauseReceiver(new YoutubeFilterCallback(
                this));
        if (activity != null) {
            try {
                activity.registerReceiver(playingReceiver, new IntentFilter(
                        "com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAYING_UI"));
                activity.registerReceiver(playPauseReceiver, new IntentFilter(
                        "com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAY_PAUSE"));
            } catch (Exception e) {
                try {
                    activity.unregisterReceiver(playingReceiver);
                    activity.unregisterReceiver(playPauseReceiver);
                    activity.registerReceiver(playingReceiver, new IntentFilter(
                            "com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAYING_UI"));
                    activity.registerReceiver(playPauseReceiver, new IntentFilter(
                            "com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAY_PAUSE"));
                } catch (Exception ee) {
                    ToastHelper.showShortToast(activity, "UnregisterReceiver fail");
                }
            }
        }
        // A new relate task starts every time the view is created.
        relateLoader = new BackgroundTask(relateTaskListener);
        relateLoader.execute();
    }

    /**
     * Maps libType to playSource and refreshes the list that source shows. Values without a case
     * give 0, the queue. libType 15 to 19 then override this to 15 and refresh the top list. For
     * example, libType 17 first gives 0 and then 15. Types 5, 11 and 13 refresh nothing.
     */
    private void computePlaySource() {
        switch (libType) {
            case 2: {
                playSource = 2;
                refreshSearchList();
                break;
            }
            case 5: {
                playSource = 5;
                break;
            }
            case 7: {
                playSource = 7;
                refreshSearchList();
                break;
            }
            case 11: {
                playSource = 11;
                break;
            }
            case 12: {
                playSource = 12;
                refreshWorkingList();
                break;
            }
            case 13: {
                playSource = 13;
                break;
            }
            case 14: {
                playSource = 14;
                refreshSongList();
                break;
            }
            default: {
                playSource = 0;
                break;
            }
        }
        if (libType == 16
                || libType == 15
                || libType == 17
                || libType == 19
                || libType == 18) {
            playSource = 15;
            refreshTopList();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Tabs must be added before the adapters and receivers are set up, and both rely on the
        // views found in onCreateView.
        super.onViewCreated(view, savedInstanceState);
        addTabsToHost();
        initAdaptersAndReceivers();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any other id is ignored.
        switch (view.getId()) {
            case R.id.repeatBtn: {
                toggleRepeat();
                break;
            }
            case R.id.prevBtn: {
                playPrevious();
                break;
            }
            case R.id.playBtn: {
                togglePlayPause();
                break;
            }
            case R.id.nextBtn: {
                playNext();
                break;
            }
            case R.id.shuffleBtn: {
                toggleShuffle();
                break;
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * With shuffle on, repeat is ignored and a random index is chosen. Without repeat the index
     * may pass the end. For example, with three tracks and homeIndex 2 it becomes 3, and
     * playCurrent then resets it to 0 but keeps the old track.
     */
    public void advanceForNext() {
        if (PreferencesManager.getInstance(activity).isShuffle() == MediaManager.SHUFFLE_ON) {
            resetIndexRandom();
        } else {
            advanceIndex();
            if (PreferencesManager.getInstance(activity).getRepeat() == MediaManager.REPEAT_ALL
                    || PreferencesManager.getInstance(activity).getRepeat() == MediaManager.REPEAT_ONE) {
                wrapIndexAtEnd();
            }
        }
    }

    /**
     * Mirrors advanceForNext. With repeat off, an index of -1 reaches playCurrent, which resets it
     * to 0.
     */
    public void retreatForPrev() {
        if (PreferencesManager.getInstance(activity).isShuffle() == MediaManager.SHUFFLE_ON) {
            resetIndexRandom();
        } else {
            retreatIndex();
            // Stepping back from index 0 of the active source jumps to its last entry.
            if ((PreferencesManager.getInstance(activity).getRepeat() == MediaManager.REPEAT_ALL
                    || PreferencesManager.getInstance(activity).getRepeat() == MediaManager.REPEAT_ONE)
                    && (currentSource == 20 ? relateIndex : currentSource == 3 ? authorIndex : currentSource == 0 ? queueIndex
                            : currentSource == 2 || currentSource == 7 || currentSource == 12 || currentSource == 14 ? homeIndex : topIndex) == -1) {
                setIndexToLast();
            }
        }
    }

    /**
     * Called on the COMPLETE broadcast before playCurrent. Repeat REPEAT_ONE leaves every
     * index untouched, so the same track plays again. REPEAT_ALL advances (or picks at random
     * under shuffle) and then wraps. REPEAT_OFF only advances, so past the last track playCurrent
     * finds the index out of range and resets it to 0 without choosing a new track.
     */
    public void onTrackCompleted() {
        if (PreferencesManager.getInstance(activity).getRepeat() == MediaManager.REPEAT_ONE) {
            // keep the current index
        } else if (PreferencesManager.getInstance(activity).getRepeat() == MediaManager.REPEAT_ALL) {
            if (PreferencesManager.getInstance(activity).isShuffle() == MediaManager.SHUFFLE_ON) {
                resetIndexRandom();
            } else {
                advanceIndex();
                wrapIndexAtEnd();
            }
        } else {
            advanceIndex();
        }
    }

    /**
     * Unregisters only the receivers that were created. This runs in onDestroyView, the
     * counterpart of onViewCreated where they are registered, before super.onDestroyView.
     */
    @Override
    public void onDestroyView() {
        if (activity != null && playingReceiver != null)
            activity.unregisterReceiver(playingReceiver);
        if (activity != null && playPauseReceiver != null)
            activity.unregisterReceiver(playPauseReceiver);
        super.onDestroyView();
    }
}
