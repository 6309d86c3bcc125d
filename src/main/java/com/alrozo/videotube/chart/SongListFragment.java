/*
 * Shows one song list chosen by a library type. Types 7, 12 and 14 read rows from the database,
 * and types 11 and 13 fetch YouTube pages one at a time. onCreateView inflates the views and
 * attaches listener objects. onViewCreated resets the static page state, builds both adapters,
 * starts loadSongs and registers a receiver that reloads the list on each broadcast. The helper
 * classes in this package hold the fragment and read and write its package-private fields
 * directly, so the lists, tokens, seenIds and loadedCount are state they all share.
 */
package com.alrozo.videotube.chart;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.facebook.UiLifecycleHelper;
import com.alrozo.videotube.R;
import com.alrozo.videotube.activity.YoutubePlayerActivity;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.gui.adapters.SongAdapter;
import com.alrozo.videotube.gui.adapters.SongListAdapter;
import com.alrozo.videotube.gui.loadmore.LoadMoreListView;
import com.alrozo.videotube.gui.loadmore.LoadMoreListener;
import com.alrozo.videotube.dialog.ApiManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.callbacks.AddListener;
import com.alrozo.videotube.callbacks.FlagCallback;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.a.QueueReceiver;
import com.alrozo.videotube.http.BackgroundTask;
import com.alrozo.videotube.http.TaskCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

public class SongListFragment extends BaseFragment implements OnClickListener {
	/**
	 * Static fields are shared by every instance; the row tap listeners pass sourceId, appName and
	 * pageState to setPlaybackState.
	 */
	public static String sourceId = "0";
	public static String appName = "TopMusicTube";

	/**
	 * Each instance keeps its own type, which its listeners and callbacks read.
	 */
	public int listType = 0;
	/**
	 * Starts at 3, but resetState sets it to 4, the value ScanCallback.onFinish checks in its last
	 * branch.
	 */
	public static int pageState = 3;
	public static int pageIndex = 0;

	private QueueReceiver statusReceiver;
	private ActionBar actionBar;
	public static String keyword = "";

