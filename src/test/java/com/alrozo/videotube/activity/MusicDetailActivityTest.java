/*
 * Opens MusicDetailActivity with the intent built by detail and checks the YoutubeSongListFragment
 * it places in android.R.id.content. A type 2 screen lists a playlist from the database, and a
 * type 18 screen pages a channel's songs from StandInServer. The last test checks that only one
 * playlist-update broadcast receiver stays registered. The database is taken from the application
 * context so the tests' inserts and the screen share one instance. tearDown puts
 * AppConfig.PAGE_SIZE back to 10 because one test lowers it.
 */
package com.alrozo.videotube.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.alrozo.videotube.R;
import com.alrozo.videotube.TestSupport;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.stubserver.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicDetailActivityTest {
    private StandInServer server;
    private DatabaseManager db;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // PAGE_SIZE is static, so it must be restored or later tests would page by 2.
        AppConfig.PAGE_SIZE = 10;
    }

    /** The screen's intent as chart/PlaylistItemClickListener sends it, with the library's extras. */
    private static Intent detail(int type, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicDetailActivity.class);
        // type_lib picks the source, and value_lib_selected is its key: in these tests 2 with
        // playlist id "p1", or 18 with a channel id.
        intent.putExtra("type_lib", type);
        intent.putExtra("value_lib_selected", value);
        intent.putExtra("value_name_lib", "Library");
        intent.putExtra("order_song_playing", 0);
        intent.putExtra("type_playlist", 4);
        return intent;
    }

    private YoutubeSongListFragment open(int type, String value) {
        MusicDetailActivity activity = Robolectric.buildActivity(MusicDetailActivity.class, detail(type, value)).setup().get();
        // The screen puts its fragment straight into android.R.id.content, so it is found there.
        return (YoutubeSongListFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Unlike TestSupport.song, no channel id is set.
     */
    private static SongRecord track(String id, String title) {
        SongRecord song = new SongRecord();
        song.setSongId(id);
        song.setSongTitle(title);
        return song;
    }

    private static void menuRow(YoutubeSongListFragment fragment, int position, int row) {
        // The more button is clicked on a row view built by the adapter; the click opens
        // DialogHelper.itemMenuDialog, and one of its rows is then clicked.
        fragment.localListView.getAdapter().getView(position, null, fragment.localListView)
                .findViewById(R.id.moreFunctionLayout).performClick();
        DialogHelper.itemMenuDialog.findViewById(row).performClick();
    }

    @Test
    public void playlistSongsComeFromTheDatabaseAndARowMenuAddsAFavourite() throws Exception {
        TestSupport.roadTrip(db, track("v1", "Alpha"), track("v2", "Beta"));

        YoutubeSongListFragment fragment = open(2, "p1");
        // The adapter is set only after the background load, so the test waits for both playlist
        // songs.
        TestSupport.waitFor(() -> fragment.localListView.getAdapter() != null && fragment.localListView.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, fragment.localListView.getVisibility());

        // Row 1 holds "Beta", so that song becomes the favourite.
        menuRow(fragment, 1, R.id.favoriteLayout);
        assertEquals("Beta", db.getFavoriteTracks().get(0).getSongTitle());

        // Deleting row 0 ("Alpha") asks for confirmation; after the confirm and a settle, both the
        // database and the list keep only "Beta".
        menuRow(fragment, 0, R.id.deleteLayout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
        assertEquals("Beta", db.getTracksByPlaylist("p1").get(0).getSongTitle());
        assertEquals(1, fragment.localListView.getAdapter().getCount());
    }

    @Test
    public void channelSongsArriveFromTheStandInPageByPage() throws Exception {
        // Lowering the page size to 2 makes the first page short, so the load-more list shows.
        AppConfig.PAGE_SIZE = 2;
        YoutubeSongListFragment fragment = open(18, "UCstandin0000000000001");
        TestSupport.waitFor(() -> fragment.youtubeSongs.size() == 2);
        assertEquals(View.VISIBLE, fragment.loadMoreListView.getVisibility());

        // First visible 0 with 3 visible of 3 total puts the last row on screen, which asks for
        // the next page; the adapter grows from 2 to 4 and the third song is "Heartbeat".
        fragment.loadMoreListView.onScroll(fragment.loadMoreListView, 0, 3, 3);
        TestSupport.waitFor(() -> fragment.loadMoreListView.getAdapter().getCount() == 4);
        assertEquals("Heartbeat", fragment.youtubeSongs.get(2).getSongTitle());
    }

    private static int updateReceivers() {
        Intent update = new Intent("com.vlogshare.vfmusic.broadcast.ACTION_UPDATE_PLAYLIST_SONG");
        // Counts the receivers registered for the playlist-update action.
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(update).size();
    }

    @Test
    public void oneUpdateReceiverAfterTheViewIsRebuiltAndNoneFromAScreenClosedBeforeItsScan() throws Exception {
        TestSupport.roadTrip(db, track("v1", "Alpha"));
        YoutubeSongListFragment fragment = open(2, "p1");
        TestSupport.waitFor(() -> fragment.localListView.getAdapter() != null);
        // The view is built again, as when the screen comes back from the back stack.
        fragment.getFragmentManager().beginTransaction().detach(fragment).commit();
        fragment.getFragmentManager().executePendingTransactions();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commit();
        fragment.getFragmentManager().executePendingTransactions();
        TestSupport.waitFor(() -> fragment.localListView.getAdapter() != null);
        assertEquals(1, updateReceivers());

        // A second screen is closed while its setup scan still waits for the background thread.
        List<Runnable> waiting = new ArrayList<>();
        // Tasks are collected instead of run, so the second activity is destroyed while its scan
        // is pending; after the executor is restored they run late, and the count must still be
        // one.
        ShadowPausedAsyncTask.overrideExecutor(waiting::add);
        Robolectric.buildActivity(MusicDetailActivity.class, detail(2, "p1")).setup().destroy();
        ShadowPausedAsyncTask.overrideExecutor(null);
        waiting.forEach(Runnable::run);
        TestSupport.settle();
        assertEquals(1, updateReceivers());
    }
}
