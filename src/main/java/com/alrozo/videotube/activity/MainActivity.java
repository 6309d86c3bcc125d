/*
 * Builds the navigation drawer from the parallel ITEMS and TITLES arrays, one MenuEntry per
 * position, and selectItem turns a drawer position into a content fragment or a one-off action.
 * Four broadcast receivers are registered in onCreate and unregistered in onDestroy; they pass
 * full-screen, following and favourite changes to their callbacks. On a fresh start onCreate
 * places the player and playback fragments and opens position 1; after a restore it leaves the
 * restored fragments in place. Drawer clicks reach handler as message 3, which carries the
 * position.
 */
package com.alrozo.videotube.activity;

import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;
import com.alrozo.videotube.R;
import com.alrozo.videotube.a.UpdateReceiver;
import com.alrozo.videotube.chart.PlaybackFragment;
import com.alrozo.videotube.chart.PlaylistFragment;
import com.alrozo.videotube.chart.SongListFragment;
import com.alrozo.videotube.chart.TopChartFragment;
import com.alrozo.videotube.chart.YoutubePlayerFragment;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.gui.menu.MenuAdapter;
import com.alrozo.videotube.gui.menu.MenuEntry;
import com.alrozo.videotube.gui.menu.EntryItem;
import com.alrozo.videotube.gui.menu.SectionItem;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.receiver.ActionReceiver;
import com.alrozo.videotube.util.StringUtils;

import java.util.ArrayList;

/**
 * The launcher: a drawer of the app's screens over the content frame, with the in-app player
 * below it and the search in the action bar.
 */
