/*
 * Drives YoutubePlayerActivity under Robolectric against a local StandInServer and a
 * StandInPlayer. It checks which video plays first, what the four tabs list, and how row taps,
 * paging, scrolling and a video's end move playback and history. Before each test, setUp clears
 * the activity's static song lists and the last player, stores a three-song playlist "p1", sets
 * the page size to 2 and waits until the player holds a video. tearDown stops the server and sets
 * the page size back to 10. The helpers read row counts and titles straight from a tab's ListView
 * by id.
 */
package com.alrozo.videotube.activity;

import static com.alrozo.videotube.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.TestSupport;
import static com.alrozo.videotube.TestSupport.song;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.gui.loadmore.LoadMoreListView;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.stubserver.StandInServer;
import com.google.android.youtube.player.StandInPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YoutubePlayerActivityTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private StandInServer server;
    private YoutubePlayerActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Cleared so the wait at the end of setUp can only pass on the player this test's activity
        // creates, not on one left from an earlier test.
        StandInPlayer.last = null;
        // These lists are static on the activity, so they outlive it and would carry rows and seen
        // ids into the next test unless cleared.
        YoutubePlayerActivity.listSongs.clear();
        YoutubePlayerActivity.seenIds.clear();
        server = TestSupport.startServer();
        // A page size of 2 is what makes the Related, Author and Most Popular tabs show exactly 2
        // rows at first and 4 after one load-more.
        AppConfig.PAGE_SIZE = 2;
        // The playlist reads back sorted by title, so its order is Midnight Highway (vidStand003),
        // Neon Night Drive, Rain on the Piano, whatever the insert order.
        TestSupport.roadTrip(DatabaseManager.getInstance(RuntimeEnvironment.getApplication()),
                song("vidStand011", "Neon Night Drive", "UCstandin0000000000003"),
                song("vidStand003", "Midnight Highway", "UCstandin0000000000003"),
                song("vidStand004", "Rain on the Piano", "UCstandin0000000000004"));
        // order_song_playing 0 picks the first song in that title order, so vidStand003 plays
        // first even though vidStand011 was stored first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubePlayerActivity.class)
                .putExtra("type_lib", 2).putExtra("value_lib_selected", "p1").putExtra("value_name_lib", "Road trip")
                .putExtra("order_song_playing", 0).putExtra("type_playlist", 4);
        // setup() takes the activity through create, start and resume, so its views and tabs exist
        // when the tests look them up.
        activity = Robolectric.buildActivity(YoutubePlayerActivity.class, intent).setup().get();
        // The player gets its video asynchronously, so every test waits here until a song is
        // loaded.
        waitFor(() -> StandInPlayer.last != null && StandInPlayer.last.videoId != null);
    }

    @After
    public void tearDown() {
        server.stop();
        AppConfig.PAGE_SIZE = 10;
    }

    private ListView list(int id) {
        return (ListView) activity.findViewById(id);
    }

    private int rows(int id) {
        // Footer views such as the load-more row are included in getCount, so they are subtracted
        // to count only songs.
        return list(id).getCount() - list(id).getFooterViewsCount();
    }

    private String title(int id, int row) {
        return ((SongRecord) list(id).getItemAtPosition(row)).getSongTitle();
    }

    private void openTab(String tag) {
        // The tests wait after each switch because the lists of the other tabs fill
        // asynchronously.
        activity.tabHost.setCurrentTabByTag(tag);
    }

    @Test
    public void playsThePlaylistsFirstSong() {
        assertEquals("vidStand003", StandInPlayer.last.videoId);
        assertEquals("Favorite", activity.tabHost.getCurrentTabTag());
    }

    @Test
    public void fillsTheFourTabs() throws Exception {
        // Favorite holds all three playlist songs with no wait, and row 1 is Neon Night Drive
        // because the rows follow title order.
        assertEquals(3, rows(R.id.songListViewFavorite));
        assertEquals("Neon Night Drive", title(R.id.songListViewFavorite, 1));
        openTab("Related");
        waitFor(() -> rows(R.id.songListViewRelate) == 2);
        openTab("Author");
        waitFor(() -> rows(R.id.songListViewAuthor) == 2);
        assertEquals("Midnight Highway", title(R.id.songListViewAuthor, 0));
        openTab("Most Popular");
        waitFor(() -> rows(R.id.songListViewTopYoutube) == 2);
    }

    @Test
    public void aTabRowPlaysThatSong() throws Exception {
        openTab("Related");
        waitFor(() -> rows(R.id.songListViewRelate) == 2);
        ListView related = list(R.id.songListViewRelate);
        // A null view is enough, since performItemClick calls the list's click listener with the
        // position alone.
        related.performItemClick(null, 1, 0);
        assertEquals(((SongRecord) related.getItemAtPosition(1)).getSongId(), StandInPlayer.last.videoId);
    }

    @Test
    public void loadMoreFetchesTheNextPage() throws Exception {
        openTab("Related");
        waitFor(() -> rows(R.id.songListViewRelate) == 2);
        LoadMoreListView related = (LoadMoreListView) list(R.id.songListViewRelate);
        // onScroll with first visible 0, 3 visible and 3 in total (2 songs plus the footer) puts
        // the last item on screen, which asks for the next page.
        related.onScroll(related, 0, 3, 3);
        waitFor(() -> rows(R.id.songListViewRelate) == 4);
        // Rows 0 and 2 come from different pages, so equal titles would mean the first page was
        // added twice.
        assertNotEquals(title(R.id.songListViewRelate, 0), title(R.id.songListViewRelate, 2));
    }

    @Test
    public void scrollingATabListDownHidesTheControlsAndTheTopShowsThem() throws Exception {
        openTab("Related");
        waitFor(() -> rows(R.id.songListViewRelate) == 2);
        // Robolectric's TabHost leaves every tab's list shown; on a device only the open tab's list is.
        for (int id : new int[] { R.id.songListViewAuthor, R.id.songListViewFavorite, R.id.songListViewTopYoutube }) {
            list(id).setVisibility(View.GONE);
        }
        ListView related = list(R.id.songListViewRelate);
        View bar = activity.findViewById(R.id.layoutAnimation);
        // The downward scroll also reaches the end of the two rows, so a second page loads, and
        // the wait lets that finish before the bar is checked.
        related.scrollListBy(200);
        waitFor(() -> rows(R.id.songListViewRelate) == 4);
        assertEquals(View.GONE, bar.getVisibility());
        // Scrolling up by more than was scrolled down brings the list back to its top, which shows
        // the bar again.
        related.scrollListBy(-600);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void aSongsEndPlaysTheNextOne() {
        // endVideo makes the player report the end, and the activity moves on to the next song in
        // title order, vidStand011.
        StandInPlayer.last.endVideo();
        assertEquals("vidStand011", StandInPlayer.last.videoId);
    }

    @Test
    public void aPlayedSongIsInTheHistory() throws Exception {
        StandInPlayer.last.endVideo();
        // The history row is written after the next song starts, so the test polls until it
        // exists.
        waitFor(() -> !DatabaseManager.getInstance(activity).getHistoryTracks().isEmpty());
        assertEquals("vidStand003", DatabaseManager.getInstance(activity).getHistoryTracks().get(0).getSongId());
    }
}
