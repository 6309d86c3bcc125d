/*
 * Serves as the shared base for the app's screens. onCreate locks the screen to portrait, hides
 * the keyboard, starts ads and creates a Facebook UI lifecycle helper; resume, pause, save,
 * destroy and activity-result callbacks are then forwarded to that helper. Subclasses use the
 * helpers here to open screens with push animations, show song, region, share, search and
 * sleep-timer dialogs, store songs, playlists and search history through DatabaseManager, and send
 * playback broadcasts. Much of the state is static and shared by every instance, notably
 * otherApps, currentConfig, searchQuery and the playback fields on BaseFragment and
 * PlaybackFragment. Remote app entries go through loadCachedOtherApps in a fixed order: parse,
 * copy the matching entry's flags into AppConfig, maybe show the update dialog, then filter,
 * because filtering reads the flags set just before.
 */
package com.alrozo.videotube.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.widget.SearchView;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.alrozo.videotube.R;
import com.alrozo.videotube.util.Logger;
import com.alrozo.videotube.util.MemoryManager;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.chart.BaseFragment;
import com.alrozo.videotube.chart.ShareType;
import com.alrozo.videotube.chart.PlaybackFragment;
import com.alrozo.videotube.gui.ResolveInfoAdapter;
import com.alrozo.videotube.gui.SleepTimerDialog;
import com.alrozo.videotube.gui.SuggestionAdapter;
import com.alrozo.videotube.http.BackgroundTask;
import com.alrozo.videotube.model.VideoDetails;
import com.alrozo.videotube.dialog.AdManager;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.ApiManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.MediaManager;
import com.alrozo.videotube.dialog.PreferencesManager;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.callbacks.AddListener;
import com.alrozo.videotube.gui.PlaylistDialog;
import com.alrozo.videotube.gui.SongListDialog;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.model.Category;
import com.alrozo.videotube.model.Channel;
import com.alrozo.videotube.model.DownloadItem;
import com.alrozo.videotube.model.Playlist;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.model.SongDetails;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.model.Tile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("deprecation")
public class BaseActivity extends SherlockFragmentActivity {
	/**
	 * Static, so it holds the simple class name of whichever activity ran onCreate most recently,
	 * and it is empty before that. The static freeMemory logs under it.
	 */
	protected static String logTag = "";
	/**
	 * Self reference that the helpers use as their Context. onCreate assigns it, and onResume
	 * assigns it again if it is still null.
	 */
	protected BaseActivity activity;
	protected com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	protected SearchView searchView;
	/**
	 * Static and shared by all screens. loadCachedOtherApps replaces it with freshly parsed
	 * entries, and filterOtherApps then swaps in a filtered copy.
	 */
	public static ArrayList<VideoDetails> otherApps = new ArrayList<VideoDetails>();
	/**
	 * Holds an empty object until applyRemoteConfig finds the matching entry in otherApps. The
	 * update and promotion dialogs read their messages from it.
	 */
	public static VideoDetails currentConfig = new VideoDetails();
	public static int dayOfYear = 0;
	/**
	 * Set by performSearch. openPlayerActivity passes it to the player screen under the key
	 * "value_query_search".
	 */
	public static String searchQuery = "";
	static String launchLibValue = "0";
	public static String appName = "TopMusicTube";
	static int launchLibType = 5;
	static int launchPlaylistType = 3;
	private static int pendingCount = 0;
	public static boolean isLoading = false;
	public static boolean isPaused = false;
	protected PreferencesManager settings;
	protected ArrayList<SongDetails> songs = new ArrayList<SongDetails>();
	protected int position = 0;
	protected SongDetails selectedSong = new SongDetails();
	protected SongDetails songCopy = new SongDetails();
	/**
	 * Callbacks given to each BackgroundTask that createPlaylist and showAddToPlaylistPicker
	 * start.
	 */
	protected TaskCallbacks addToPlaylistLoader = new SearchCallback(this);
	protected SearchResult playlist = new SearchResult();
	protected Category artist = new Category();
	protected Playlist album = new Playlist();
	protected Tile genre = new Tile();
	/**
	 * A new task is created before every execute call, so this field only points at the latest
	 * run.
	 */
	protected BackgroundTask addToPlaylistTask;
	protected int songSource = 0;
	protected int index = 0;
	protected SongRecord tempSong = new SongRecord();
	protected ArrayList<SearchResult> playlistList = new ArrayList<SearchResult>();
	protected Bundle savedState = null;
	protected ActionBar actionBar;
	protected View titleView;
	protected TextView titleTextView;
	protected boolean isFirstRun = false;
	protected boolean isActive = true;
	private boolean isPending = false;
	private SleepTimerDialog sleepTimerDialog = null;
	protected ArrayList<SongRecord> searchResults = new ArrayList<SongRecord>();
	protected SuggestionAdapter suggestionsAdapter;
	protected SongListDialog searchDialog;
	/**
	 * addSongToReview and addSongToFavorites check this for null. followChannel reads its channel
	 * id directly, so a song must be set before that method is called.
	 */
	protected SongRecord currentSong;
	protected PlaylistDialog songDialog;

