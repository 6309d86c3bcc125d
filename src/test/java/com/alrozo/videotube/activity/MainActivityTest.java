/*
 * Runs MainActivity end to end under Robolectric against a StandInServer started in setUp. The
 * first-display-top-100 preference is set before the activity is built, and settle lets the
 * startup loads finish before any test acts. Navigation goes through clickDrawerRow, which clicks
 * a left-drawer row by position and idles the main looper so the fragment transaction runs;
 * content() then reads whatever fragment sits in content_frame. tearDown dismisses every shown
 * dialog, then stops the server. The Media provider answers device media queries for the scan test
 * and records every cursor it returns, so the test can check that each one was closed.
 */
package com.alrozo.videotube.activity;

import static com.alrozo.videotube.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.TestSupport;
import com.alrozo.videotube.chart.SongListFragment;
import com.alrozo.videotube.chart.TopChartFragment;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.PreferencesManager;
import com.alrozo.videotube.gui.SongListDialog;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.model.SongDetails;
import com.alrozo.videotube.stubserver.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;
    private MainActivity activity;

    /** The device's MediaStore: two songs in one playlist, no genres; it keeps each cursor it hands out. */
    public static class Media extends ContentProvider {
        /**
         * Each row's values are in COLUMNS order; query copies them out by the projection's column
         * names.
         */
        static final String[][] SONGS = {
                {"1", "Ann", "Blue Sky", "/music/a.mp3", "a.mp3", "200000", "First", "1700000000"},
                {"2", "Bob", "Red Road", "/music/b.mp3", "b.mp3", "180000", "Second", "1700000000"}};
        static final String[] COLUMNS = {"_id", "artist", "title", "_data", "_display_name", "duration", "album", "date_added"};
        /**
         * Static, so the scan test reads it after the provider returns, and clears it first
         * because the list outlives each test.
         */
        static final List<Cursor> OPENED = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has exactly the requested columns, in the caller's order.
            MatrixCursor cursor = new MatrixCursor(projection);
            OPENED.add(cursor);
            // The last path segment picks the answer: "playlists" gives one row (id 5, "Road
            // trip", its path), "genres" gives none, and any other URI gives both songs.
            String last = uri.getLastPathSegment();
            if (last.equals("playlists")) {
                cursor.addRow(new Object[] {"5", "Road trip", "/music/road"});
            } else if (!last.equals("genres")) {
                for (String[] song : SONGS) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < row.length; i++) {
                        // Each projected name is looked up in COLUMNS; for example, projection
                        // {"title", "_id"} yields {"Blue Sky", "1"} and {"Red Road", "2"}. A name
                        // missing from COLUMNS gives index -1, and the lookup throws.
                        row[i] = song[Arrays.asList(COLUMNS).indexOf(projection[i])];
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        /**
         * Only query is used by the scan; the other operations return fixed empty results.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Created on the application context because reset has just dropped the singleton, and set
        // before the activity starts so its startup reads the value.
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).setFirstDisplayTop100(true);
        server = TestSupport.startServer();
        // setup() runs create, start and resume; settle then lets the startup tasks finish.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
    }

    @After
    public void tearDown() {
        // Every shown dialog is closed so none outlives its activity into the next test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        server.stop();
    }

    private Fragment content() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private void clickDrawerRow(int position) {
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        // The row view comes from the adapter itself, and the position doubles as the item id.
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
        // Idling runs the fragment transaction the click posted, so content() sees the new screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerRowOpensItsScreen() {
        // Drawer row 7 leads to the song list screen.
        clickDrawerRow(7);
        assertTrue(content() instanceof SongListFragment);
    }

    @Test
    public void searchFromTheActionBarShowsTheResults() throws Exception {
        // Passing true submits the query as the action bar would; the results open in the newest
        // SongListDialog.
        activity.searchView.setQuery("love", true);
        SongListDialog dialog = (SongListDialog) ShadowDialog.getLatestDialog();
        ListView results = (ListView) dialog.findViewById(R.id.songYoutubeTopListView);
        waitFor(() -> results.getVisibility() == View.VISIBLE);
        // The footer row is subtracted, so 7 is the number of songs the server returns for "love".
        assertEquals(7, results.getCount() - results.getFooterViewsCount());

        // A query the server has no songs for ends with the no-result message instead of a list.
        activity.searchView.setQuery("xyzzy", true);
        TextView none = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.noResultTxt);
        waitFor(() -> none.getText().toString().equals(activity.getString(R.string.song_list_result_message)));
    }

    @Test
    public void backAsksBeforeExiting() {
        // On the starting screen, back asks for confirmation instead of closing.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.exit_message), shadowOf(dialog).getMessage().toString());
    }

    private ListView chart() throws Exception {
        ListView chart = (ListView) activity.findViewById(R.id.artistYoutubeListView);
        // Waits for the first rows, then settles so loads still under way end before the caller
        // clicks.
        waitFor(() -> chart.getChildCount() > 0);
        TestSupport.settle();
        return chart;
    }

    @Test
    public void backPopsADetailScreenToItsOwnChartInsteadOfAsking() throws Exception {
        // Drawer row 2 opens a TopChartFragment; its first row opens the artist's song list.
        clickDrawerRow(2);
        chart().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content() instanceof YoutubeSongListFragment);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content() instanceof TopChartFragment);
        // Back from a detail screen pops it, so no exit dialog was ever shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The chart reloads after the pop, so its rows are read only once the loading dialog is
        // gone.
        waitFor(() -> DialogHelper.loadingDialog == null);
        ListView chart = chart();
        String names = "";
        for (int i = 0; i < chart.getCount() - chart.getFooterViewsCount(); i++) {
            names += ((Song) chart.getItemAtPosition(i)).getName();
        }
        assertTrue(names, names.contains("Stand-in Artist 4") && !names.contains("Stand-in Artist 1"));
    }

    @Test
    public void followedChannelsOpenFromAChannelsSongs() throws Exception {
        Song channel = new Song();
        // The channel is stored as followed with its id as web URL, before any screen lists
        // channels.
        channel.setWebUrl("UCstandin0000000000002");
        DatabaseManager.getInstance(activity).insertChannel(channel);
        // A channel's song list is opened first, so the followed screen is reached from it and not
        // from the start.
        chart().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        clickDrawerRow(5);
        TestSupport.settle();
        ListView followed = (ListView) content().getView().findViewById(R.id.artistSubscribeListView);
        // Exactly the one inserted channel is listed.
        assertEquals(1, followed.getCount());
    }

    @Test
    public void scanFillsAPlaylistFromTheDevicesMedia() throws Exception {
        Media.OPENED.clear();
        // Registered under the "media" authority, so the app's device media queries reach this
        // provider.
        Robolectric.buildContentProvider(Media.class).create("media");
        // Drawer row 18 asks for confirmation before scanning; the positive button starts the
        // scan.
        clickDrawerRow(18);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String done = activity.getString(R.string.v81lh0gkaiu_2e1jg4lec64vl64q53lradzx3_aox);
        // The scan runs in the background and ends with this toast, so the test polls for it
        // before reading the database.
        waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        DatabaseManager db = DatabaseManager.getInstance(activity);
        // Both device songs are stored as videos.
        assertEquals(2, db.getAllVideos().size());
        // The device playlist is expected at index 1 of getPlaylists(true).
        SearchResult playlist = db.getPlaylists(true).get(1);
        assertEquals("Road trip", playlist.getName());
        List<SongDetails> songs = db.getVideosByPlaylist(playlist.getId());
        // The playlist keeps the songs in the provider's order.
        assertEquals("Blue Sky", songs.get(0).getSongTitle());
        assertEquals("Red Road", songs.get(1).getSongTitle());
        for (Cursor cursor : Media.OPENED) {
            // Every cursor the provider handed out during the scan must be closed by the time it
            // ends.
            assertTrue(cursor.isClosed());
        }
    }
}
