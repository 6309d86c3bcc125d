/*
 * Opens song and playlist screens in MainActivity, presses the more button on the first row and
 * checks that the menu row pressed changes the database as its label says: favourite, review later
 * and rename. setUp resets TestSupport, builds the host through ChartJobsTest.startHost and sets
 * the first music scan as done before any screen opens. Each test stores one record with
 * song(mark), where the mark picks the list the song shows in.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.TestSupport;
import static com.alrozo.videotube.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.activity.MainActivity;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.PreferencesManager;
import com.alrozo.videotube.model.SongRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A menu row reaches the action its label says, through the screens that open the menus. */
@RunWith(RobolectricTestRunner.class)
public class MenuRowsTest {
    private MainActivity host;
    private DatabaseManager db;

    @Before
    public void setUp() {
        TestSupport.reset();
        host = ChartJobsTest.startHost();
        db = DatabaseManager.getInstance(host);
        PreferencesManager.getInstance(host).setFirstScanMusic(true);
    }

    /**
     * Every call uses id vid1, so the tests differ only in the mark.
     */
    private static SongRecord song(int mark) {
        SongRecord song = new SongRecord();
        song.setSongId("vid1");
        song.setSongTitle("Night Song");
        song.setMarkWatch(mark);
        return song;
    }

    private static Dialog openMenu(ListView list) throws Exception {
        // Rows appear asynchronously, and the row view must exist since the button is looked up
        // inside it.
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.moreFunctionLayout).performClick();
        // The menu is taken as the newest dialog shown.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void favouriteRowOfASongMenuStoresTheSongAsFavourite() throws Exception {
        // Mark 3 puts the song in the review list that newInstance(12) shows, so pressing
        // favourite there must store it as a favourite.
        db.insertTrack(song(3));
        SongListFragment review = ChartJobsTest.show(host, R.id.content_frame, SongListFragment.newInstance(12));
        openMenu(review.localListView).findViewById(R.id.favoriteLayout).performClick();
        assertEquals("vid1", db.getFavoriteTracks().get(0).getSongId());
    }

    @Test
    public void reviewLaterRowOfASongMenuPutsTheSongInTheReviewList() throws Exception {
        db.insertTrack(song(1));
        SongListFragment favourites = ChartJobsTest.show(host, R.id.content_frame, SongListFragment.newInstance(7));
        View reviewLater = openMenu(favourites.localListView).findViewById(R.id.markReviewLayout);
        // The review-later row must be visible in the favourites menu before it is pressed.
        assertEquals(View.VISIBLE, reviewLater.getVisibility());
        reviewLater.performClick();
        // Opening the review list afterwards shows the one song the menu row sent there.
        SongListFragment review = ChartJobsTest.show(host, R.id.content_frame, SongListFragment.newInstance(12));
        waitFor(() -> ChartJobsTest.rows(review.localListView) == 1);
    }

    @Test
    public void renameRowOfAPlaylistMenuRenamesThePlaylist() throws Exception {
        TestSupport.roadTrip(db, song(0));
        PlaylistFragment playlists = ChartJobsTest.show(host, R.id.content_frame, new PlaylistFragment());

        openMenu(playlists.songListView).findViewById(R.id.renamePlaylistLayout).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = (EditText) rename.findViewById(R.id.namePlaylistTxt);
        // The rename dialog opens filled with the playlist's current name.
        assertEquals("Road trip", name.getText().toString());
        name.setText("Night drive");
        rename.findViewById(R.id.savePlaylistBtn).performClick();
        assertEquals("Night drive", db.getPlaylistsByType(4).get(0).getName());
    }
}
