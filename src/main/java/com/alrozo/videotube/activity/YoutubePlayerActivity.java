/*
 * Plays songs from one of four lists in a YouTube player and keeps the tabs beside the player in
 * step. currentMode picks the list and its index, and playSongAtIndex, moveIndex and onClick all
 * use the same mapping: 20 related, 3 author, 2/7/12/14 main, and any other mode listSongs.
 * refreshCurrentSong loads playingSong and, when the Related or Author tab is showing, fetches
 * that tab again through fetchSongPage; all ApiManager requests start on the UI thread. Search and
 * the options-menu dialogs fill the static dialogSongs, which applySelectedSongs or
 * applySelectedFilter copy into the main or second list before playing. The static lists and
 * playerState are shared by every instance of the activity and by other classes.
 */
package com.alrozo.videotube.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.AdActionCallback;
import com.alrozo.videotube.callbacks.AddListener;
import com.alrozo.videotube.callbacks.FlagCallback;
import com.alrozo.videotube.callbacks.ItemListener;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.ApiManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.MediaManager;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.gui.SongListDialog;
import com.alrozo.videotube.gui.adapters.SongListAdapter;
import com.alrozo.videotube.gui.loadmore.LoadMoreListView;
import com.alrozo.videotube.gui.loadmore.LoadMoreListener;
import com.alrozo.videotube.http.BackgroundTask;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.receiver.ActionReceiver;
import com.alrozo.videotube.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The YouTube player screen: the player, its controls and the tabs Related, Author, Favorite (the
 * main list: a playlist, favourites, history or mark-review) and Most Popular (the second list,
 * listSongs: search, top, trend or an artist; seenIds holds its ids).
 */
public class YoutubePlayerActivity extends BaseActivity implements YouTubePlayer.OnInitializedListener, View.OnClickListener {
	/**
	 * Static and public, so it outlives this activity and other classes can fill it; topAdapter
	 * holds this same object, so the list is refilled in place and never reassigned.
	 */
	public static ArrayList<SongRecord> listSongs = new ArrayList<SongRecord>();
	public static HashMap<String, String> seenIds = new HashMap<String, String>();
	/**
	 * Scratch list behind the favourites, history, mark-review and search dialogs; it is cleared
	 * before each fill and copied or refilled into a playing list before use.
	 */
	static ArrayList<SongRecord> dialogSongs = new ArrayList<SongRecord>();
	/**
	 * Static; updatePlayIcon reads it to choose the play button's image.
	 */
	static int playerState = MediaManager.STATE_STOPPED;

	/**
	 * Mode numbers are shared with the adapters and playSongAtIndex: 2, 7, 12 and 14 are main-list
	 * modes, 3 is author, 20 is related, and 5, 11, 13 and 15 are second-list modes.
	 */
	int currentMode, mainTabMode = 2, secondTabMode = 13, secondTabType, initialMode, libType, playlistType;
	int mainIndex, topIndex, authorIndex, relatedIndex, dialogType, menuType, selectedRow, selectedSource;
	int listOffset, songPageOffset, lastFirstVisibleItem, pageNumber;
	long lastUpdate, lastClickTime, lastPlayTime;
	boolean playOnTopYoutubeLoad, playOnMostPopularLoad, playOnArtistLoad, fromPlaylistsDialog, isLoadingPlaylist, loadingFlag, showingControls;
	boolean controlsEnabled = true;
	String libValue, libName, libDisplayName, libSelectedValue, searchText;
	/**
	 * loadRelatedSongs and loadAuthorSongs compare the playing song against currentRelatedId and
	 * currentAuthor to decide whether to fetch again; the tokens are reset whenever a list
	 * restarts.
	 */
	String currentAuthor = "", currentRelatedId = "", searchPageToken = "", relatedPageToken = "", authorPageToken = "", topYoutubePageToken = "", mostPopularPageToken = "";
	/**
	 * The load and apply methods reassign mainSongs instead of refilling it, so mainAdapter only
	 * sees the new list after reloadCurrentList.
	 */
	ArrayList<SongRecord> mainSongs = new ArrayList<SongRecord>();
	ArrayList<SongRecord> authorSongs = new ArrayList<SongRecord>();
	ArrayList<SongRecord> relatedSongs = new ArrayList<SongRecord>();
	ArrayList<SearchResult> playlistItems = new ArrayList<SearchResult>();
	ArrayList<Song> followedChannels = new ArrayList<Song>();
	Song selectedChannel;
	SongRecord pendingSong;
	SongRecord playingSong;
	DatabaseManager database;
	SongListAdapter mainAdapter, topAdapter, authorAdapter, relatedAdapter;
	SongDialog markedSongsDialog;
	Dialog searchResultsDialog;
	TabHost tabHost;
	ListView mainListView;
	LoadMoreListView relatedListView, authorListView, topListView;
	RelativeLayout controlsLayout;
	LinearLayout controlsBar, playerContainer;
	StringBuilder logBuffer;
	YouTubePlayer youTubePlayer;
	YouTubePlayer.PlaylistEventListener debugListener;
	YouTubePlayer.PlayerStateChangeListener playerStateListener;
	YouTubePlayer.PlaybackEventListener playbackListener;
	BackgroundTask refreshTask, historyTask;
	private ActionReceiver stopReceiver;