	/**
	 * Stores libType under "typeLibSelected"; onCreate copies it into listType.
	 */
	public static SongListFragment newInstance(int libType) {
		SongListFragment fragment = new SongListFragment();

		Bundle args = new Bundle();
		args.putInt("typeLibSelected", libType);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Runs on each onViewCreated before setupAdapters, so page 0, source "0" and state 4 are in
	 * place before the first scan finishes.
	 */
	private void resetState() {
		initActionBar();

		pageIndex = 0;
		sourceId = "0";
		pageState = 4;
	}

	private void initActionBar() {
		actionBar = getSherlockActivity().getSupportActionBar();
	}

	/**
	 * Both adapters wrap the current list objects and share moreClickListener. Because
	 * ScanCallback replaces localSongs with a new list, localAdapter sees the new rows only
	 * through setSongs.
	 */
	private void setupAdapters() {
		// Setup song adapter
		localAdapter = new SongListAdapter(activity, localSongs, null,
				moreClickListener, listType);
		localListView.setAdapter(localAdapter);

		youtubeAdapter = new SongListAdapter(activity, youtubeSongs, null,
				moreClickListener, listType);
		youtubeListView.setAdapter(youtubeAdapter);

		loadSongs();

		// Each broadcast to this receiver reloads the list through DetailQueueUpdateListener.
		statusReceiver = new QueueReceiver(new DetailQueueUpdateListener(this));

		if (activity != null) {
			// If registering throws, the receiver is unregistered and registered once more; a
			// second failure only shows a short toast.
			try {
				activity.registerReceiver(statusReceiver, new IntentFilter(
						"com.vlogshare.vfmusic.broadcast.ACTION_STATUS_SONG_PLAYING"));
			} catch (Exception e) {
				try {
					activity.unregisterReceiver(statusReceiver);
					activity.registerReceiver(statusReceiver, new IntentFilter(
							"com.vlogshare.vfmusic.broadcast.ACTION_STATUS_SONG_PLAYING"));
				} catch (Exception ex) {
					ToastHelper.showShortToast(activity,
							"UnregisterReceiver fail");
				}
			}
		}

	}

	/**
	 * localSongs holds database rows for the local types, while youtubeSongs collects YouTube
	 * pages for types 11 and 13; each list view shows one of them through its own adapter.
	 */
	ArrayList<SongRecord> localSongs = new ArrayList<SongRecord>();
	ArrayList<SongRecord> youtubeSongs = new ArrayList<SongRecord>();

	SongListAdapter youtubeAdapter = null;
	SongListAdapter localAdapter = null;

	public int menuType = 3;
	/**
	 * Offset sent with each YouTube request. onFinish sets it to youtubeSongs.size(), and each
	 * successful page adds pageSize, for example 0, then pageSize, then twice pageSize.
	 */
	int loadedCount = 0;
	int pageSize = AppConfig.PAGE_SIZE;
	boolean isLoading = false;

	/**
	 * Used as a set of the ids in youtubeSongs, with empty strings as values. The page callbacks
	 * check it to drop duplicates, the row taps hand it to setPlaylistQueue, and showResults
	 * copies it to YoutubePlayerActivity.
	 */
	HashMap<String, String> seenIds = new HashMap<String, String>();

	protected Bundle extraArgs = null;
	protected boolean isFirstLoad = true;

	private ArrayList<SearchResult> playlists = new ArrayList<SearchResult>();
	private SongAdapter playlistAdapter = null;

	DatabaseManager database = null;

	// Paging tokens for the two YouTube lists
	String youtubeToken = "";
	/**
	 * youtubeToken is replaced by TopListCallback after each type 11 page, and mostPopularToken by
	 * RelatedListCallback after each type 13 page.
	 */
	String mostPopularToken = "";

	/**
	 * Every call replaces scanTask, so an earlier task is no longer referenced by this field.
	 */
	final void loadSongs() {
		// The same ScanCallback serves each task, so onStart, onBackground and onFinish run again
		// on every reload, including reloads from receiver broadcasts.
		scanTask = new BackgroundTask(scanCallback);
		scanTask.execute();
	}

	/**
	 * Requests the next type 11 page with loadedCount as offset and youtubeToken; TopListCallback
	 * handles the reply.
	 */
	final void loadTopList() {
		ApiManager.fetchMostViewedMusic(activity, loadedCount, youtubeToken,
				new TopListCallback(this));
	}

	/**
	 * Same as loadTopList but uses mostPopularToken, which RelatedListCallback advances.
	 */
	final void loadMostPopularList() {
		ApiManager.fetchMostPopular(activity, loadedCount, mostPopularToken,
				new RelatedListCallback(this));
	}

	/**
	 * With records, shows the YouTube list. For types 11 and 13 it also refills
	 * YoutubePlayerActivity's static song list with these records and gives it a new map holding
	 * seenIds' entries, so the player sees the same items. With no records, emptyText becomes the
	 * list's empty view.
	 */
	final void showResults() {
		if (youtubeSongs.size() > 0) {
			emptyText.setVisibility(View.GONE);
			youtubeListView.setVisibility(View.VISIBLE);

			if (listType == 11 || listType == 13) {
				YoutubePlayerActivity.listSongs.clear();
				YoutubePlayerActivity.seenIds.clear();

				for (SongRecord songRecord : youtubeSongs) {
					YoutubePlayerActivity.listSongs.add(songRecord);
				}
				YoutubePlayerActivity.seenIds = new HashMap<String, String>(
						seenIds);
			}
		} else {
			youtubeListView.setVisibility(View.VISIBLE);
			emptyText
					.setText(getString(R.string.b3kj1zyfrtgoc4qpnqmo8zvu1ozl7m8vh5qo2vvun));
			youtubeListView.setEmptyView(emptyText);
		}
	}

	// UI Elements
	TextView emptyText;
	TextView cleanText;
	LinearLayout cleanLayout;
	TextView songCountText;
	ListView localListView;
	LoadMoreListView youtubeListView;

	/**
	 * Hides both lists, then shows the one for the current type: the YouTube list for 11 and 13,
	 * the local list for 6, 7, 12 and 14, and neither for other types.
	 */
	void updateVisibility(boolean showContent) {
		hideLists();

		if (listType == 13 || listType == 11) {
			youtubeListView.setVisibility(View.VISIBLE);
		} else if (listType == 6 || listType == 7 || listType == 12
				|| listType == 14) {
			localListView.setVisibility(View.VISIBLE);
		}
	}

	private void hideLists() {
		localListView.setVisibility(View.GONE);
		youtubeListView.setVisibility(View.GONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getArguments();
		if (extras != null) {
			// Falls back to 8 when the key is missing; with no arguments at all, the field keeps
			// its initial 0.
			listType = extras.getInt("typeLibSelected", 8);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// resetState runs first so pageState is 4 before setupAdapters starts the scan whose
		// onFinish reads it.
		resetState();
		setupAdapters();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// facebookHelper is created here, so onResume, onActivityResult and onSaveInstanceState,
		// which call it, rely on onCreateView having run.
		facebookHelper = new UiLifecycleHelper(activity, sessionCallback);
		facebookHelper.onCreate(savedInstanceState);

		this.layoutInflater = inflater;

		View rootView = inflater.inflate(
				R.layout.ufj1t6359xr6h_wcwe4dt9w4x3fojpscuq7u79vdh, container,
				false);

		emptyText = (TextView) rootView.findViewById(R.id.noSongTxt);

		cleanText = (TextView) rootView.findViewById(R.id.cleanHistoryTxt);
		cleanLayout = (LinearLayout) rootView
				.findViewById(R.id.cleanHistoryLayout);
		cleanLayout.setOnClickListener(cleanClickListener);

		songCountText = (TextView) rootView
				.findViewById(R.id.numberSongHistoryTxt);

		localListView = (ListView) rootView
				.findViewById(R.id.songYoutubeListView);
		// Tapping a local row queues localSongs for playback; the YouTube list does the same with
		// youtubeSongs and also asks for more pages through loadMoreListener.
		localListView.setOnItemClickListener(localItemClickListener);

		youtubeListView = (LoadMoreListView) rootView
				.findViewById(R.id.songYoutubeTopListView);
		youtubeListView.setOnItemClickListener(youtubeItemClickListener);
		youtubeListView.setOnLoadMoreListener(loadMoreListener);

		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		facebookHelper.onActivityResult(requestCode, resultCode, data,
				dialogCallback);
	}

	@Override
	public void onResume() {
		super.onResume();

		facebookHelper.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		setUserVisibleHint(true);

		facebookHelper.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Pairs with registration in setupAdapters, which onViewCreated runs. Unregistering a
		// receiver that is not registered throws IllegalArgumentException, not caught here.
		if (activity != null && statusReceiver != null) {
			activity.unregisterReceiver(statusReceiver);
		}

		super.onDestroyView();
	}

	/**
	 * Looks up the channel of the record chosen in the row menu, and SearchResultCallback stores
	 * it; the menu is dismissed at once, before the reply arrives.
	 */
	@Override
	protected void followChannel() {
		String channelId = currentPlaylist.getChannelId();

		ApiManager.fetchChannel(activity, new SearchResultCallback(this),
				channelId);

		DialogHelper.dismissMenu();
	}

	@Override
	public void confirmDeleteSong(FlagCallback playlistRemoveCallback) {
		DialogHelper
				.showDeleteConfirm(
						activity,
						getString(R.string.nmnfawrdplq53882bpc57hpvwslvb5fdlqqq3g70f),
						getString(R.string.ul4f4hep9wcz7xecfcrjg4lr4r3y0qhym9qni2wpo),
						playlistRemoveCallback);
	}

	@Override
	public void addSongToFavorites() {
		// With no selected record nothing is stored, but the menu still closes.
		if (currentPlaylist != null) {
			// Mark 1 flags the row for the type 7 list; CleanConfirmListener clears type 7
			// through deleteTracksByMark(1).
			currentPlaylist.setMarkWatch(1);

			// Any result other than -1 gives the success toast.
			long result = DatabaseManager.getInstance(activity).insertTrack(
					currentPlaylist);

			if (result != -1) {
				ToastHelper
						.showShortToastResource(activity,
								R.string.z0rxfc4uacvd8zp4tuczmfc64kjhufwqf4fkrse31);
			} else {
				ToastHelper
						.showShortToastResource(activity,
								R.string.yz7n2k4n9cmtgjw5bxrrvbd6gzhkad6gh9jlni55_);
			}
		}
		DialogHelper.dismissMenu();
	}

	@Override
	public void addSongToReview() {
		if (currentPlaylist != null) {
			// Mark 3 flags the row for the type 12 list, matching deleteTracksByMark(3) in
			// CleanConfirmListener.
			currentPlaylist.setMarkWatch(3);

			long result = DatabaseManager.getInstance(activity).insertTrack(
					currentPlaylist);

			if (result != -1) {
				ToastHelper
						.showShortToastResource(activity,
								R.string.twssjfwop6j37nyl2zelpw43w3h62_k3jjucl5nw8);
			} else {
				ToastHelper
						.showShortToastResource(activity,
								R.string.jxr4dqzlh9ee0rjwhhs1yu7n2vd8h3lx12sz6oeni);
			}
		}
		DialogHelper.dismissMenu();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	private BackgroundTask scanTask;

	/**
	 * Each listener and callback is built once per fragment when its fields are initialized,
	 * holding this fragment; onCreateView and setupAdapters attach them to views.
	 */
	private TaskCallbacks scanCallback = new ScanCallback(this);

	private OnClickListener noOpClickListener = new NoOpClickListener(this);

	private OnItemClickListener playlistItemClickListener = new PlaylistItemClickListener(this);

	private OnItemClickListener localItemClickListener = new LocalItemClickListener(this);

	private OnItemClickListener youtubeItemClickListener = new YoutubeItemClickListener(this);

	private OnClickListener moreClickListener = new ItemClickListener(this);

	AddListener moreActionListener = new DetailMoreListener(this);

	protected FlagCallback deleteCallback = new PlaylistRemoveCallback(this);

	private LoadMoreListener loadMoreListener = new DetailLoadMoreListener(this);

	private OnClickListener cleanClickListener = new CleanClickListener(this);

	/**
	 * Package-private so CleanClickListener can pass it to the confirm dialog.
	 */
	DialogInterface.OnClickListener cleanConfirmListener = new CleanConfirmListener(this);
}
