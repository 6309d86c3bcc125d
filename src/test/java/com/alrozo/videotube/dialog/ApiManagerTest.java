/*
 * Exercises ApiManager's fetch calls against a local StandInServer and feeds the raw bodies to
 * JsonParser, so each test checks the request and the parse together. Every request reports
 * through an Answer, and the test blocks in await until one of its two callbacks has stored
 * something. setUp resets shared test state and starts a fresh server for each test. tearDown
 * stops the server and puts the static AppConfig.PAGE_SIZE back to 10, so the value one test sets
 * does not reach later tests. The last two tests call JsonParser directly on inline JSON, with no
 * server round trip.
 */
package com.alrozo.videotube.dialog;

import static com.alrozo.videotube.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alrozo.videotube.TestSupport;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.model.Comment;
import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.model.VideoDetails;
import com.alrozo.videotube.stubserver.StandInServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
    private StandInServer server;
    private Application context;

    /** Records what the request hands its callback. */
    static class Answer implements SelectionCallback {
        /**
         * Stays null until onResponse runs; done() treats null as "no body yet".
         */
        String body;
        /**
         * Zero stands for "no error yet", so done() relies on reported error codes being non-zero;
         * the tests expect 404 and 2.
         */
        int status;

        @Override
        public void onResponse(String response) {
            body = response;
        }

        @Override
        public void onError(int statusCode) {
            status = statusCode;
        }

        /**
         * True once either callback has fired; an empty body still counts as done, because only
         * null is checked.
         */
        boolean done() {
            return body != null || status != 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        TestSupport.reset();
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // A test sets this static to 2, and resetting it here keeps that value from leaking into
        // later tests in the same JVM.
        AppConfig.PAGE_SIZE = 10;
    }

    /**
     * Polls through TestSupport.waitFor until a callback has fired, then returns the same Answer,
     * so a call can be written as await(x).body.
     */
    private Answer await(Answer answer) throws Exception {
        waitFor(answer::done);
        return answer;
    }

    @Test
    public void searchPagesThroughTheResults() throws Exception {
        // With a page size of 2, each page of search results is expected to hold exactly two
        // entries.
        AppConfig.PAGE_SIZE = 2;
        Answer first = new Answer();
        ApiManager.fetchSearchResults(context, 0, "", "love", first, "love", 0);
        ArrayList<SongRecord> songs = JsonParser.parseSearchVideos(await(first).body);
        assertEquals(2, songs.size());
        assertEquals("Love Me Slowly", songs.get(0).getSongTitle());

        Answer next = new Answer();
        // The third argument is the page token: empty for the first call, and the one parsed from
        // the first body here. The final argument goes from 0 to 2, the number of results already
        // fetched at this page size.
        ApiManager.fetchSearchResults(context, 0, JsonParser.getNextPageToken(first.body), "love", next, "love", 2);
        ArrayList<SongRecord> page = JsonParser.parseSearchVideos(await(next).body);
        assertEquals(2, page.size());
        // Comparing the first ids shows the second page is not the first page served again.
        assertTrue(!page.get(0).getSongId().equals(songs.get(0).getSongId()));
    }

    @Test
    public void mostPopularChannelAndBackendListsArrive() throws Exception {
        Answer popular = new Answer();
        // The first most-popular id is expected to be vidStand008, the same id that heads the top
        // chart below.
        ApiManager.fetchMostPopular(context, 0, "", popular);
        ArrayList<SongRecord> videos = JsonParser.parseVideos(await(popular).body);
        assertEquals("vidStand008", videos.get(0).getSongId());

        Answer channel = new Answer();
        ApiManager.fetchChannel(context, channel, "UCstandin0000000000002");
        Song found = JsonParser.parseFirstChannel(await(channel).body);
        assertEquals("Acoustic Corner", found.getName());

        Answer top = new Answer();
        // Asks for 3 entries and expects exactly 3 back.
        ApiManager.fetchTopChart(context, 0, 3, top);
        ArrayList<SongRecord> topSongs = JsonParser.parseTopVideos(await(top).body);
        assertEquals(3, topSongs.size());
        assertEquals("vidStand008", topSongs.get(0).getSongId());

        Answer apps = new Answer();
        ApiManager.fetchOtherApps(context, apps);
        // The other-apps list parses into VideoDetails; the test expects four entries from the
        // server, with a51 first.
        ArrayList<VideoDetails> list = JsonParser.parseOtherApps(await(apps).body);
        assertEquals("a51", list.get(0).getAppId());
        assertEquals(4, list.size());
    }

    @Test
    public void unknownIdAndServerFailureReachOnError() throws Exception {
        Answer unknown = new Answer();
        // An id the server does not know must come back through onError with HTTP 404, not as an
        // empty body.
        ApiManager.fetchChannel(context, unknown, "UCnobody");
        assertEquals(404, await(unknown).status);

        // With the server stopped, the request cannot connect, and the test expects status 2 for
        // this case instead of an HTTP code. tearDown stops the server again afterwards.
        server.stop();
        Answer down = new Answer();
        ApiManager.fetchOtherApps(context, down);
        assertEquals(2, await(down).status);
    }

    @Test
    public void timestampsWithoutFractionalSecondsParseLikeThoseWithThem() {
        // A timestamp without fractional seconds must still parse. 2013-05-01T10:00:00Z is
        // expected as 2013-05-01 10:00:00, with the same clock figures and no zone shift.
        Song channel = JsonParser.parseFirstChannel("{\"items\":[{\"id\":\"UC1\",\"snippet\":"
                + "{\"title\":\"Chan\",\"publishedAt\":\"2013-05-01T10:00:00Z\"}}]}");
        assertEquals("2013-05-01 10:00:00", channel.getDateUpdate());

        ArrayList<Comment> comments = JsonParser.parseComments("{\"items\":[{\"snippet\":{\"topLevelComment\":"
                + "{\"snippet\":{\"textDisplay\":\"Nice\",\"updatedAt\":\"2014-02-03T04:05:06Z\"}}}}]}");
        assertEquals("2014-02-03 04:05:06", comments.get(0).getUpdatedAt());

        // One feed entry with its timestamp left as %s. The entry is built once with .000 and once
        // without, so the two parsed dates must be equal.
        String entry = "{\"updated\":{\"$t\":\"%s\"},\"title\":{\"$t\":\"Chan\"},\"author\":[{\"name\":{\"$t\":\"Chan\"},"
                + "\"uri\":{\"$t\":\"http://x/users/chan\"},\"yt$userId\":{\"$t\":\"chan\"}}],"
                + "\"media$group\":{\"media$thumbnail\":[{\"url\":\"a\"},{\"url\":\"b\"}]},\"link\":[{\"href\":\"h\"}]}";
        ArrayList<Song> feed = JsonParser.parseFeedEntries("{\"feed\":{\"entry\":["
                + String.format(entry, "2013-05-01T10:00:00.000Z") + "," + String.format(entry, "2013-05-01T10:00:00Z") + "]}}");
        assertEquals(2, feed.size());
        assertEquals(feed.get(0).getDateUpdate(), feed.get(1).getDateUpdate());
    }

    @Test
    public void aBadArtistCountOrAFeedEntryWithoutThumbnailsEndsTheParseQuietly() {
        // A template for one artist; the second artist gets an empty subscriberCount.
        String artist = "{\"regionId\":\"US\",\"artistName\":\"%s\",\"channelId\":\"UCabcdefghijklmnop\","
                + "\"subscriberCount\":\"%s\",\"videoCount\":\"3\",\"viewCount\":\"40\",\"commentCount\":\"5\"}";
        ArrayList<Song> artists = JsonParser.parseArtists("{\"artists\":[" + String.format(artist, "First", "100") + ","
                + String.format(artist, "Second", "") + "]}", "US", "video");
        // The empty count stops the parse after the first artist without throwing, so only First
        // is returned.
        assertEquals(1, artists.size());
        assertEquals("First", artists.get(0).getName());

        // This entry has no media$group and so no thumbnails. The parse yields an empty list, and
        // no exception reaches the test.
        ArrayList<Song> feed = JsonParser.parseFeedEntries("{\"feed\":{\"entry\":[{\"updated\":{\"$t\":\"2013-05-01T10:00:00.000Z\"},"
                + "\"author\":[{\"name\":{\"$t\":\"Chan\"},\"uri\":{\"$t\":\"u\"},\"yt$userId\":{\"$t\":\"chan\"}}]}]}}");
        assertEquals(0, feed.size());
    }
}
