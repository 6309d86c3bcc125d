/*
 * Shows the stored playlists in a list and wires each user action to a small callback class in
 * this package, which calls back into package-private fields and methods here. onViewCreated
 * builds the adapter, registers an update receiver and starts a BackgroundTask with
 * LoaderCallback, which fills songList and playlists. Every change (create, rename, delete or
 * broadcast) starts a new reload in the same way. Row, play and more clicks set songItem and
 * playbackIndex, which the later dialogs and callbacks read, so a row must be picked before any
 * rename, delete or play action. While the first-scan preference is false, SyncCallback sets it
 * and seeds one playlist from a popular-songs request.
 */
package com.alrozo.videotube.chart;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.callbacks.FlagCallback;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.gui.adapters.SongAdapter;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.a.UpdateReceiver;
import com.alrozo.videotube.http.BackgroundTask;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.ApiManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.PreferencesManager;
import com.alrozo.videotube.dialog.ToastHelper;

import java.util.ArrayList;

public class PlaylistFragment extends BaseFragment implements View.OnClickListener {
	private LinearLayout addPlaylistLayout;
	/**
	 * This is the list object the adapter was built with in onViewCreated; LoaderCallback replaces
	 * this reference and then hands the new list to the adapter through setSongs.
	 */
	ArrayList<SearchResult> playlists = new ArrayList<SearchResult>();
	ListView songListView;
	SongAdapter adapter = null;
	DatabaseManager playlistDatabase = null;
	/**
	 * Every reload shares this callback, so each new BackgroundTask runs the same load and refresh
	 * steps.
	 */
	TaskCallbacks loaderCallback = new LoaderCallback(this);
	/**
	 * Holds only the most recently started reload; earlier tasks are not kept.
	 */
	BackgroundTask reloadTask;
	View emptyView;
	private TextView noResultText;
	private View.OnClickListener noOpClickListener = new PlaylistNoOpClickListener(this);

	private AdapterView.OnItemClickListener openClickListener = new PlaylistOpenClickListener(this);

	private View.OnClickListener rowClickListener = new PlaylistRowClickListener(this);

	/**
	 * DeleteCallback acts on songItem as it stands when the user confirms, not when the dialog
	 * opened.
	 */
	protected FlagCallback deleteCallback = new DeleteCallback(this);
	private View.OnClickListener playClickListener = new PlayClickListener(this);
	private View.OnClickListener moreClickListener = new MoreClickListener(this);

	/**
	 * Set in onViewCreated and unregistered in onDestroy; a receiver left over from an earlier
	 * view is dropped before a new one is registered.
	 */
	private UpdateReceiver updateReceiver;
	private TaskCallbacks syncCallback = new SyncCallback(this);
	private BackgroundTask syncTask;