public class MainActivity extends BaseActivity {
	/** Drawer rows in order: 0 a section header, 1 the playlists, a song-list or chart type, or an action below 0. */
	private static final int[] ITEMS = {0, 15, 16, 17, 19, 18, 0, 7, 12, 14, 1, 0, 11, 13, 0, -1, -2, -3, -4, -5, -6};
	/**
	 * Parallel to ITEMS: the same position gives a row's kind and its title, so both arrays must
	 * keep the same length (21) and the same order.
	 */
	private static final int[] TITLES = {R.string.menu_charts, R.string.menu_top_channels, R.string.menu_top_subscribed,
			R.string.menu_trending, R.string.menu_trending_subscribed, R.string.menu_followed, R.string.menu_my_music,
			R.string.menu_favorites, R.string.menu_mark_review, R.string.menu_history, R.string.menu_playlists,
			R.string.menu_youtube, R.string.menu_top_youtube, R.string.menu_most_popular, R.string.menu_more,
			R.string.menu_more_apps, R.string.menu_settings, R.string.menu_sleep_timer, R.string.menu_scan,
			R.string.menu_rate, R.string.menu_feedback};
	static String notificationInfo = "";
	CharSequence drawerTitle;
	DrawerLayout drawerLayout;
	ListView drawerList;
	MainDrawerToggle drawerToggle;
	MenuAdapter menuAdapter;
	/**
	 * Position of the last opened screen; it starts at 1, the first chart row, and changes only
	 * when selectItem builds a fragment.
	 */
	int currentPosition = 1;
	final MainHandler handler = new MainHandler(this);
	TaskCallbacks syncTaskListener = new SyncTaskListener(this);
	/**
	 * The receivers are fields so that onDestroy unregisters the same instances that onCreate
	 * registered.
	 */
	private final ActionReceiver fullScreenReceiver = new ActionReceiver(new NonNullResultCallback(this));
	private final UpdateReceiver followingReceiver = new UpdateReceiver(new ResultForwardCallback(this));
	private final UpdateReceiver notifyReceiver = new UpdateReceiver(new NotifyResultCallback(this));
	private final UpdateReceiver favoriteReceiver = new UpdateReceiver(new SaveResultCallback(this));

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		setContentView(R.layout.activity_main);
		setupActionBar();
		drawerTitle = getTitle();
		ArrayList<MenuEntry> items = new ArrayList<MenuEntry>();
		// A 0 in ITEMS becomes a SectionItem header and any other value an EntryItem with the
		// drawer icon; for example position 6 (value 0) gives the my-music header, and position 7
		// (value 7) gives its favourites entry.
		for (int i = 0; i < ITEMS.length; i++) {
			String title = getString(TITLES[i]);
			items.add(ITEMS[i] == 0 ? new SectionItem(title) : new EntryItem(title, R.drawable.ic_drawer));
		}
		menuAdapter = new MenuAdapter(this, items);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		drawerList.setAdapter(menuAdapter);
		drawerList.setOnItemClickListener(new MainItemClickListener(this));
		drawerToggle = new MainDrawerToggle(this, this, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open,
				R.string.drawer_close);
		drawerLayout.setDrawerListener(drawerToggle);
		registerReceiver(fullScreenReceiver, new IntentFilter("com.playtubemusic.playeryoutube.broadcast.ACTION_FULL_SCREEN"));
		// followingReceiver and notifyReceiver are registered for the same action, so one
		// broadcast reaches both of their callbacks.
		registerReceiver(followingReceiver, new IntentFilter("com.playtubemusic.playeryoutube.broadcast.ACTION_UPDATE_FOLLOWING"));
		registerReceiver(notifyReceiver, new IntentFilter("com.playtubemusic.playeryoutube.broadcast.ACTION_UPDATE_FOLLOWING"));
		registerReceiver(favoriteReceiver, new IntentFilter("com.playtubemusic.playeryoutube.broadcast.ACTION_UPDATE_FAVORITE_YOUTUBE"));
		// Only on a first creation; after a restore the fragment manager brings back the fragments
		// it saved, so they are not replaced again.
		if (savedState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.player_frame, new YoutubePlayerFragment())
					.replace(R.id.playback_frame, new PlaybackFragment()).commit();
			selectItem(currentPosition);
		}
		// The other-apps list is fetched again when StringUtils reports a changed day; otherwise
		// the cached list is loaded.
		if (StringUtils.hasDayChanged(this)) {
			fetchOtherApps();
		} else {
			loadCachedOtherApps();
		}
		// The region prompt appears while the settings flag isFirstDisplayTop100 is false; each of
		// its three buttons gets its own listener.
		if (!settings.isFirstDisplayTop100()) {
			DialogHelper.showThreeButtonDialog(this, getString(R.string.region_prompt_title),
					getString(R.string.region_prompt_message), false, getString(R.string.region_choose),
					getString(R.string.region_keep), new RegionChoiceListener(this), new ConfirmResetDialogListener(this),
					new ResetDialogListener(this));
		}
	}

	@Override
	protected void onPostCreate(Bundle savedState) {
		super.onPostCreate(savedState);
		// Runs after onCreate has finished, so the toggle's indicator follows the drawer state
		// that exists by then.
		drawerToggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		drawerToggle.onConfigurationChanged(config);
	}

	@Override
	protected void onDestroy() {
		// All four receivers are unregistered before super.onDestroy, matching the four
		// registrations in onCreate.
		unregisterReceiver(fullScreenReceiver);
		unregisterReceiver(followingReceiver);
		unregisterReceiver(notifyReceiver);
		unregisterReceiver(favoriteReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		searchView = new SearchView(getSupportActionBar().getThemedContext());
		searchView.setOnQueryTextListener(new QueryTextListener(this));
		searchView.setOnSuggestionListener(new SuggestionClickListener(this));
		menu.add(R.string.search).setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button toggles the drawer instead of navigating up.
		if (item.getItemId() == android.R.id.home) {
			if (drawerLayout.isDrawerOpen(drawerList)) {
				drawerLayout.closeDrawer(drawerList);
			} else {
				drawerLayout.openDrawer(drawerList);
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open drawer, then pops the fragment back stack, and asks before
		// exiting only when both are empty.
		if (drawerLayout.isDrawerOpen(drawerList)) {
			drawerLayout.closeDrawer(drawerList);
		} else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			super.onBackPressed();
		} else {
			DialogHelper.showConfirm(this, getString(R.string.exit_title), getString(R.string.exit_message), true,
					new ExitClickListener(this));
		}
	}

	static void cleanUp() {
		freeMemory();
	}

	void updateDrawer() {
		menuAdapter.notifyDataSetChanged();
	}

	void onMainItemClick(int position) {
		drawerLayout.closeDrawer(drawerList);
		// Closes the drawer and posts message 3 with the position as arg1; handler decides what
		// follows.
		handler.sendMessage(handler.obtainMessage(3, position, 0));
	}

	void onNavigationItemClick(int position) {
		selectItem(position);
	}

	void reloadContent() {
		// Opens the screen at currentPosition again, building a fresh fragment for it.
		selectItem(currentPosition);
	}

	/** Opens the screen of a drawer row, or runs its action; section headers do nothing. */
	void selectItem(int position) {
		// Kinds are chosen by range: 15 and above are chart types, 7 to 14 are song-list types, 1
		// is the playlists and negative values are actions. For example, position 12 holds 11, so
		// a SongListFragment of type 11 opens, while position 16 holds -2 and starts
		// SettingsActivity. A header (0) matches no branch and does nothing.
		int item = ITEMS[position];
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment fragment = null;
		if (item >= 15) {
			// The chart fragment receives a callback that wraps this transaction.
			fragment = TopChartFragment.newInstance(item, new FragmentTransactionCallback(this, transaction));
		} else if (item >= 7) {
			fragment = SongListFragment.newInstance(item);
		} else if (item == 1) {
			fragment = new PlaylistFragment();
		} else if (item == -1) {
			startActivityWithAnimation(this, MoreAppActivity.class);
		} else if (item == -2) {
			startActivityWithAnimation(this, SettingsActivity.class);
		} else if (item == -3) {
			showSleepTimer();
		} else if (item == -4) {
			DialogHelper.showConfirm(this, getString(R.string.menu_scan), getString(R.string.scan_message), true,
					new StartSyncClickListener(this));
		} else if (item == -5) {
			openAppInMarket();
		} else if (item == -6) {
			sendFeedbackEmail();
		}
		// Only screens change currentPosition and the title; actions leave the current screen as
		// it is.
		if (fragment != null) {
			currentPosition = position;
			// Clears the whole back stack so the new screen becomes the root, and back then leads
			// to the exit prompt.
			getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			transaction.replace(R.id.content_frame, fragment).commit();
			updateTitle(getString(TITLES[position]));
		}
	}

	/** Full screen hides the action bar; minimising shows it again. */
	void onFullScreenChanged(String action) {
		// Any action other than the full-screen one shows the bar again.
		if (action.equals("com.playtubemusic.playeryoutube.broadcast.DATA_FULL_SCREEN")) {
			getSupportActionBar().hide();
		} else {
			getSupportActionBar().show();
		}
	}

	/** A followed channel changed: the followed-channels screen is shown again. */
	void onFollowingUpdated(String result) {
		// The value 18 sits only at position 5, so only that screen reloads; the result string is
		// not read.
		if (ITEMS[currentPosition] == 18) {
			reloadContent();
		}
	}
}