	// handle facebook share
	private UiLifecycleHelper facebookHelper;
	/**
	 * Only the Facebook error path and resetPendingAction write this, and both set it back to
	 * NONE.
	 */
	private ShareType pendingAction = ShareType.NONE;
	private Session.StatusCallback sessionCallback = new SessionStatusCallback(this);
	private FacebookDialog.Callback dialogCallback = new ShareCallback(this);
	private View.OnClickListener shareClickListener = new TagClickListener(this);
	protected OnItemClickListener itemClickListener = new AddToPlaylistItemClickListener(this);
	/**
	 * showRegionDialog rebuilds this list, and clearRegionSelection unticks every item in it. Both
	 * work on the list last shown.
	 */
	protected ArrayList<DownloadItem> regions = new ArrayList<DownloadItem>();
	protected View.OnClickListener regionClickListener = new RemoveClickListener(this);
	private View.OnClickListener searchResultMoreClickListener = new MoreClickListener(this);
	private OnItemClickListener searchResultClickListener = new SearchItemClickListener(this);
	AddListener dataListener = new DataAddListener(this);
	protected OnItemClickListener itemListener = new PlaylistSourceItemClickListener(this);

	/**
	 * Saves the current song to the database and shows the result
	 */
	void addSongToReview() {
		// Mark 3 flags the song for this insert, while addSongToFavorites uses 1.
		// insertTrack returns -1 on failure. The menu is dismissed even when there is
		// no current song.
		if (currentSong != null) {
			currentSong.setMarkWatch(3);
			long result = DatabaseManager.getInstance(activity).insertTrack(currentSong);
			if (result != -1) {
				ToastHelper.showShortToastResource(activity, R.string.song_added_success);
			} else {
				ToastHelper.showShortToastResource(activity, R.string.song_added_failure);
			}
		}
		DialogHelper.dismissMenu();
	}

	/**
	 * When a share is pending and the session failed because it was cancelled or not authorized,
	 * shows an error dialog and drops the pending share. A token update clears it through
	 * resetPendingAction instead. Any other state or error does nothing.
	 */
	void handleSessionState(Session session, SessionState state, Exception exception) {
    	if(pendingAction != ShareType.NONE && 
    			(exception instanceof FacebookOperationCanceledException ||
    			exception instanceof FacebookAuthorizationException)) {
    		AlertDialog.Builder builder = new AlertDialog.Builder(this)
    		.setTitle(R.string.facebook_error_title)
    		.setMessage(R.string.facebook_error_message)
    		.setPositiveButton(R.string.facebook_error_button, null);
    		builder.show();
    		// Cleared after the dialog is shown, so the same failure does not raise the dialog a
    		// second time for that share.
    		pendingAction = ShareType.NONE;
    	} else if (state == SessionState.OPENED_TOKEN_UPDATED) {
    		resetPendingAction();
    	}
	}

	/**
	 * A null song or an empty title shows a toast instead. In that case the menu is left open.
	 */
	void showSongProperties(SongRecord song) {
		if (song != null && !"".equals(song.getSongTitle())) {
			showSongDetail(song);
			DialogHelper.dismissMenu();
		} else {
			ToastHelper.showShortToastResource(activity, R.string.song_not_available);
		}
	}

	/**
	 * Shows a dialog listing the given songs under the given title
	 */
	private void showSearchResultsDialog(String title, ArrayList<SongRecord> songs, View.OnClickListener clickListener,
			OnItemClickListener selectListener) {
		// Any previous dialog is dismissed first, so only one picker is open at a time. The
		// clickListener parameter is not used; the shared searchResultMoreClickListener is passed
		// instead.
		if (searchDialog != null)
			searchDialog.dismiss();
		// Passes an empty map as the extra info, and the dialog is given the shared songs list
		// itself, not a copy.
		searchDialog = new SongListDialog(activity, songs, new HashMap<String, String>(), selectListener, searchResultMoreClickListener, title, 5);
		searchDialog.show();
	}

	/**
	 * Shows a list of preset YouTube region codes
	 */
	private void showRegionDialog(View.OnClickListener selectListener) {
		// The rebuilt list is kept in the field so that clearRegionSelection and the selection
		// listener work on the same items the dialog shows.
		regions = buildRegionList();
		DialogHelper.showRegionDialog(activity, getString(R.string.region_dialog_title), regions, selectListener);
	}

