/*
 * Checks DatabaseManager's storage rules directly against the app database: playlist songs, tracks
 * by mark, search history, followed channels and the cached top artists. setUp resets TestSupport
 * and takes the manager for the application; track and channel build model objects with only the
 * fields the tests read. Each test writes through the manager and reads back through its queries,
 * so the results also show the order and filters those queries apply.
 */
package com.alrozo.videotube.database;

import com.alrozo.videotube.TestSupport;
import static org.junit.Assert.assertEquals;

import com.alrozo.videotube.model.Channel;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.model.SongRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private DatabaseManager db;

    @Before
    public void setUp() {
        TestSupport.reset();
        db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    static SongRecord track(String id, String title, int mark) {
        SongRecord song = new SongRecord();
        song.setSongId(id);
        song.setSongTitle(title);
        song.setMarkWatch(mark);
        return song;
    }

    static Song channel(String id, String name) {
        Song song = new Song();
        song.setArtistId(id);
        song.setWebUrl("web-" + id);
        song.setName(name);
        song.setTypeArtist(0);
        return song;
    }

    @Test
    public void playlistKeepsItsSongsSortedByTitleUntilOneIsRemoved() {
        // Zebra is stored first, and in plain character order Z comes before a, so apple coming
        // first shows the title order ignores case.
        SearchResult playlist = TestSupport.roadTrip(db, track("v2", "Zebra", 0), track("v1", "apple", 0));

        SearchResult stored = db.getPlaylistsByType(4).get(0);
        assertEquals("Road trip", stored.getName());
        assertEquals(2, stored.getSongCount());
        List<SongRecord> songs = db.getTracksByPlaylist("p1");
        assertEquals("apple", songs.get(0).getSongTitle());
        // A song stored with mark 0 reads back from the playlist with mark 2.
        assertEquals(2, songs.get(0).getMarkWatch());

        db.removeFromPlaylist("p1", "v1");
        assertEquals(1, db.getTracksByPlaylist("p1").size());
        // An unknown playlist id gives an empty list rather than null.
        assertEquals(0, db.getTracksByPlaylist("unknown").size());
    }

    @Test
    public void trackMarksKeepHistoryFavouritesAndReviewApart() {
        db.insertTrack(track("h1", "Heard", 0));
        // The same id and mark stored twice still gives one history row.
        db.insertTrack(track("h1", "Heard", 0));
        db.insertTrack(track("f1", "Loved", 1));
        db.insertTrack(track("r1", "Later", 3));
        db.insertTrack(track("r0", "", 3));

        assertEquals(1, db.getHistoryTracks().size());
        assertEquals("Loved", db.getFavoriteTracks().get(0).getSongTitle());
        // Two mark-3 tracks are stored but only one comes back; r0 is the one with an empty title.
        assertEquals(1, db.getReviewTracks().size());

        // Deleting by mark 1 empties favourites and leaves the history row.
        db.deleteTracksByMark(1);
        assertEquals(0, db.getFavoriteTracks().size());
        assertEquals(1, db.getHistoryTracks().size());
        // One track is removed by its id together with its mark.
        db.deleteTrackByMark("h1", 0);
        assertEquals(0, db.getHistoryTracks().size());
    }

    @Test
    public void searchHistoryMatchesSubstringsOncePerValue() {
        db.insertHistory(new Channel("love song", "20260101", 0));
        db.insertHistory(new Channel("love song", "20260102", 0));
        db.insertHistory(new Channel("Glove", "20260102", 0));
        db.insertHistory(new Channel("rock", "20260102", 0));

        // love song is stored twice but returned once, and Glove matches love as a substring,
        // giving 2; Glove, stored last, comes first.
        List<Channel> found = db.getHistoryByKey("love");
        assertEquals(2, found.size());
        assertEquals("Glove", found.get(0).getKeyword());
        // An empty key returns nothing rather than every entry.
        assertEquals(0, db.getHistoryByKey("").size());
        db.deleteHistory();
        assertEquals(0, db.getHistoryByKey("rock").size());
    }

    @Test
    public void followedChannelIsSavedOnceAndUnfollowed() {
        db.updateChannel(channel("UC1", "First"));
        Song renamed = channel("UC1", "Renamed");
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so reading it back unchanged shows
        // the view count is kept as a long.
        renamed.setViewCount(3000000000L);
        // A second update for UC1 replaces its row rather than adding one, so 2 channels exist
        // after UC2.
        db.updateChannel(renamed);
        db.insertChannel(channel("UC2", "Second"));
        // Inserting an id that is already stored returns -1 and adds nothing.
        assertEquals(-1, db.insertChannel(channel("UC2", "Second")));

        List<Song> channels = db.getChannels();
        assertEquals(2, channels.size());
        db.deleteChannel("UC2");
        // After UC2 is deleted, the remaining row is UC1 with its updated name.
        assertEquals("Renamed", db.getChannels().get(0).getName());
        assertEquals(3000000000L, db.getChannels().get(0).getViewCount());
        assertEquals(1, db.getChannels().size());
    }

    @Test
    public void topArtistCacheIsKeptPerRegionAndChart() {
        Song us = channel("UC1", "One");
        us.setRegion("US");
        us.setTypeCode("top");
        us.setViewCount(3000000000L);
        Song gb = channel("UC2", "Two");
        gb.setRegion("GB");
        gb.setTypeCode("top");
        db.insertTopArtists(new ArrayList<>(Arrays.asList(us, gb)));

        assertEquals("One", db.getTopArtists("top", "US").get(0).getName());
        assertEquals(3000000000L, db.getTopArtists("top", "US").get(0).getViewCount());
        // The DAO takes region then chart code, the reverse of getTopArtists, and both find the
        // same row.
        assertEquals("One", new TopArtistYoutubeDao(RuntimeEnvironment.getApplication()).selectByOptions("US", "top").get(0).getName());
        assertEquals(0, db.getTopArtists("trend", "US").size());
        // deleteTopArtists also takes region first; only the US row goes and the GB row stays.
        db.deleteTopArtists("US", "top");
        assertEquals(0, db.getTopArtists("top", "US").size());
        assertEquals(1, db.getTopArtists("top", "GB").size());
    }
}
