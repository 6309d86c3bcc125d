/*
 * Runs MainActivity under Robolectric against a local StandInServer and checks the jobs of its
 * screens: the artist chart, followed channels, song lists, playlists and their dialogs, the
 * playback controls, and how many broadcast receivers each screen leaves registered. setUp clears
 * PlaybackFragment's static queue and current track, starts the server, builds the host with the
 * region prompt answered, and waits until DialogHelper's loading dialog is gone. Screens are
 * placed in the host's frames through show, which runs the transaction at once so their views
 * exist on return. MenuRowsTest reuses show, startHost and rows.
 */
package com.alrozo.videotube.chart;

import static com.alrozo.videotube.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.youtube.player.StandInPlayer;
import com.alrozo.videotube.R;
import com.alrozo.videotube.TestSupport;
import com.alrozo.videotube.activity.MainActivity;
import com.alrozo.videotube.activity.YoutubePlayerActivity;
import com.alrozo.videotube.activity.YoutubeSongListFragment;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.PreferencesManager;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.stubserver.StandInServer;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ChartJobsTest {
    /** Puts a fragment into a frame of the host, as the drawer and the row taps do. */
    static <T extends Fragment> T show(FragmentActivity host, int id, T fragment) {
        // commit only queues the transaction; executePendingTransactions runs it now, so the
        // fragment's view exists when show returns.
        host.getSupportFragmentManager().beginTransaction().replace(id, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    /** The app's host: MainActivity, with the first-run region prompt already answered. */
    static MainActivity startHost() {
        // Set before the activity is built, since the activity reads it while starting.
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).setFirstDisplayTop100(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private StandInServer server;
    private MainActivity host;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        PlaybackFragment.trackList.clear();
        PlaybackFragment.currentTrack = null;
        server = TestSupport.startServer();
        host = startHost();
        // Tests begin only once the start-up loading dialog has been cleared, so taps are not made
        // under it.
        waitFor(() -> DialogHelper.loadingDialog == null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static int rows(ListView list) {
        // A list with no adapter yet counts as empty, so waitFor can poll it before data arrives;
        // footer views are left out of the count.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    static SongRecord song(String id, String title) {
        SongRecord song = new SongRecord();
        song.setSongId(id);
        song.setSongTitle(title);
        // Mark 1 is the mark that getFavoriteTracks returns, so these songs fill the favourites
        // list.
        song.setMarkWatch(1);
        return song;
    }

    private static String text(ListView list, int id) throws Exception {
        return text(list, 0, id);
    }

    /** The text of a view in a row; the row is scrolled into sight first, as the list shows only some rows. */
    private static String text(ListView list, int row, int id) throws Exception {
        // setSelection brings the row on screen and settle lets the list lay it out; child indexes
        // start at the first visible row, hence the subtraction.
        list.setSelection(row);
        TestSupport.settle();
        return ((TextView) list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(id)).getText().toString();
    }

    @Test
    public void chartShowsBundledChannelsAndOpensOnesSongs() throws Exception {
        TopChartFragment chart = show(host, R.id.content_frame, TopChartFragment.newInstance(15));
        ListView list = chart.youtubeListView;
        waitFor(() -> rows(list) > 0);
        assertEquals(3, rows(list));
        // The chart lists the newest update first; artists stored in the same millisecond tie.
        int row = 0;
        while (!"Stand-in Artist 1".equals(((Song) list.getItemAtPosition(row)).getName())) row++;
        assertEquals("Stand-in Artist 1", text(list, row, R.id.artistNameTxt));

        // Tapping the artist pushes a screen tagged "detail" into content_frame, which loads that
        // artist's songs.
        list.performItemClick(null, row, 0);
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("detail") != null);
        Fragment detail = host.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ListView songs = (ListView) detail.getView().findViewById(R.id.songYoutubeLoadMoreListView);
        waitFor(() -> rows(songs) > 0);
        assertEquals(3, rows(songs));
        // The last of the 3 songs carries the tapped artist's channel id, which shows the detail
        // screen lists that artist.
        assertEquals("UCstandin0000000000001", ((SongRecord) songs.getItemAtPosition(2)).getChannelId());
    }

    @Test
    public void followedTypeShowsSavedChannelsAndOpensOnesSongs() throws Exception {
        Song channel = new Song();
        channel.setArtistId("UCstandin0000000000002");
        channel.setWebUrl("UCstandin0000000000002");
        channel.setName("Acoustic Corner");
        // The followed type lists channels from the database, so the channel is stored before the
        // screen opens.
        DatabaseManager.getInstance(host).insertChannel(channel);
        TopChartFragment chart = show(host, R.id.content_frame, TopChartFragment.newInstance(18));
        ListView list = (ListView) chart.getView().findViewById(R.id.artistSubscribeListView);
        waitFor(() -> rows(list) == 1);
        // The count label shows the number of followed channels in parentheses, here (1).
        assertEquals("(1)", chart.songCountText.getText().toString());

        list.performItemClick(null, 0, 0);
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("detail") != null);
        // Tapping a followed channel sets YoutubeSongListFragment's static libValue to that
        // channel's id.
        assertEquals("UCstandin0000000000002", YoutubeSongListFragment.libValue);
    }

    @Test
    public void favouritesListQueuesTheTappedSongAndSendsPlay() throws Exception {
        DatabaseManager db = DatabaseManager.getInstance(host);
        db.insertTrack(song("vidStand001", "First"));
        db.insertTrack(song("vidStand002", "Second"));
        SongListFragment list = show(host, R.id.content_frame, SongListFragment.newInstance(7));
        waitFor(() -> rows(list.localListView) == 2);

        // Tapping row 1 queues the whole list of 2 songs and makes row 1 the current track.
        list.localListView.performItemClick(null, 1, 1);
        assertEquals(2, PlaybackFragment.trackList.size());
        assertEquals(list.localListView.getItemAtPosition(1), PlaybackFragment.currentTrack);
        Intent sent = null;
        // The last broadcast with the playing-status action wins, so the check looks at the newest
        // one the tap sent.
        for (Intent intent : shadowOf(host.getApplication()).getBroadcastIntents()) {
            if (intent.getAction().equals("com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAYING")) sent = intent;
        }
        assertEquals("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY",
                sent.getStringExtra("com.itub.musicyoutube.broadcast.VALUE_STATUS_YOUTUBE_PLAYING"));
    }

    /** Two song lists alive at once, as a pager keeps them: each acts on its own list. */
    @Test
    public void aListBesideAnotherClearsItsOwnSongs() throws Exception {
        SongListFragment favourites = favouritesWithPlayer();
        SongRecord played = song("vidStand003", "Third");
        // Mark 0 makes this a history entry, so the second list shows it as one row while
        // favourites keeps two.
        played.setMarkWatch(0);
        DatabaseManager.getInstance(host).insertTrack(played);
        SongListFragment history = SongListFragment.newInstance(14);
        // add rather than replace keeps the favourites fragment alive beside the new one, as a
        // pager would.
        host.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, history).commit();
        waitFor(() -> rows(history.localListView) == 1);

        // Clearing from favourites and confirming must empty favourites only; the history row
        // stays in the database.
        favourites.cleanLayout.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(favourites.localListView) == 0);
        assertEquals(0, DatabaseManager.getInstance(host).getFavoriteTracks().size());
        assertEquals(1, DatabaseManager.getInstance(host).getHistoryTracks().size());
    }

    private static void save(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.namePlaylistTxt)).setText(name);
        dialog.findViewById(R.id.savePlaylistBtn).performClick();
    }

    @Test
    public void playlistIsCreatedRenamedAndDeletedThroughItsDialogs() throws Exception {
        PreferencesManager.getInstance(host).setFirstScanMusic(true);
        PlaylistFragment playlists = show(host, R.id.content_frame, new PlaylistFragment());
        ListView list = playlists.songListView;
        playlists.getView().findViewById(R.id.addNewPlaylistLayout).performClick();
        save(DialogHelper.playlistEditDialog, "Road trip");
        waitFor(() -> rows(list) == 1);
        assertEquals("Road trip", ((SearchResult) list.getItemAtPosition(0)).getName());

        // The row's more button opens DialogHelper.itemMenuDialog, whose rename row reopens
        // playlistEditDialog for that playlist.
        list.getChildAt(0).findViewById(R.id.moreFunctionLayout).performClick();
        DialogHelper.itemMenuDialog.findViewById(R.id.renamePlaylistLayout).performClick();
        save(DialogHelper.playlistEditDialog, "Night drive");
        // text scrolls and settles on each poll, so the new name shows once row 0 has been drawn
        // again.
        waitFor(() -> "Night drive".equals(text(list, R.id.songNameTxt)));

        list.getChildAt(0).findViewById(R.id.moreFunctionLayout).performClick();
        DialogHelper.itemMenuDialog.findViewById(R.id.deleteLayout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(list) == 0);
        // The created playlist was stored with type 4, so no playlists of that type left means the
        // delete reached the database.
        assertEquals(0, DatabaseManager.getInstance(host).getPlaylistsByType(4).size());
    }

    @Test
    public void playlistsPlayButtonOpensThePlayerWhereATabRowPlaysItsOwnSong() throws Exception {
        TestSupport.roadTrip(DatabaseManager.getInstance(host), TestSupport.song("vidStand003", "Midnight Highway",
                "UCstandin0000000000003"), TestSupport.song("vidStand004", "Rain on the Piano", "UCstandin0000000000004"));
        PreferencesManager.getInstance(host).setFirstScanMusic(true);
        PlaylistFragment playlists = show(host, R.id.content_frame, new PlaylistFragment());
        waitFor(() -> playlists.songListView.getChildCount() > 0);
        // The play button must be visible on a playlist row before it is pressed.
        View play = playlists.songListView.getChildAt(0).findViewById(R.id.videoPlayBtn);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        // Robolectric records the started intent instead of launching it, so the player activity
        // is built here from that intent.
        Activity player = Robolectric.buildActivity(YoutubePlayerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> StandInPlayer.last != null && StandInPlayer.last.videoId != null);

        // Each tab is tapped after a song started from another list, so each check shows a row
        // plays its own list's song.
        tapSecondRow(player, "Author", R.id.songListViewAuthor);
        tapSecondRow(player, "Favorite", R.id.songListViewFavorite);
        tapSecondRow(player, "Most Popular", R.id.songListViewTopYoutube);
    }

    /** A tab's row plays that row's song, whichever list played before. */
    private static void tapSecondRow(Activity player, String tab, int listId) throws Exception {
        ((TabHost) player.findViewById(R.id.tabhost)).setCurrentTabByTag(tab);
        ListView list = (ListView) player.findViewById(listId);
        // More than one row is needed so row 1 exists to tap.
        waitFor(() -> rows(list) > 1);
        list.performItemClick(null, 1, 1);
        assertEquals(((SongRecord) list.getItemAtPosition(1)).getSongId(), StandInPlayer.last.videoId);
    }

    private SongListFragment favouritesWithPlayer() throws Exception {
        DatabaseManager db = DatabaseManager.getInstance(host);
        db.insertTrack(song("vidStand001", "First"));
        db.insertTrack(song("vidStand002", "Second"));
        SongListFragment list = show(host, R.id.content_frame, SongListFragment.newInstance(7));
        waitFor(() -> rows(list.localListView) == 2);
        return list;
    }

    private static String id(SongListFragment list, int position) {
        return ((SongRecord) list.localListView.getItemAtPosition(position)).getSongId();
    }

    @Test
    public void playerLoadsTheTappedSongAndMovesOnWhenItEnds() throws Exception {
        SongListFragment list = favouritesWithPlayer();
        // Row 0 is tapped and settled so the player holds that song before it is ended.
        list.localListView.performItemClick(null, 0, 0);
        TestSupport.settle();
        String ended = id(list, 0);
        assertEquals(ended, StandInPlayer.last.videoId);
        // The history task is held until the next song is current, to show which song it stores.
        List<Runnable> waiting = new ArrayList<>();
        // AsyncTasks are collected here instead of run, so the history write is still pending when
        // the next song loads.
        ShadowPausedAsyncTask.overrideExecutor(waiting::add);
        StandInPlayer.last.endVideo();
        TestSupport.settle();
        // null puts the normal executor back so later tasks run as usual.
        ShadowPausedAsyncTask.overrideExecutor(null);
        assertEquals(id(list, 1), StandInPlayer.last.videoId);
        // Running the held tasks only now shows they store the song that ended, not the one now
        // playing.
        waiting.forEach(Runnable::run);
        TestSupport.settle();
        assertEquals(ended, DatabaseManager.getInstance(host).getHistoryTracks().get(0).getSongId());
    }

    @Test
    public void repeatWrapsNextAndPreviousAtTheEndsAndRepeatOneReplays() throws Exception {
        SongListFragment list = favouritesWithPlayer();
        // The playback controls live in the host's playback_frame, apart from the song list.
        Fragment controls = host.getSupportFragmentManager().findFragmentById(R.id.playback_frame);
        View screen = controls.getView();
        // The first press turns on repeat of the whole list; the second press further down turns
        // on repeat of one song.
        screen.findViewById(R.id.repeatBtn).performClick();
        // Starts on row 1, the last of the 2 songs, so next has to wrap.
        list.localListView.performItemClick(null, 1, 1);
        TestSupport.settle();

        // Next from the last row wraps round to row 0.
        screen.findViewById(R.id.nextBtn).performClick();
        TestSupport.settle();
        assertEquals(id(list, 0), StandInPlayer.last.videoId);
        // Previous from row 0 wraps back to the last row, 1.
        screen.findViewById(R.id.prevBtn).performClick();
        TestSupport.settle();
        assertEquals(id(list, 1), StandInPlayer.last.videoId);

        screen.findViewById(R.id.repeatBtn).performClick();
        // With repeat-one on, the end of the song loads row 1 again and keeps it playing instead
        // of moving on.
        StandInPlayer.last.endVideo();
        TestSupport.settle();
        assertEquals(id(list, 1), StandInPlayer.last.videoId);
        assertTrue(StandInPlayer.last.isPlaying());
    }

    private int listening(String action) {
        // Counts receivers registered on the application for the action, so a screen that
        // registered again on rebuild would give 2.
        return shadowOf(host.getApplication()).getReceiversForIntent(new Intent(action)).size();
    }

    /** Opens the first row's screen and comes back, which builds the list's view again. */
    private void openAndComeBack(ListView list) throws Exception {
        list.performItemClick(null, 0, 0);
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("detail") != null);
        TestSupport.settle();
        // Popping the pushed screen returns to the list, whose fragment builds its view again.
        host.getSupportFragmentManager().popBackStackImmediate();
        TestSupport.settle();
    }

    /** A screen whose view is built again (back from a pushed screen, detached and attached) listens once. */
    @Test
    public void screensWhoseViewIsBuiltAgainListenOnce() throws Exception {
        TopChartFragment chart = show(host, R.id.content_frame, TopChartFragment.newInstance(15));
        waitFor(() -> rows(chart.youtubeListView) > 0);
        openAndComeBack(chart.youtubeListView);
        // The chart refills with all 3 rows after its view is rebuilt, before the receiver count
        // is read.
        waitFor(() -> rows(chart.youtubeListView) == 3);
        assertEquals(1, listening("com.vlogshare.vfmusic.broadcast.ACTION_STATUS_SONG_PLAYING"));

        TestSupport.roadTrip(DatabaseManager.getInstance(host), song("vidStand003", "Midnight Highway"));
        PreferencesManager.getInstance(host).setFirstScanMusic(true);
        PlaylistFragment playlists = show(host, R.id.content_frame, new PlaylistFragment());
        waitFor(() -> rows(playlists.songListView) == 1);
        openAndComeBack(playlists.songListView);
        assertEquals(1, listening("com.vlogshare.vfmusic.broadcast.ACTION_UPDATE_PLAYLIST_SONG"));

        FragmentManager manager = host.getSupportFragmentManager();
        Fragment controls = manager.findFragmentById(R.id.playback_frame), player = manager.findFragmentById(R.id.player_frame);
        // Detaching destroys both views and attaching builds them again, the other way a view gets
        // rebuilt.
        manager.beginTransaction().detach(controls).detach(player).commit();
        manager.executePendingTransactions();
        manager.beginTransaction().attach(controls).attach(player).commit();
        manager.executePendingTransactions();
        assertEquals(1, listening("com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAYING_UI"));
        assertEquals(1, listening("com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAYING"));
        SongListFragment list = favouritesWithPlayer();
        // Playback still reaches the player after the rebuild, so the single receiver left is a
        // working one.
        list.localListView.performItemClick(null, 0, 0);
        TestSupport.settle();
        assertEquals(id(list, 0), StandInPlayer.last.videoId);
    }
}