	private void showSongDetail(SongRecord song) {
		// Closes any earlier details dialog so only one is on screen at a time.
		if (songDialog != null) songDialog.dismiss();
		songDialog = new PlaylistDialog(activity, song);
		songDialog.show();
	}

	/**
	 * The presented call is handed to facebookHelper, so its result comes back through
	 * onActivityResult to dialogCallback. This needs onCreate to have created the helper first.
	 */
	void shareLinkOnFacebook(String link) {
		FacebookDialog shareDialog = buildFacebookShareDialog(link).build();
        facebookHelper.trackPendingDialogCall(shareDialog.present());
	}

	private FacebookDialog.ShareDialogBuilder buildFacebookShareDialog(String link) {
    	FacebookDialog.ShareDialogBuilder dialogBuilder = new FacebookDialog.ShareDialogBuilder(activity);
    	dialogBuilder.setLink(link);
		return dialogBuilder;
	}

	/**
	 * Runs three rounds of clearing soft references and finalizing through MemoryManager, then
	 * asks the runtime to finalize and collect. The gc calls are only hints to the VM. onPause and
	 * onDestroy both call this.
	 */
	public static void freeMemory() {
		Logger.logDebug(logTag, "freeMem");
		MemoryManager manager = MemoryManager.getInstance();
		manager.gcSoftReferences();
		manager.runFinalizationSync();
		manager.gcSoftReferences();
		manager.runFinalizationSync();
		manager.gcSoftReferences();
		manager.runFinalizationSync();
		Runtime.getRuntime().runFinalization();
		Runtime.getRuntime().gc();
		Runtime.getRuntime().gc();
		System.gc();
	}

	private void resetPendingAction() {
    	// The old value is saved before the field is cleared, so the switch can still act on the
    	// action that was pending.
    	ShareType previouslyPendingAction = pendingAction;
    	pendingAction = ShareType.NONE;
    	switch (previouslyPendingAction) {
    	default: break;
		}
	}

	/**
	 * Same flow as addSongToReview, but the song is stored with mark 1.
	 */
	void addSongToFavorites() {
		if (currentSong != null) {
			currentSong.setMarkWatch(1);
			long result = DatabaseManager.getInstance(activity).insertTrack(currentSong);
			if (result != -1) {
				ToastHelper.showShortToastResource(activity, R.string.song_saved_success);
			} else {
				ToastHelper.showShortToastResource(activity, R.string.song_saved_failure);
			}
		}
		DialogHelper.dismissMenu();
	}

	/**
	 * The receiving screen reads these keys. For example, buildArgsBundle(3, "Rock", "12", 0)
	 * yields type_lib=3, value_name_lib="Rock", value_lib_selected="12" and order_song_playing=0.
	 */
	protected Bundle buildArgsBundle(int finalLibType, String finalLibName, String finalLibValue, int finalSelectedPosition) {
		Bundle args = new Bundle();
		args.putInt("type_lib", finalLibType);
		args.putString("value_lib_selected", finalLibValue);
		args.putString("value_name_lib", finalLibName);
		args.putInt("order_song_playing", finalSelectedPosition);
		return args;
	}

	/**
	 * Replaces the default title with the inflated custom view and copies the current title into
	 * it. updateTitle depends on titleTextView, so this must run before it.
	 */
	protected void setupActionBar() {
		actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		titleView = LayoutInflater.from(this).inflate(R.layout.actionbar_title, null);
		titleTextView = (TextView) titleView.findViewById(R.id.titleTextView);
		titleTextView.setText(actionBar.getTitle());
		// The selected state lets the text scroll if the layout sets marquee ellipsizing.
		titleTextView.setSelected(true);
		actionBar.setCustomView(titleView);
	}

	/**
	 * Writes only static fields, so the change is seen by every fragment and screen that reads
	 * them.
	 */
	protected void setPlaybackState(int finalLibType, String finalLibName, String finalLibValue, int finalSelectedPosition, int finalContextMenu) {
		BaseFragment.libType = finalLibType;
		BaseFragment.selectedLibValue = finalLibValue;
		BaseFragment.orderSongPlaying = finalSelectedPosition;
		BaseFragment.selectedLibName = finalLibName;
		BaseFragment.playlistType = finalContextMenu;
		PlaybackFragment.queueIndex = BaseFragment.orderSongPlaying;
		// currentTrack changes only when the index falls inside the queue. For example, with 3
		// tracks and position 5, queueIndex becomes 5 but currentTrack keeps its old value.
		if (PlaybackFragment.queueIndex < PlaybackFragment.trackList.size()) {
			PlaybackFragment.currentTrack = PlaybackFragment.trackList.get(PlaybackFragment.queueIndex);
		}
	}

