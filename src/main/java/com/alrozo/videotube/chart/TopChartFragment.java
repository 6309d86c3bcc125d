/*
 * Shows either the followed-channel list (list type 18) or a chart of artists (other types), and
 * owns the state its helper listeners read and write. onCreate and onViewCreated read the list
 * type from the arguments. setupView builds the two adapters, registers a playback-status
 * receiver, picks the chart code and bundled JSON file, and starts ChartScanCallback through
 * loadSongs. The item, more-button, menu, delete and clean-history listeners share selectedSong,
 * playbackIndex and the two song lists with this class. Paging grows youtubeSongs through offset
 * and loadedKeys.
 */
package com.alrozo.videotube.chart;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.facebook.UiLifecycleHelper;
import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.AdActionCallback;
import com.alrozo.videotube.callbacks.EmptyCallback;
import com.alrozo.videotube.callbacks.FlagCallback;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.ApiManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.PreferencesManager;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.gui.adapters.ChannelAdapter;
import com.alrozo.videotube.gui.loadmore.LoadMoreListView;
import com.alrozo.videotube.gui.loadmore.LoadMoreListener;
import com.alrozo.videotube.http.BackgroundTask;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.a.QueueReceiver;
import com.alrozo.videotube.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TopChartFragment extends BaseFragment implements View.OnClickListener {
	// main
	private ListView subscribeListView;
	TextView noSongText;

	ChannelAdapter subscribeAdapter = null;
	ChannelAdapter youtubeAdapter = null;

	/**
	 * Backing lists for the two adapters; helper listeners fill, replace or clear them and call
	 * setChannels so the adapters follow.
	 */
	ArrayList<Song> subscribeSongs = new ArrayList<Song>();
	ArrayList<Song> youtubeSongs = new ArrayList<Song>();
	/**
	 * Set to 18 or 15 by MoreButtonListener just before the item menu opens.
	 */
	public int menuType = 3;
	
	// play back
	private QueueReceiver queueReceiver;

	// load more
	LoadMoreListView youtubeListView;
	/**
	 * Paging position passed to fetchChartSongs; SongLoadListener adds pageStep to it after each
	 * loaded page.
	 */
	int offset = 0;
	int pageStep = AppConfig.pageStep;
	boolean isLoading = false;
	/**
	 * Artist ids already in youtubeSongs; only the keys are used, so a repeated id on a later page
	 * is dropped.
	 */
	HashMap<String, String> loadedKeys = new HashMap<String, String>();

	// data
	LinearLayout cleanHistoryLayout;
	TextView cleanHistoryText;
	TextView songCountText;	

	/**
	 * The song the item menu acts on; MoreButtonListener sets it, and the follow, share and delete
	 * paths read it.
	 */
	protected Song selectedSong = new Song();

	// thread
	private BackgroundTask songLoadTask;

	// share view
	public static int libType = 0;
	public static String appName = "Top Music Tube";
	/**
	 * Static, so one value is shared by every instance and is changed by the item click listeners;
	 * the fragment restores it from its arguments in onCreate and onViewCreated.
	 */
	public static int listType = 15;
	public static String pendingUrl = "";

	// global
	protected Bundle savedState = null;
	protected boolean autoRefresh = true;
	

	// memory data
	DatabaseManager database2 = null;

	private ActionBar actionBar;



	/**
	 * The list type goes in the typeLibSelected argument, which onCreate and onViewCreated read
	 * back into listType.
	 */
	public static TopChartFragment newInstance(int selectedSongType) {
		TopChartFragment f = new TopChartFragment();

		// Supply index input as an argument.
		Bundle args = new Bundle();
		args.putInt("typeLibSelected", selectedSongType);
		f.setArguments(args);
		f.clearYoutubeSongs();
		return f;
	}
	public static TopChartFragment newInstance(int selectedSongType, EmptyCallback callback) {
		return new TopChartFragment(selectedSongType, callback);
	}
	/**
	 * Android rebuilds fragments through this public no-argument constructor, so anything needed
	 * after a rebuild must come from the arguments.
	 */
	public TopChartFragment(){
	}
	public TopChartFragment(int selectedSongType, EmptyCallback callback) {
		// Supply index input as an argument.
		Bundle args = new Bundle();
		args.putInt("typeLibSelected", selectedSongType);
		setArguments(args);
		clearYoutubeSongs();
		
		emptyCallback = callback;
		
	}
	/**
	 * Hides both lists and shows only the one for listType: the followed list for 18, the chart
	 * list for every other type.
	 */
	void showListView(boolean needReload) {
		hideLists();
		if (listType == 18) {
			subscribeListView.setVisibility(View.VISIBLE);
		} else {
			youtubeListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Asks for the page at the current offset; SongLoadListener appends it to youtubeSongs or, on
	 * error, ends the load-more state.
	 */
	void loadPage(int listType){
		ApiManager.fetchChartSongs(activity, listType, offset, new SongLoadListener(this));
	}
	private void initState() {
		initActionBar();

		libType = 0;
	}
	private void initActionBar() {
		actionBar = getSherlockActivity().getSupportActionBar();
	}
	/**
	 * Needs the views found in onCreateView because it attaches adapters to them; onViewCreated
	 * calls it after initState.
	 */
	private void setupView() {
		subscribeAdapter = new ChannelAdapter(activity, subscribeSongs, null, moreButtonListener, 18);
		subscribeListView.setAdapter(subscribeAdapter);

		youtubeAdapter = new ChannelAdapter(activity, youtubeSongs, null, moreButtonListener, 15);
		youtubeListView.setAdapter(youtubeAdapter);

		queueReceiver = new QueueReceiver(new QueueUpdateListener(this));

		if (activity != null) {
			try {
				// If registering throws, the receiver is unregistered and registered once more; a
				// second failure only shows a toast.
				activity.registerReceiver(queueReceiver, new IntentFilter(
						"com.vlogshare.vfmusic.broadcast.ACTION_STATUS_SONG_PLAYING"));
			} catch (Exception exx) {
				try {
					activity.unregisterReceiver(queueReceiver);
					activity.registerReceiver(queueReceiver, new IntentFilter(
							"com.vlogshare.vfmusic.broadcast.ACTION_STATUS_SONG_PLAYING"));
				} catch (Exception e) {
					ToastHelper.showShortToast(activity,
							"UnregisterReceiver fail");
				}
			}
		}
		
		// chart code and bundled json file for the list type
		typeCode = "0";
		// Example: list type 17 gives code 2 and data/json_trend.txt, while 15, 18 and any type
		// not listed keep code 0 and data/json_top.txt.
		jsonPath = "data/json_top.txt";
		if(listType==16){
			typeCode = "1";
			jsonPath = "data/json_top_sub.txt";
		}else if(listType ==17){
			typeCode = "2";
			jsonPath = "data/json_trend.txt";
		}else if(listType ==19){
			typeCode = "3";
			jsonPath = "data/json_trend_sub.txt";
		}
		// Runs last because ChartScanCallback reads the typeCode and jsonPath set just above, and
		// the countryCode set in onCreateView.
		loadSongs();
	}
	final void loadSongs() {
		songLoadTask = new BackgroundTask(scanListener);
		songLoadTask.execute();
	}
	final void updateYoutubeList() {
		// With no songs the list stays visible, and noSongText becomes its empty view with the
		// empty-cloud message.
		if (youtubeSongs.size() > 0) {
			noSongText.setVisibility(View.GONE);
			youtubeListView.setVisibility(View.VISIBLE);

		} else {
			youtubeListView.setVisibility(View.VISIBLE);
			noSongText.setText(getString(R.string.empty_cloud));
			youtubeListView.setEmptyView(noSongText);
		}
	}
	final void updateSubscribeList() {
		if (subscribeSongs.size() > 0) {
			noSongText.setVisibility(View.GONE);
			cleanHistoryLayout.setVisibility(View.VISIBLE);
			subscribeListView.setVisibility(View.VISIBLE);

			// Example: three followed channels show the count text as (3), formatted by
			// StringUtils.formatNumber.
			songCountText.setText("(" + StringUtils.formatNumber(subscribeSongs.size()) + ")");
		} else {
			cleanHistoryLayout.setVisibility(View.GONE);
			subscribeListView.setVisibility(View.VISIBLE);
			noSongText.setText(getString(R.string.empty_cloud));
			subscribeListView.setEmptyView(noSongText);
		}
	}
	private void hideLists() {
		subscribeListView.setVisibility(View.GONE);
		youtubeListView.setVisibility(View.GONE);
	}
	@Override
	protected void confirmDeleteChannel(FlagCallback deleteCallback) {
		DialogHelper.showDeleteConfirm(activity, getString(R.string.sweet_delete_text),
				getString(R.string.sweet_delete_text_1), deleteCallback);
	}
	/**
	 * The artist type is set to 0, that of followed channels, before the insert. A result of -1 is reported as the channel
	 * already being followed.
	 */
	@Override
	protected void followSelectedChannel() {
		if (selectedSong != null) {
			
			selectedSong.setTypeArtist(0);
			
			long id = DatabaseManager.getInstance(this.activity).insertChannel(
					selectedSong);
			if (id != -1) {
				ToastHelper.showShortToastResource(this.activity,
						R.string.follow_subcribe_success);
			} else {
				ToastHelper.showShortToastResource(this.activity,
						R.string.follow_subcribe_exist);
			}
		}
		// The menu is closed whether or not a song was selected.
		DialogHelper.dismissMenu();
	}
	@Override
	public void addSongToReview() {
		if (songItem != null) {
			// songItem is marked with type 3 before it is inserted as a playlist row; a result of
			// -1 shows the failure toast.
			songItem.setType(3);
			long id = DatabaseManager.getInstance(this.activity)
					.insertPlaylist(songItem);
			if (id != -1) {
				ToastHelper.showShortToastResource(this.activity,
						R.string.add_to_favourite_success);
			} else {
				ToastHelper.showShortToastResource(this.activity,
						R.string.add_to_favourite_fail);
			}
		}

		DialogHelper.dismissMenu();
	}
	public void clearYoutubeSongs(){
		youtubeSongs.clear();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results go on to the Facebook UI helper so its dialogs can finish and report through
		// dialogCallback.
		facebookHelper.onActivityResult(requestCode, resultCode, data,
				dialogCallback);
	}
	
	// click view
	@Override
	public void onClick(View view) {
		// No view id has an action here; every click returns at once.
		switch (view.getId()) {
		default:
			return;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			// A missing argument falls back to 8.
			listType = args.getInt("typeLibSelected",
					8);
		}
	}
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// The helper made here follows the fragment lifecycle through onResume, onPause,
		// onSaveInstanceState and onDestroy, so it must exist before those run.
		facebookHelper = new UiLifecycleHelper(activity, sessionCallback);
		facebookHelper.onCreate(savedInstanceState);

		// global
		layoutInflater = inflater;

		// create view
		View v = inflater.inflate(
				R.layout.fragment_top_chart, container,
				false);

		// main
		noSongText = (TextView) v.findViewById(R.id.noSongTxt);

		subscribeListView = (ListView) v
				.findViewById(R.id.artistSubscribeListView);
		subscribeListView.setOnItemClickListener(topItemClick);


		youtubeListView = (LoadMoreListView) v
				.findViewById(R.id.artistYoutubeListView);
		youtubeListView.setOnItemClickListener(trendItemClick);
		youtubeListView.setOnLoadMoreListener(loadMoreListener);

		// textView
		cleanHistoryText = (TextView) v.findViewById(R.id.cleanHistoryTxt);
		cleanHistoryLayout = (LinearLayout) v
				.findViewById(R.id.cleanHistoryLayout);
		cleanHistoryLayout.setOnClickListener(cleanHistoryClick);
		songCountText = (TextView) v.findViewById(R.id.numberSongHistoryTxt);

		// Read here, before onViewCreated starts the scan that looks up the chart for this region.
		countryCode = PreferencesManager.getInstance(this.activity).getRegion().getCode();

		return v;
	}


	@Override
	public void onDestroy() {
		facebookHelper.onDestroy();

		super.onDestroy();
	}

	/**
	 * The receiver is unregistered here, in onDestroyView, to match the registration done in
	 * setupView from onViewCreated.
	 */
	@Override
	public void onDestroyView() {
		// unregister the playback status receiver
		if (activity != null && queueReceiver != null) {
			activity.unregisterReceiver(queueReceiver);
		}
		super.onDestroyView();
	}
	@Override
	public void onPause() {
		super.onPause();
		facebookHelper.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		
		// Rebinds the adapter of the shown list so changes to its backing list appear after a
		// pause.
		if(listType != 18){
			youtubeAdapter.setChannels(youtubeSongs);
			youtubeAdapter.notifyDataSetChanged();
		}else{
			subscribeAdapter.setChannels(subscribeSongs);
			subscribeAdapter.notifyDataSetChanged();
		}
		facebookHelper.onResume();
	}
	// save state
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		setUserVisibleHint(true);

		facebookHelper.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Read again because the item click listeners change the static listType before opening
		// another screen; setupView picks the chart code from this value.
		listType = getArguments().getInt("typeLibSelected", 8);
		initState();
		setupView();
	}



	String countryCode = "";
	String typeCode = "";
	String jsonPath = "";	
	
	/**
	 * These listeners are built with the fragment and act on its fields; scanListener is reused by
	 * each loadSongs call.
	 */
	private TaskCallbacks scanListener = new ChartScanCallback(this);
	private View.OnClickListener cleanHistoryClick = new CleanHistoryClickListener(this);
	DialogInterface.OnClickListener cleanDialogListener = new CleanHistoryDialogListener(this);
	private AdapterView.OnItemClickListener topItemClick = new TopItemClickListener(this);
	private AdapterView.OnItemClickListener trendItemClick = new TrendItemClickListener(this);
	private View.OnClickListener moreButtonListener = new MoreButtonListener(this);
	AdActionCallback moreActionListener = new ArtistMoreActionListener(this);
	protected FlagCallback deleteCallback = new DeleteSubscribeListener(this);

	private LoadMoreListener loadMoreListener = new ChartLoadMoreListener(this);

}