	/**
	 * Ids come from System.currentTimeMillis(), so two playlists created in the same millisecond
	 * get the same id. isMusic picks type 3, otherwise type 4.
	 */
	void createPlaylist(String title, boolean isMusic) {
		SearchResult playlist = new SearchResult();
		playlist.setId(String.valueOf(System.currentTimeMillis()));
		playlist.setName(title);
		if (isMusic) {
			playlist.setType(3);
		} else {
			playlist.setType(4);
		}
		// Only a result above -1 counts as stored, so the list reloads only then.
		long rowId = playlistDatabase.insertPlaylist(playlist);
		if (rowId > -1) {
			reloadTask = new BackgroundTask(loaderCallback);
			reloadTask.execute();
		}
		// The toast choice depends on rowId in ToastHelper, so this runs whether or not the insert
		// worked.
		ToastHelper.showToastByCondition(activity, rowId, getString(R.string.z8f6jckyh1sm6cd7014buqk8n1wj9xj68251dajqb),
				getString(R.string.j6bce3tzxjfbw59bq3nyc0kmxfn1_ccoj8z90szhn));
		DialogHelper.dismissPlaylistEdit();
		AnalyticsTracker.trackEvent("Playlist Screen", "Create new playlist action", "");
	}
	/**
	 * The name argument is not read, so both the update broadcast and the search callback get a
	 * full reload.
	 */
	final void reloadPlaylists(String name) {
		reloadTask = new BackgroundTask(loaderCallback);
		reloadTask.execute();
	}
	/**
	 * Renames songItem, the playlist picked from the row. An empty name only shows an error toast
	 * and leaves the edit dialog open. Any type other than 4 becomes 3 before the update, so a
	 * type 1 playlist, for example, is stored as type 3.
	 */
	final void saveNamedPlaylist(String name) {
		if (!"".equals(name)) {
			songItem.setName(name);
			if (songItem.getType() != 4) {
				songItem.setType(3);
			}
			long rowId = DatabaseManager.getInstance(activity).updatePlaylist(songItem);
			if (rowId > -1) {
				ToastHelper.showShortToastResource(activity, R.string.epvn0m617kh74xyl940eqw9_2x362q54vta3spf_7);
				reloadTask = new BackgroundTask(loaderCallback);
				reloadTask.execute();
				// The row menu closes only on success; on failure it stays open while the edit
				// dialog still closes.
				DialogHelper.dismissMenu();
			} else {
				ToastHelper.showShortToastResource(activity, R.string.hjuyo1sc59z5lqc_sbzoy0e2h_ux77hi0xxf41k2o);
			}
			DialogHelper.dismissPlaylistEdit();
		} else {
			ToastHelper.showShortToastResource(activity, R.string.d4legu5766lc1ng_vmws41vfvle0qqi05cb03atkr);
		}
	}
	private void showAddPlaylistDialog() {
		// The dialog reports the entered name and music flag to AddPlaylistCallback, which calls
		// createPlaylist.
		DialogHelper.showPlaylistEdit(activity, new AddPlaylistCallback(this), false);
	}
	final void showDeleteDialog() {
		// The confirm dialog's answer reaches DeleteCallback, which deletes the current songItem.
		showConfirmDialog(deleteCallback, getString(R.string.mj_z7p0n0uryi7uz5tta2x4481hf92_1fawhrc3w6), getString(R.string.lu3gn01p5v_ba0w9tgprfspcdet23vt_lqzjkc8k_));
	}
	final void showRenameDialog() {
		DialogHelper.showRenameDialog(activity, songItem.getName(), new NameInputCallback(this));
	}
	/**
	 * The request always asks from offset 0 with an empty query.
	 */
	final void createPlaylistFromSearch() {
		// The new playlist gets a time-based id, a name from resources and type 4;
		// SongSearchCallback stores it only once the request answers.
		SearchResult item = new SearchResult(String.valueOf(System.currentTimeMillis()),
				activity.getString(R.string.x75l2zicp2xyk0bh__qv6hnxbdishz4vcqpix6z6u), 4, 0, 0, "");
		ApiManager.fetchMostPopular(activity, 0, "", new SongSearchCallback(this, item));
	}
	@Override
	public void onClick(View v) {
		// Only the add-playlist row uses this fragment as its click listener; any other id is
		// ignored.
		switch (v.getId()) {
			case R.id.addNewPlaylistLayout:
				showAddPlaylistDialog();
				break;
			default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		layoutInflater = inflater;
		View v = inflater.inflate(R.layout.usfm5l6alqzaei7ujdqsgqpx42jempyovv670gpl8, container, false);
		emptyView = inflater.inflate(R.layout.j_sijjiph8l81d77qlkfqgafv_ldwkitrdoeke2z3, null);
		addPlaylistLayout = (LinearLayout) v.findViewById(R.id.addNewPlaylistLayout);
		addPlaylistLayout.setOnClickListener(this);
		noResultText = (TextView) v.findViewById(R.id.noResultTxt);
		songListView = (ListView) v.findViewById(R.id.songYoutubeListView);
		songListView.setFastScrollEnabled(true);
		// Tapping a row opens its songs; the play, more and row-menu controls get their own
		// listeners through the adapter.
		songListView.setOnItemClickListener(openClickListener);
		return v;
	}

	@Override
	public void onDestroy() {
		// updateReceiver is still null if onViewCreated never ran with an activity, so
		// unregistering is skipped in that case.
		if (activity != null && updateReceiver != null) {
			activity.unregisterReceiver(updateReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsTracker.getInstance(activity);
		AnalyticsTracker.trackScreen("Playlist Screen");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		setUserVisibleHint(true);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The adapter is built over the playlists list and is given the no-op, row-menu and more
		// listeners for its rows.
		adapter = new SongAdapter(activity, playlists, noOpClickListener, rowClickListener, moreClickListener, true);
		songListView.setAdapter(adapter);
		if(activity != null){
			// Drop any earlier registration before registering again
			try {
				// Throws when no earlier view registered one; the exception is swallowed.
				activity.unregisterReceiver(updateReceiver);
			} catch (Exception e) { }
			updateReceiver = new UpdateReceiver(new UpdateReceiverCallback(this));
			// Each broadcast with this action reaches UpdateReceiverCallback, which reloads the
			// list.
			activity.registerReceiver(updateReceiver, new IntentFilter("com.vlogshare.vfmusic.broadcast.ACTION_UPDATE_PLAYLIST_SONG"));
		}
		// This must exist before the load task starts, since onBackground reads playlistDatabase.
		playlistDatabase = new DatabaseManager(activity);
		reloadTask = new BackgroundTask(loaderCallback);
		reloadTask.execute();
		// The sync runs only while the first-scan flag is false; SyncCallback sets it to true, so
		// later views skip the sync and seed no further playlist.
		if(!PreferencesManager.getInstance(activity).isFirstScanMusic()){
			syncTask = new BackgroundTask(syncCallback);
			syncTask.execute();
		}
	}
}