	/**
	 * Pairs the push animations with the pop animations that finish uses.
	 */
	public void startActivityWithAnimation(Context context, Class<?> cls) {
		startActivity(new Intent(context, cls));
		overridePendingTransition(R.anim.push_in, R.anim.push_out);
	}

	public void startActivityWithExtras(Context context, Class<?> cls, Bundle args) {
		Intent intent = new Intent(context, cls);
		intent.putExtras(args);
		startActivity(intent);
		overridePendingTransition(R.anim.push_in, R.anim.push_out);
	}

	protected void showRegionSelector(View.OnClickListener selectListener) {
		showRegionDialog(selectListener);
	}

	/**
	 * Works depth-first. It detaches each background drawable's callback so the drawable no longer
	 * points back at its view, and then empties each group after its children have been handled.
	 */
	protected void recycleViewTree(View view) {
		Drawable bg = view.getBackground();
		if (bg != null) {
			bg.setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				recycleViewTree(((ViewGroup) view).getChildAt(i));
			}
			// AdapterView throws UnsupportedOperationException from removeAllViews, so its
			// children are left in place.
			if (!(view instanceof AdapterView)) ((ViewGroup) view).removeAllViews();
		}
	}

	protected void updateTitle(String newTitle) {
		// Also stores the title in the static appName, where every screen can read it.
		appName = newTitle;
		titleTextView.setText(newTitle);
	}

	protected void showShareChooser(String shareText, String apkName) {
		showShareDialog(shareText, apkName);
	}

	protected void createPlaylist(String playlistName, boolean share) {
		SearchResult result = new SearchResult();
		// The current time in milliseconds becomes the playlist id. A shared playlist gets type 3
		// and any other gets type 4.
		result.setId(String.valueOf(System.currentTimeMillis()));
		result.setName(playlistName);
		if (share) {
			result.setType(3);
		} else {
			result.setType(4);
		}
		long id = DatabaseManager.getInstance(activity).insertPlaylist(result);
		// insertPlaylist signals failure with -1. Any other id starts a new add-to-playlist task,
		// and the same id picks the success or failure toast below.
		if (id > -1) {
			addToPlaylistTask = new BackgroundTask(addToPlaylistLoader);
			addToPlaylistTask.execute();
		}

		// show error or success message toast base on status
		ToastHelper.showToastByCondition(
				activity,
				id,
				getString(R.string.create_playlist_success),
				getString(R.string.create_playlist_failure));

		DialogHelper.dismissPlaylistEdit();
		AnalyticsTracker.trackEvent("Detail Screen", "Create new playlist action", "");
	}

	/**
	 * Clears the shared queue and refills it with values in the same order. otherInfos is not
	 * read.
	 */
	protected void loadSongQueue(ArrayList<SongRecord> values, HashMap<String, String> otherInfos) {
		PlaybackFragment.trackList.clear();
		for (SongRecord track : values) {
			PlaybackFragment.trackList.add(track);
		}
	}

	public long insertSearchHistory(String query) {
		// The history row keeps the query, the current time in milliseconds as a string, and 0.
		// The insert's result is returned as is.
		Channel channel = new Channel(query, String.valueOf(System.currentTimeMillis()), 0);
		long result = DatabaseManager.getInstance(activity).insertHistory(channel);
		return result;
	}

	protected void showAddToPlaylistPicker() {
		addToPlaylistTask = new BackgroundTask(addToPlaylistLoader);
		addToPlaylistTask.execute();
	}

	/**
	 * The position field, not a parameter, sets order_song_playing. The player type and the
	 * current searchQuery are added on top of the shared args.
	 */
	protected void openPlayerActivity(int finalLibType, String finalLibName, String finalLibValue, int finalPlayerType) {
		DialogHelper.dismissMenu(); // dismiss any menu that's showing
		Bundle args = buildArgsBundle(finalLibType, finalLibName, finalLibValue, position);
		args.putInt("type_playlist", finalPlayerType);
		args.putString("value_query_search", searchQuery);
		startActivityWithExtras(activity, YoutubePlayerActivity.class, args);
	}

	protected void showShareDialog(String title, String apkName) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Lists every activity that can take a plain-text ACTION_SEND. A tap goes to
		// ShareTargetClickListener together with the adapter and apkName.
		List<ResolveInfo> apps = activity.getPackageManager().queryIntentActivities(intent, 0);
		ResolveInfoAdapter adapter = new ResolveInfoAdapter(activity, R.layout.share_app_item, apps.toArray());
		ShareTargetClickListener selectListener = new ShareTargetClickListener(this, adapter, apkName);
		builder.setAdapter(adapter, selectListener);

		AlertDialog alert = builder.create();
		ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
		// An alpha of 190 out of 255 makes the white background about 75% opaque.
		colorDrawable.setAlpha(190);
		alert.getWindow().setBackgroundDrawable(colorDrawable);
		alert.show();
	}

	protected void showSongCopyDetails() {
		DialogHelper.dismissMenu();
		DialogHelper.showSongDetails(activity, songCopy);
	}

	/**
	 * Builds a new cursor and adapter on each call. For example, history matches "rock" and "rap"
	 * become the rows (0, rock) and (1, rap). searchView must already be set, since it is used
	 * without a check.
	 */
	public void updateSearchSuggestions(String newFilter) {
		ArrayList<Channel> results = (ArrayList<Channel>) DatabaseManager.getInstance(activity)
				.getHistoryByKey(newFilter);
		MatrixCursor cursor = new MatrixCursor(SuggestionAdapter.columns);
		for (int index = 0; index < results.size(); index++) {
			String[] temp = new String[2];
			temp[0] = String.valueOf(index);
			temp[1] = results.get(index).getKeyword();
			cursor.addRow(temp);
		}
		suggestionsAdapter = new SuggestionAdapter(getSupportActionBar().getThemedContext(), cursor);
		searchView.setSuggestionsAdapter(suggestionsAdapter);
	}

	protected void broadcastPlaylistUpdate() {
		Intent intent = new Intent("com.vlogshare.vfmusic.broadcast.ACTION_UPDATE_PLAYLIST_SONG");
		activity.sendBroadcast(intent);
	}

	protected void broadcastPlayingStatus(String status) {
		if (PlaybackFragment.currentTrack != null) {
			// Nothing is sent when there is no current track or its song id is empty.
			if (PlaybackFragment.currentTrack.getSongId().length() > 0) {
				Intent intent = new Intent("com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAYING");
				intent.putExtra("com.itub.musicyoutube.broadcast.VALUE_STATUS_YOUTUBE_PLAYING", status);
				activity.sendBroadcast(intent);
			}
		}
	}

	protected void broadcastFavoriteUpdate() {
		Intent intent = new Intent("com.playtubemusic.playeryoutube.broadcast.ACTION_UPDATE_FAVORITE_YOUTUBE");
		activity.sendBroadcast(intent);
	}

	protected void broadcastPlayingStatusUi(String status) {
		Intent intent = new Intent("com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAYING_UI");
		intent.putExtra("com.itub.musicyoutube.broadcast.VALUE_STATUS_YOUTUBE_PLAYING_UI", status);
		activity.sendBroadcast(intent);
	}

	/**
	 * Rebuilds the song and playlist tables from the device scan. Saved data from the old rows is
	 * merged into the scanned songs before the old rows are deleted, so this order must be kept.
	 */
	protected void syncLocalPlaylists() {
		MediaManager service = new MediaManager(activity);
		ArrayList<SongDetails> localSongs = service.scanDeviceSongs(activity);
		ArrayList<SongDetails> savedSongs = (ArrayList<SongDetails>) DatabaseManager.getInstance(activity).getAllVideos();

		for (SongDetails song : localSongs) {
			// first check if there's a mapping in the saved songs (matching id)
			for (SongDetails mapping : savedSongs) {
				// same id: keep the stored album art, point and like level
				if (song.getSongId().equals(mapping.getSongId())) {
					song.setAlbumArt(mapping.getAlbumArt());
					song.setPoint(mapping.getPoint());
					song.setLevelLike(mapping.getLevelLike());
					break;
				}
			}
		}

		// Every stored video is deleted and replaced by the merged scan results.
		DatabaseManager.getInstance(activity).deleteAllVideos();
		DatabaseManager.getInstance(activity).insertVideos(localSongs);
		// Playlist types 1, 2 and 0 are deleted before the device playlists are inserted again.
		resetPlaylistTables();
		List<SearchResult> searchResults = MediaManager.getAllPlaylists(activity);
		savedSongs = (ArrayList<SongDetails>) DatabaseManager.getInstance(activity).getFavoriteVideos();

		// Adds up the durations of the favorite songs. The total is passed to the favorites
		// playlist built below.
		int rank = 0;
		for (SongDetails song : savedSongs) {
			rank = rank + song.getDuration();
		}

		// The favorites playlist is added to the device list, so it is inserted with the others.
		// Its id is the current time in milliseconds, which keeps it numeric.
		SearchResult videos = new SearchResult(String.valueOf(System.currentTimeMillis()),
				getString(R.string.favorites_playlist_name), 0, savedSongs.size(), rank, "");
		searchResults.add(videos);

		DatabaseManager.getInstance(activity).insertPlaylists(searchResults);
		for (SearchResult result : searchResults) {
			Logger.logInfo(logTag, "START INSERT SONGS TO PLAYLIST:" + result.getName());
			// Long.parseLong needs every playlist id to be a numeric string, or this throws
			// NumberFormatException.
			ArrayList<SongDetails> songs = service.getPlaylistSongs(activity, Long.parseLong(result.getId()), result.getType());
			DatabaseManager.getInstance(activity).insertVideosIntoPlaylist(songs, result);
		}
		DatabaseManager.getInstance(activity).insertVideosIntoPlaylist(savedSongs, videos);
		// Records that the first scan has run, then tells listeners that the playlists changed.
		PreferencesManager.getInstance(activity).setFirstScanMusic(true);
		broadcastPlaylistUpdate();
	}

	/**
	 * Does a case-insensitive linear search of the supported codes. region must be non-null.
	 */
	protected boolean isRegionSupported(String region) {
		boolean result = false;
		String[] supported = activity.getResources().getStringArray(R.array.region_code_youtube_support);
		for (int i = 0; i < supported.length; i++) {
			if (region.equalsIgnoreCase(supported[i])) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.pop_in, R.anim.pop_out);
	}

	/**
	 * Only playlist types 0, 1 and 2 are removed. The types 3 and 4 that createPlaylist uses stay.
	 */
	protected void resetPlaylistTables() {
		DatabaseManager.getInstance(activity).deletePlaylistsByType(1);
		DatabaseManager.getInstance(activity).deletePlaylistsByType(2);
		DatabaseManager.getInstance(activity).deletePlaylistsByType(0);
	}
	
	/**
	 * The shared results list is cleared and handed to the dialog before the query is saved to
	 * history.
	 */
	public void performSearch(String query) {
		searchQuery = query;
		searchResults.clear();
		showSearchResultsDialog(query, searchResults, null, searchResultClickListener);
		insertSearchHistory(query);
	}
	
	protected ArrayList<DownloadItem> buildRegionList() {
		ArrayList<DownloadItem> result = new ArrayList<DownloadItem>();
		String[] regionsName = getResources().getStringArray(R.array.region_name_youtube_support);
		String[] regionsCode = getResources().getStringArray(R.array.region_code_youtube_support);
		String[] regionsFlag = getResources().getStringArray(R.array.region_flag_youtube_support);
		// The three resource arrays are parallel. If their lengths differ, an empty list is
		// returned.
		if (regionsName.length == regionsCode.length && regionsFlag.length == regionsCode.length) {
			result.clear();
			String code = PreferencesManager.getInstance(activity).getYoutubeRegion().getCode();
			for (int index = 0; index < regionsName.length; index++) {
				DownloadItem item = new DownloadItem();
				item.setName(regionsName[index]);
				item.setCode(regionsCode[index]);
				item.setFlag(regionsFlag[index]);
				// Marks the stored region with an exact, case-sensitive match, unlike the
				// case-insensitive check in isRegionSupported.
				if (regionsCode[index].equals(code)) {
					item.setSelected(true);
				} else {
					item.setSelected(false);
				}
				result.add(item);
			}
		}
		return result;
	}

	/**
	 * A device with no handler for the market URI gets a toast instead of a crash.
	 */
	protected void openInMarket(String packageName) {
		Uri appUri = Uri.parse("market://details?id=" + packageName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, appUri);
		try {
			activity.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			ToastHelper.showShortToastResource(activity, R.string.market_not_found);
		}
	}

	protected void clearRegionSelection() {
		for (DownloadItem item : regions) {
			item.setSelected(false);
		}
	}

	protected void openInMarketApp(String packageName) {
		Uri appUri = Uri.parse("market://details?id=" + packageName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, appUri);
		try {
			activity.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			ToastHelper.showShortToastResource(activity, R.string.market_not_found);
		}
	}

	/**
	 * Closes any earlier timer dialog so that only one stays open.
	 */
	protected void showSleepTimer() {
		if (sleepTimerDialog != null) {
			sleepTimerDialog.dismiss();
		}
		sleepTimerDialog = new SleepTimerDialog(activity);
		sleepTimerDialog.show();
	}

	/**
	 * Opens the URL in whatever app handles ACTION_VIEW. There is no catch here, unlike the market
	 * helpers.
	 */
	protected void openUrl(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
		overridePendingTransition(R.anim.push_in, R.anim.push_out);
	}

	protected void followChannel() {
		String path = currentSong.getChannelId();
		// DownloadSaveListener receives the fetched channel. The menu is dismissed right away,
		// without waiting for the fetch.
		ApiManager.fetchChannel(activity, new DownloadSaveListener(this), path);
		DialogHelper.dismissMenu();
	}

	protected void sendFeedbackEmail() {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type limits the chooser to apps that handle email. If none can handle
		// it, a toast is shown.
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {
			getString(R.string.feedback_email)
		});
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));
		emailIntent.putExtra(Intent.EXTRA_TEXT, "");
		try {
			startActivity(Intent.createChooser(emailIntent, "Send mail"));
		} catch (ActivityNotFoundException ex) {
			ToastHelper.showShortToastResource(activity, R.string.email_client_not_found);
		}
	}

	protected void openAppInMarket() {
		String packageName = getString(R.string.app_package_name);
		Uri appUri = Uri.parse("market://details?id=" + packageName);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, appUri);
		try {
			activity.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			ToastHelper.showShortToastResource(activity, R.string.market_not_found);
		}
	}

	protected void fetchOtherApps() {
		// The fetch result goes to a LoadDataListener bound to this activity.
		ApiManager.fetchOtherApps(activity, new LoadDataListener(this));
	}

	protected void loadCachedOtherApps() {
		// Parses the server data cached in preferences. The three calls after it depend on this
		// order, because filtering reads the flags that applyRemoteConfig sets.
		otherApps = JsonParser.parseOtherApps(PreferencesManager.getInstance(activity).getQueryServer());
		applyRemoteConfig();
		showUpdateDialog();
		filterOtherApps();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Facebook share results come back here, so they must be forwarded for dialogCallback to
		// run.
		facebookHelper.onActivityResult(requestCode, resultCode, data, dialogCallback);
	}

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// activity and settings are assigned before anything else that uses them. facebookHelper
		// must exist before any later lifecycle callback forwards to it.
		activity = this;
		settings = PreferencesManager.getInstance(activity);
		logTag = activity.getClass().getSimpleName();
		// hide soft keyboard
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		ActivityUtils.init();
		AdManager.getInstance(activity).initAds();
		facebookHelper = new UiLifecycleHelper(this, sessionCallback);
		facebookHelper.onCreate(savedState);
		Display display = getWindowManager().getDefaultDisplay();
		display.getWidth();
		display.getHeight();
	}

	@Override
	protected void onDestroy() {
		// Detaches drawables and empties the content tree before super.onDestroy, then frees
		// memory and tears down the Facebook helper.
		recycleViewTree(getWindow().getDecorView().findViewById(android.R.id.content));
		freeMemory();
		facebookHelper.onDestroy();
		super.onDestroy();
	}

	@Override 
	protected void onPause() {
		// Tries to reclaim memory each time the screen goes to the background.
		freeMemory();
		super.onPause();
		facebookHelper.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedState) {
		super.onRestoreInstanceState(savedState);
	}

	@Override
	protected void onResume() {
		// Restores the self reference if it was lost before the screen resumes.
		if (activity == null) {
			activity = this;
		}
		super.onResume();
		facebookHelper.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle savedState) {
		super.onSaveInstanceState(savedState);
		// Lets the helper keep its pending Facebook state across recreation.
		facebookHelper.onSaveInstanceState(savedState);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Uses the first entry whose app id matches the literal below and ignores any later match.
	 * Each 0/1 flag maps 1 to true and every other value to false.
	 */
	protected void applyRemoteConfig() {
		if (otherApps.size() > 0) {
			for (int i = 0; i < otherApps.size(); i++) {
				if (otherApps.get(i).getAppId().equalsIgnoreCase("a51")) {
					currentConfig = otherApps.get(i);
					if (currentConfig.getAdsFull() == 1) {
						AppConfig.adsEnabled = true;
					} else {
						AppConfig.adsEnabled = false;
					}
					if (currentConfig.getAdsBanner() == 1) {
						AppConfig.bannerAdsEnabled = true;
					} else {
						AppConfig.bannerAdsEnabled = false;
					}
					if (currentConfig.getAdsFirst() == 1) {
						AppConfig.showAdOnStart = true;
					} else {
						AppConfig.showAdOnStart = false;
					}
					if (currentConfig.getAlbum() == 1) {
						AppConfig.albumEnabled = true;
					} else {
						AppConfig.albumEnabled = false;
					}
					if (currentConfig.getAdsLocal() == 1) {
						AppConfig.launchAdsEnabled = true;
					} else {
						AppConfig.launchAdsEnabled = false;
					}
					// Copied as is, and filterOtherApps reads it later. A 0 from the config still
					// replaces it, unlike the count fields below.
					AppConfig.filterMode = currentConfig.getAdsRelated();
					// Counts and times replace the current AppConfig values only when positive.
					// For example, timeAds 0 keeps the previous adTime.
					if (currentConfig.getTimeAds() > 0) {
						AppConfig.adTime = currentConfig.getTimeAds();
					}
					if (currentConfig.getNumberAds() > 0) {
						AppConfig.adCount = currentConfig.getNumberAds();
					}
					if (currentConfig.getNumberAdsLocal() > 0) {
						AppConfig.showLimit = currentConfig.getNumberAdsLocal();
					}
					if (currentConfig.getNumberDayInstall() > 0) {
						AppConfig.numberDayInstall = currentConfig.getNumberDayInstall();
					}
					if (currentConfig.getForceUpdate() == 1) {
						AppConfig.forceUpdateEnabled = true;
					} else {
						AppConfig.forceUpdateEnabled = false;
					}
					// An empty version leaves updateAvailable untouched. Otherwise an update is
					// flagged whenever the string differs, ignoring case, from this package's
					// versionName. If the package lookup throws, the comparison falls back to
					// "1.0".
					if (currentConfig.getVersion().length() > 0) {
						String versionName = "1.0";
						try {
							PackageInfo packageInfo = activity.getPackageManager()
									.getPackageInfo(this.getPackageName(), 0);
							versionName = packageInfo.versionName;
						} catch (Exception e) {}
						if (!currentConfig.getVersion().equalsIgnoreCase(versionName)) {
							AppConfig.updateAvailable = true;
						} else {
							AppConfig.updateAvailable = false;
						}
					}
					if (currentConfig.getAlert() == 1) {
						AppConfig.alertEnabled = true;
					} else {
						AppConfig.alertEnabled = false;
					}
					// An empty link or message keeps the previous value.
					if (currentConfig.getLinkAlert().length() > 0) {
						AppConfig.alertLink = currentConfig.getLinkAlert();
					} 
					if (currentConfig.getAlertMessage().length() > 0) {
						AppConfig.alertMessage = currentConfig.getAlertMessage();
					}
					// Copied directly, even when it is zero.
					AppConfig.clickCount = currentConfig.getClickCount();
					break;
				}
			}
		}
	}

	/**
	 * When forceUpdateEnabled is false, the dialog is shown in its simple form.
	 */
	protected void showUpdateDialog() {
		if (AppConfig.updateAvailable) {
			boolean simple = false;
			if (!AppConfig.forceUpdateEnabled) {
				simple = true;
			}
			// The message comes from the selected config entry. The simple flag is true whenever
			// forceUpdateEnabled is false.
			DialogHelper.showConfirmOptional(
					activity, 
					activity.getString(R.string.update_dialog_title), 
					currentConfig.getMessageUpdate(), 
					simple,
					new UpdateAppClickListener(this));
		}
	}

	protected void showAdDialog() {
		// Shows the promotion dialog only when the config turned alerts on. Its message is the
		// config's alert message.
		if (AppConfig.alertEnabled) {
			DialogHelper.showConfirmPositive(
					activity, 
					activity.getString(R.string.promotion_dialog_title), 
					currentConfig.getAlertMessage(), 
					true,
					new OptionClickListener(this));
		}
	}

	/**
	 * Runs after applyRemoteConfig, which sets filterMode and albumEnabled. It replaces the
	 * static otherApps list, so everything that reads BaseActivity.otherApps sees the filtered
	 * result afterwards.
	 */
	protected void filterOtherApps() {
		// When albumEnabled is false, mode 1 is forced no matter what filterMode the config
		// set.
		if (!AppConfig.albumEnabled) {
			AppConfig.filterMode = 1;
		}
		if (AppConfig.filterMode == 1) {
			// keep entries with the same language, except the config entry's category
			ArrayList<VideoDetails> filtered = new ArrayList<VideoDetails>();
			for (VideoDetails details : otherApps) {
				// Matches entries by developer id, ignoring case, and leaves out the config entry
				// itself.
				if (details.getDeveloperId().equalsIgnoreCase(currentConfig.getDeveloperId())) {
					if (!details.getAppId().equalsIgnoreCase(currentConfig.getAppId())) {
						filtered.add(details);
					}
				}
			}
			otherApps = filtered;
		} else if (AppConfig.filterMode == 2) {
			// keep entries whose category is in the ';'-separated list
			String[] categories = currentConfig.getRelatedAppIds().split(";");
			HashMap<String, String> mappings = new HashMap<String, String>();
			for (int index = 0; index < categories.length; index++) {
				String category = categories[index];
				mappings.put(category, category);
			}
			ArrayList<VideoDetails> filtered = new ArrayList<VideoDetails>();
			for (VideoDetails details : otherApps) {
				if (mappings.containsKey(details.getAppId())) {
					if (!details.getAppId().equalsIgnoreCase(currentConfig.getAppId())) {
						filtered.add(details);
					}
				}
			}
			otherApps = filtered;
		}
	}
}