	AdapterView.OnItemClickListener relatedItemClick = new RelatedItemClickListener(this);
	AdapterView.OnItemClickListener authorItemClick = new AuthorItemClickListener(this);
	AdapterView.OnItemClickListener mainItemClick = new ActiveRowClickListener(this);
	AdapterView.OnItemClickListener topItemClick = new TopYoutubeRowDispatchListener(this);
	AdapterView.OnItemClickListener addToPlaylistItemClick = new PlaylistItemClickListener(this);
	AdapterView.OnItemClickListener favoriteItemClick = new FavoriteRowClickListener(this);
	AdapterView.OnItemClickListener historyItemClick = new HistoryRowClickListener(this);
	AdapterView.OnItemClickListener reviewItemClick = new ReviewRowClickListener(this);
	View.OnClickListener favoritesClick = new ConfirmCleanPlaylistPromptListener(this);
	View.OnClickListener historyClick = new ConfirmCleanHistoryPromptListener(this);
	View.OnClickListener markReviewClick = new ConfirmCleanMarkReviewPromptListener(this);
	View.OnClickListener moreClick = new TagItemClickListener(this);
	DialogInterface.OnClickListener cleanHistoryConfirm = new CleanHistoryDialogListener(this);
	DialogInterface.OnClickListener cleanFavoritesConfirm = new CleanFavoriteDialogListener(this);
	DialogInterface.OnClickListener cleanMarkReviewConfirm = new CleanMarkReviewDialogListener(this);
	LoadMoreListener loadMoreListener = new LoadMoreTaskListener(this);
	TaskCallbacks refreshListener = new DataInitListener(this);
	TaskCallbacks historySaveListener = new PlaybackReadyListener(this);
	ItemListener playlistMenuListener = new PlaylistMoreActionsListener(this);
	AddListener songMenuListener = new PlayerMoreActionListener(this);
	AdActionCallback channelMenuListener = new ArtistMoreActionsListener(this);
	FlagCallback unfollowCallback = new SubscribeActionListener(this);

	/**
	 * PlayerSetupListener finds the views and makes the player listeners in its onStart, before the
	 * player is initialised; DataInitListener's task runs after it, so the tabs and adapters are
	 * ready when it plays the first song.
	 */
	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		setContentView(R.layout.activity_youtube_player);
		setupActionBar();
		Intent intent = getIntent();
		// Type 2 is used when the caller passes none.
		libType = intent.getIntExtra("type_lib", 2);
		libValue = intent.getStringExtra("value_lib_selected");
		libName = intent.getStringExtra("value_name_lib");
		// Both indices start at the same position, so whichever list the mode selects begins at
		// the song the caller chose.
		mainIndex = topIndex = intent.getIntExtra("order_song_playing", 0);
		playlistType = intent.getIntExtra("type_playlist", 0);
		searchText = intent.getStringExtra("value_query_search");
		updateTitle(libName);
		database = DatabaseManager.getInstance(this);
		addToPlaylistLoader = new PlayerListListener(this);
		tabHost = (TabHost) findViewById(R.id.tabhost);
		tabHost.setup();
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		tabHost.setVisibility(View.GONE);
		YouTubePlayerSupportFragment playerFragment = new YouTubePlayerSupportFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.youtubeLayout, playerFragment).commit();
		new BackgroundTask(new PlayerSetupListener(this)).execute();
		// The result comes back through onInitializationSuccess or onInitializationFailure on this
		// activity.
		playerFragment.initialize(AppConfig.youtubeKey, this);
		refreshTask = new BackgroundTask(refreshListener);
		refreshTask.execute();
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		youTubePlayer = player;
		// These listeners are the fields that PlayerSetupListener fills; they are attached once
		// for each player received.
		player.setPlaylistEventListener(debugListener);
		player.setPlayerStateChangeListener(playerStateListener);
		player.setPlaybackEventListener(playbackListener);
		setControlsEnabled(true);
		// refreshCurrentSong returns early while youTubePlayer is null, so a song chosen before
		// the player was ready is loaded here.
		if (playingSong != null) refreshCurrentSong();
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
	}

	@Override
	protected void onDestroy() {
		// stopReceiver exists only after registerStopReceiver has run, hence the null check;
		// Android throws when unregistering a receiver that was never registered.
		if (stopReceiver != null) unregisterReceiver(stopReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		searchView = new SearchView(getSupportActionBar().getThemedContext());
		searchView.setOnQueryTextListener(new SearchQueryListener(this));
		searchView.setOnSuggestionListener(new SearchSuggestionListener(this));
		menu.add(R.string.mnh5fcheewlmogc0t69owx1vlfdsu27xfzdcpgqfu).setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		// These ids double as the menu order and must match the branches in onOptionsItemSelected;
		// the titles are parallel to them by index.
		int[] ids = { 7, 12, 14, 2, 18 };
		int[] titles = { R.string.okqeil1xo7o_7krai6a4er_fpbtglhys4hh8tzvii, R.string.hqskae5jaxsi9xho_02fsaco75wq26t0_o6m2azxh,
				R.string.fhq8659k77wawf1sqdjerldsz7o97nl1flc75fzgl, R.string.u3ebkfsewi4r3anprqc_ocbfnpbhxk71mtok5s6kd,
				R.string.x2cjib8f6l_dudwyt6v6uledg4sd12gljfcd1o6ih };
		for (int i = 0; i < ids.length; i++) menu.add(Menu.NONE, ids[i], i, titles[i]);
		return true;
	}

	/**
	 * The favourites (7), mark-review (12) and history (14) dialogs list the database's songs;
	 * 2 opens the playlists and 18 the followed channels.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
		} else if (id == 2) {
			showPlaylists();
		} else if (id == 18) {
			loadFollowed();
		} else if (id == 7 || id == 12 || id == 14) {
			dialogSongs.clear();
			// For example, id 12 fills dialogSongs with the review tracks and pairs
			// markReviewClick with reviewItemClick.
			dialogSongs.addAll(id == 7 ? database.getFavoriteTracks() : id == 12 ? database.getReviewTracks() : database.getHistoryTracks());
			showDialog(item.getTitle().toString(), id, dialogSongs, id == 7 ? favoritesClick : id == 12 ? markReviewClick : historyClick,
					id == 7 ? favoriteItemClick : id == 12 ? reviewItemClick : historyItemClick);
		}
		// Every item is reported as handled, including ids that no branch matches.
		return true;
	}

	/**
	 * Search results open in a dialog over dialogSongs; a row moves them into the second tab.
	 */
	@Override
	public void performSearch(String query) {
		searchQuery = searchText = query;
		dialogSongs.clear();
		// Only one search dialog is kept; the old one closes before the new one is built over the
		// freshly cleared dialogSongs, with a new empty id map.
		if (searchResultsDialog != null) searchResultsDialog.dismiss();
		searchResultsDialog = new SongListDialog(this, dialogSongs, new HashMap<String, String>(), new SearchRowClickListener(this),
				new MoreItemClickListener(this), query, 5);
		searchResultsDialog.show();
		insertSearchHistory(query);
	}

	@Override
	public void onClick(View view) {
		// setControlsEnabled attaches this listener only to the previous, play and next buttons,
		// so any other id here means previous.
		if (view.getId() == R.id.playBtn) {
			if (youTubePlayer.isPlaying()) youTubePlayer.pause();
			else youTubePlayer.play();
		} else {
			// Example: in mode 7 at mainIndex 4, next moves to 5. At index 0, previous moves to -1
			// and playSongAtIndex plays nothing, and the index stays at -1 until next brings it
			// back to 0.
			moveIndex(view.getId() == R.id.nextBtn ? 1 : -1);
			playSongAtIndex();
		}
	}

	private static boolean isMainMode(int mode) {
		return mode == 2 || mode == 7 || mode == 12 || mode == 14;
	}

	/**
	 * Modes 2, 7, 12 and 14 play from the main list at mainIndex, 20 from the related list, 3 from
	 * the author list and the others from listSongs at topIndex. An index out of its list plays nothing.
	 */
	void playSongAtIndex() {
		// The mode-to-list mapping here must match moveIndex, or a step would change one list's
		// index while playing from another.
		ArrayList<SongRecord> songs = currentMode == 20 ? relatedSongs : currentMode == 3 ? authorSongs : isMainMode(currentMode) ? mainSongs : listSongs;
		int index = currentMode == 20 ? relatedIndex : currentMode == 3 ? authorIndex : isMainMode(currentMode) ? mainIndex : topIndex;
		// An out-of-range index neither records the old song nor changes playingSong.
		if (index >= 0 && index < songs.size()) {
			recordPlayback();
			playingSong = songs.get(index);
			refreshCurrentSong();
		}
	}

	/** Steps to the next song of the current list; the caller plays it. */
	void moveToNextSong() {
		moveIndex(1);
	}

	private void moveIndex(int step) {
		if (currentMode == 20) relatedIndex += step;
		else if (currentMode == 3) authorIndex += step;
		else if (isMainMode(currentMode)) mainIndex += step;
		else topIndex += step;
	}

	/** A song left while it plays goes into the history, as one that stops does (PlaybackStateListener). */
	void recordPlayback() {
		// Nothing runs when the player is missing or not playing; each recorded song gets a new
		// task in historyTask.
		if (playingSong != null && youTubePlayer != null && youTubePlayer.isPlaying()) {
			historyTask = new BackgroundTask(historySaveListener);
			historyTask.execute();
		}
	}

	/** Loads playingSong into the player; a shown Related or Author tab follows the new song. */
	void refreshCurrentSong() {
		// Without a player nothing loads; onInitializationSuccess calls this again once the player
		// exists.
		if (youTubePlayer == null) return;
		youTubePlayer.loadVideo(playingSong.getSongId());
		String tab = tabHost.getCurrentTabTag();
		// While the related list itself is playing (mode 20), the Related tab is not fetched
		// again, because loadRelatedSongs clears relatedSongs, which relatedIndex points into,
		// whenever the id changes; the same holds for Author in mode 3.
		if ("Related".equals(tab) && currentMode != 20) loadRelatedSongs();
		else if ("Author".equals(tab) && currentMode != 3) loadAuthorSongs();
	}

	void setControlsEnabled(boolean enabled) {
		// Attaches this as the click listener again on every call, so the three buttons always
		// reach onClick.
		for (int id : new int[] { R.id.prevBtn, R.id.playBtn, R.id.nextBtn }) {
			findViewById(id).setEnabled(enabled);
			findViewById(id).setOnClickListener(this);
		}
	}

	void updateButtonIcons() {
		// The controls are enabled exactly when a player exists.
		setControlsEnabled(youTubePlayer != null);
		updatePlayIcon();
	}

	void updatePlayIcon() {
		((ImageButton) findViewById(R.id.playBtn)).setImageResource(playerState == MediaManager.STATE_PLAYING
				? R.drawable.ww4ledrw_mjobz8j6pzmkwmj04jnx8hk00lp8b40a : R.drawable.qif8m1j369l27z1fg20hac0xw05htdm1vckl9ruhi);
	}

	void updateSongInfo() {
		((TextView) findViewById(R.id.infoSongTxt)).setText(playingSong == null ? "" : playingSong.getSongTitle() + "  " + formatProgress());
	}

	void appendLog(String text) {
		logBuffer.append(text).append('\n');
	}

	String formatProgress() {
		// Joins the current position and the duration with a slash; youTubePlayer must be set.
		return StringUtils.formatTimeHms(youTubePlayer.getCurrentTimeMillis()) + "/" + StringUtils.formatTimeHms(youTubePlayer.getDurationMillis());
	}

	void animateControls() {
		// The bar is visible while either flag is set and hidden only when both are false.
		controlsBar.setVisibility(controlsEnabled || showingControls ? View.VISIBLE : View.GONE);
	}

	void createAdapters() {
		// Each list type matches its mode: the main list uses mainTabMode, the second list
		// secondTabMode, the author list 3 and the related list 20. Each adapter holds the list
		// object that exists at this moment.
		mainAdapter = new SongListAdapter(this, mainSongs, null, moreClick, mainTabMode);
		topAdapter = new SongListAdapter(this, listSongs, null, moreClick, secondTabMode);
		authorAdapter = new SongListAdapter(this, authorSongs, null, moreClick, 3);
		relatedAdapter = new SongListAdapter(this, relatedSongs, null, moreClick, 20);
	}

	void attachAdapters() {
		// createAdapters must run first, or null adapters are attached.
		relatedListView.setAdapter(relatedAdapter);
		authorListView.setAdapter(authorAdapter);
		mainListView.setAdapter(mainAdapter);
		topListView.setAdapter(topAdapter);
	}

	void addAllTabs() {
		// These tags are the names that refreshCurrentSong and showTabForMode look up; each tab's
		// content is one of the four list views.
		String[] tags = { "Related", "Author", "Favorite", "Most Popular" };
		int[] lists = { R.id.songListViewRelate, R.id.songListViewAuthor, R.id.songListViewFavorite, R.id.songListViewTopYoutube };
		for (int i = 0; i < tags.length; i++) tabHost.addTab(tabHost.newTabSpec(tags[i]).setIndicator(tags[i]).setContent(lists[i]));
	}

	/** The sleep timer's stop pauses the player. */
	void registerStopReceiver() {
		// Any other value, or a missing player, is ignored.
		stopReceiver = new ActionReceiver(value -> {
			if (value.equals("com.vlogshare.vfmusic.broadcast.DATA_YOUTUBE_STOP") && youTubePlayer != null) youTubePlayer.pause();
		});
		// onDestroy unregisters this receiver.
		registerReceiver(stopReceiver, new IntentFilter("com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAYING"));
	}

	/** Main-list modes show the Favorite tab, second-list modes the Most Popular tab. */
	void showTabForMode(int mode) {
		// Example: mode 11 sets secondTabMode to 11, changes topAdapter's type and shows Most
		// Popular; modes 3 and 20 match neither branch and change nothing.
		if (isMainMode(mode)) {
			mainTabMode = mode;
			mainAdapter.setListType(mode);
			tabHost.setCurrentTabByTag("Favorite");
		} else if (mode == 5 || mode == 11 || mode == 13 || mode == 15) {
			secondTabMode = mode;
			topAdapter.setListType(mode);
			topAdapter.notifyDataSetChanged();
			tabHost.setCurrentTabByTag("Most Popular");
		}
	}

	/** The chosen favourites, history or mark-review list becomes the main list and plays. */
	void applySelectedSongs() {
		// Takes a copy, so clearing dialogSongs later for another dialog leaves mainSongs intact.
		mainSongs = new ArrayList<SongRecord>(dialogSongs);
		reloadCurrentList();
		// markedSongsDialog must exist, so this runs only after showDialog.
		markedSongsDialog.dismiss();
		playSongAtIndex();
	}

	/** The chosen dialog list becomes the second list, paged on by its mode, and plays. */
	void applySelectedFilter() {
		// Refilled in place, because topAdapter holds this list object.
		listSongs.clear();
		listSongs.addAll(dialogSongs);
		secondTabType = secondTabMode;
		topAdapter.notifyDataSetChanged();
		// Requires searchResultsDialog, which performSearch creates.
		searchResultsDialog.dismiss();
		playSongAtIndex();
	}

	void loadRelatedSongs() {
		// Only a new song id resets the list, its token and the shared songPageOffset and then
		// fetches the first page; the same id just refreshes the view, so playing a video again
		// keeps its related list.
		if (!playingSong.getSongId().equals(currentRelatedId)) {
			currentRelatedId = playingSong.getSongId();
			relatedSongs.clear();
			relatedPageToken = "";
			songPageOffset = 0;
			fetchSongPage(currentRelatedId, 20, relatedPageToken, currentRelatedId);
		}
		relatedAdapter.notifyDataSetChanged();
	}

	void loadAuthorSongs() {
		// Keyed on the channel id: the author list is fetched again with mode 3 only when the
		// channel changes.
		if (!playingSong.getChannelId().equals(currentAuthor)) {
			currentAuthor = playingSong.getChannelId();
			authorSongs.clear();
			authorPageToken = "";
			// songPageOffset is shared with the related list, so each new fetch starts it again at
			// 0.
			songPageOffset = 0;
			fetchSongPage(currentAuthor, 3, authorPageToken, currentAuthor);
		}
		authorAdapter.notifyDataSetChanged();
	}

	void reloadCurrentList() {
		mainAdapter.setSongs(mainSongs);
		mainAdapter.notifyDataSetChanged();
	}

	/** An empty Most Popular tab loads the most popular videos (mode 13). */
	void updateSecondTab() {
		secondTabType = secondTabMode;
		// Only the Trend mode with an empty list loads; seenIds is cleared first, so the new list
		// starts with no recorded ids.
		if (secondTabMode == 13 && listSongs.isEmpty()) {
			seenIds.clear();
			loadMostPopularPage();
		}
	}

	void loadFavoriteSongs() {
		// Each of these three loaders assigns a new list, which mainAdapter does not see until
		// reloadCurrentList.
		mainSongs = new ArrayList<SongRecord>(database.getFavoriteTracks());
	}

	void loadHistorySongs() {
		mainSongs = new ArrayList<SongRecord>(database.getHistoryTracks());
	}

	void loadReviewedSongs() {
		mainSongs = new ArrayList<SongRecord>(database.getReviewTracks());
	}

	// The page requests come from background tasks too; the requests start on the UI thread.

	/** Top YouTube (mode 11): the most viewed music videos. */
	void loadTopYoutubePage() {
		// Each page request uses listOffset plus its own page token and its own result listener.
		runOnUiThread(() -> ApiManager.fetchMostViewedMusic(activity, listOffset, topYoutubePageToken, new RelatedResultListener(this)));
	}

	/** Trend (mode 13): the most popular videos. */
	void loadMostPopularPage() {
		runOnUiThread(() -> ApiManager.fetchMostPopular(activity, listOffset, mostPopularPageToken, new SecondaryResultListener(this)));
	}

	/** An artist or channel (mode 15): the videos found for its name. */
	void loadArtistPage(String value) {
		// Artist pages use authorPageToken, the same token that loadAuthorSongs resets.
		runOnUiThread(() -> ApiManager.fetchSearchResults(activity, 15, authorPageToken, value, new TopResultListener(this), value, listOffset));
	}

	void fetchSongPage(String query, int mode, String token, String key) {
		// The mode goes to ListLoadListener so the results reach the right list; key travels with
		// the request.
		runOnUiThread(() -> ApiManager.fetchSearchResults(activity, mode, token, query, new ListLoadListener(this, mode), key, songPageOffset));
	}

	void showDialog(String title, int type, ArrayList<SongRecord> songs, View.OnClickListener cleanClick,
			AdapterView.OnItemClickListener rowClick) {
		// Only one SongDialog is open at a time; a new one replaces the old one instead of reusing
		// it.
		if (markedSongsDialog != null) markedSongsDialog.dismiss();
		markedSongsDialog = new SongDialog(title, type, songs, cleanClick, rowClick);
		markedSongsDialog.show();
	}

	void showMessageDialog(FlagCallback callback) {
		DialogHelper.showConfirm(activity, getString(R.string.nmnfawrdplq53882bpc57hpvwslvb5fdlqqq3g70f),
				getString(R.string.ul4f4hep9wcz7xecfcrjg4lr4r3y0qhym9qni2wpo), callback);
	}

	void showConfirmDialog() {
		showMessageDialog(new DeleteConfirmListener(this));
	}

	void showArtistInfo(Song song) {
		DialogHelper.showSongInfo(activity, song);
		DialogHelper.dismissMenu();
	}

	/** The YouTube playlists (type 4) with their row menus and the new-playlist row. */
	void showPlaylists() {
		// The playlists are read from the database again on each call, so rename and create reopen
		// an updated list.
		playlistItems = database.getPlaylistsByType(4);
		DialogHelper.showSongYoutubeList(activity, playlistItems, new PlaylistRowClickListener(this), new PlaylistSelectRowClickListener(this),
				null, new ItemMenuClickListener(this), null, new ItemMenuSecondClickListener(this), new ShowOptionsClickListener(this), false);
	}

	void showRenamePlaylistDialog() {
		DialogHelper.dismissMenu();
		// Renames the playlist in memory, saves it, closes the edit dialog and reopens the
		// playlists.
		DialogHelper.showRenameDialog(activity, playlist.getName(), name -> {
			playlist.setName(name);
			database.updatePlaylist(playlist);
			DialogHelper.dismissPlaylistEdit();
			showPlaylists();
		});
	}

	void showCreatePlaylistDialog() {
		DialogHelper.showPlaylistEdit(activity, new FlagCallbackListener(this), false);
	}

	/** From the playlists dialog (fromPlaylistsDialog) a YouTube playlist, else BaseActivity's flow back to the picker. */
	void onPlaylistNamed(String name, boolean isMusic) {
		if (fromPlaylistsDialog) createPlaylist(name);
		else createPlaylist(name, isMusic);
	}

	void createPlaylist(String name) {
		// The current time in milliseconds becomes the new playlist's id; type 4 makes it one of
		// the YouTube playlists that showPlaylists lists.
		SearchResult result = new SearchResult(String.valueOf(System.currentTimeMillis()), name, 4, 0, 0, "");
		// The toast depends on the insert result; the edit dialog closes and the list reopens
		// either way.
		ToastHelper.showToastByCondition(activity, database.insertPlaylist(result), getString(R.string.create_playlist_success),
				getString(R.string.create_playlist_failure));
		DialogHelper.dismissPlaylistEdit();
		showPlaylists();
	}

	/** Follows the artist selectedChannel. */
	void followSelectedChannel() {
		// Type 0 and the current time are set before the insert, so the stored row carries them.
		selectedChannel.setTypeArtist(0);
		selectedChannel.setDateUpdate(String.valueOf(System.currentTimeMillis()));
		ToastHelper.showToastByCondition(activity, database.insertChannel(selectedChannel), getString(R.string.tm5_vxuxvazluux07z2ii8otk4nz7ucr9eslotp5t),
				getString(R.string.rir7fl6362md95p6ncd5k0633eryph9nus8wx6hxz));
		DialogHelper.dismissMenu();
	}

	void loadFollowed() {
		// Takes a copy of the followed channels and keeps it in a field while the list dialog is
		// open.
		followedChannels = new ArrayList<Song>(database.getChannels());
		DialogHelper.showSongList(activity, followedChannels, new PlaylistEntryClickListener(this), new TagSplitClickListener(this));
	}

	void addPendingSongToFavorites() {
		// currentSong is overwritten with pendingSong before the shared adder runs; the same
		// happens for review below.
		currentSong = pendingSong;
		addSongToFavorites();
	}

	void addPendingSongToReview() {
		currentSong = pendingSong;
		addSongToReview();
	}

	/** The playlist menu's reset-score row: YouTube playlists keep no score. */
	void dismissResetScoreMenu() {
		DialogHelper.dismissMenu();
	}

	/** JukeboxAddSongListener's target: no jukebox view exists. */
	void updateJukebox(String name) {
	}

	/** The favourites, history or mark-review dialog: its clean button over the songs, counted in the title. */
	class SongDialog extends Dialog {
		private final String title;
		private final SongListAdapter adapter;

		SongDialog(String title, int type, ArrayList<SongRecord> songs, View.OnClickListener cleanClick, AdapterView.OnItemClickListener rowClick) {
			super(YoutubePlayerActivity.this);
			this.title = title;
			LinearLayout layout = new LinearLayout(getContext());
			layout.setOrientation(LinearLayout.VERTICAL);
			Button clean = new Button(getContext());
			// The clean button gets one label for type 7, another for type 14 and a third for any
			// other type.
			clean.setText(type == 7 ? R.string.hwg2t43pvuc_nak2k3zyxhfxb9fm4g61q0pflisdb
					: type == 14 ? R.string.g6vluiriy5l4vivblp7wsm8r5eg4y44iehnvieyfo : R.string.vob7chlbtac1ci4rhnz5cya7sxo5pu36_7r11ubff);
			clean.setOnClickListener(cleanClick);
			layout.addView(clean);
			ListView list = new ListView(getContext());
			// Rows use rowClick for taps, and their more button opens the MoreItemClickListener.
			adapter = new SongListAdapter(getContext(), songs, null, new MoreItemClickListener(YoutubePlayerActivity.this), type);
			list.setAdapter(adapter);
			list.setOnItemClickListener(rowClick);
			layout.addView(list);
			setContentView(layout);
			// The title shows the count; for example "History" with 3 songs becomes "History (3)".
			setCount(songs.size());
		}

		void setSongs(ArrayList<SongRecord> songs) {
			// Does not recount; the caller follows with setCount and refreshList.
			adapter.setSongs(songs);
		}

		void refreshList() {
			adapter.notifyDataSetChanged();
		}

		void setCount(int count) {
			setTitle(title + " (" + count + ")");
		}
	}
}
