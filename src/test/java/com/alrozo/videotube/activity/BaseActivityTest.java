/*
 * Drives BaseActivity behaviour through a SettingsActivity built fresh for each test.
 * TestSupport.reset() runs first so the database and preference singletons bind to the new
 * activity's context. Tests that need the network start a StandInServer, whose URLs
 * TestSupport.startServer writes into AppConfig, and stop it in a finally block. Background work
 * is awaited with TestSupport.waitFor, which idles the main looper between polls. Song-menu tests
 * go through menuRow, which opens the item menu from a more-button click and then taps one of its
 * rows on DialogHelper.itemMenuDialog.
 */
package com.alrozo.videotube.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.widget.SearchView;
import com.alrozo.videotube.R;
import com.alrozo.videotube.TestSupport;
import static com.alrozo.videotube.TestSupport.song;
import com.alrozo.videotube.common.ShareUtils;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.model.VideoDetails;
import com.alrozo.videotube.stubserver.StandInServer;
import com.facebook.widget.FacebookDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Search, share, the song menu and remote config rules, on an existing BaseActivity screen as MainActivity will run them. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * The concrete screen through which BaseActivity members such as searchView, searchResults and
     * searchDialog are reached.
     */
    private SettingsActivity activity;

    @Before
    public void setUp() {
        // Must run before setupActivity; otherwise getInstance would hand back singletons that
        // still hold the previous test's context.
        TestSupport.reset();
        activity = Robolectric.setupActivity(SettingsActivity.class);
    }

    @Test
    public void aQueryShowsResultsAndComesBackAsASuggestion() throws Exception {
        StandInServer server = TestSupport.startServer();
        try {
            // A SearchView is set before searching because the suggestions are read back below
            // from this view's suggestions adapter.
            activity.searchView = new SearchView(activity.getSupportActionBar().getThemedContext());
            activity.performSearch("love");
            ListView results = (ListView) activity.searchDialog.findViewById(R.id.songYoutubeTopListView);
            // The result list only becomes visible once the background fetch from the server
            // finishes, so the test polls instead of asserting at once.
            TestSupport.waitFor(() -> results.getVisibility() == View.VISIBLE);
            assertEquals("Love Me Slowly", ((SongRecord) results.getAdapter().getItem(0)).getSongTitle());

            // Typing "lo" after searching "love" gives exactly one suggestion, and column 1 holds
            // the earlier query, so a finished search is kept and matched by its prefix.
            activity.updateSearchSuggestions("lo");
            Cursor suggestions = activity.searchView.getSuggestionsAdapter().getCursor();
            suggestions.moveToFirst();
            assertEquals(1, suggestions.getCount());
            assertEquals("love", suggestions.getString(1));
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running for the
            // next test.
            server.stop();
        }
    }

    /**
     * The share chooser needs only these fields: the package, an activity name (pkg + ".Share",
     * asserted on the third row below) and the application's package.
     */
    private static ResolveInfo target(String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Share";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        return info;
    }

    /** Taps the more button of the first search result, then this row of its menu. */
    private void menuRow(int row) {
        // MoreClickListener reads its item from the clicked view's tag, so a detached View
        // carrying the tag is enough to open the item menu.
        View more = new View(activity);
        more.setTag("3,0");
        new MoreClickListener(activity).onClick(more);
        DialogHelper.itemMenuDialog.findViewById(row).performClick();
    }

    @Test
    public void chooserRowsShareThroughFacebookGooglePlusAndOtherApps() throws Exception {
        // Entries are registered for a plain-text ACTION_SEND intent, so the chooser gets three
        // rows, which the test expects in the order they are added here.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        for (String pkg : new String[] {"com.facebook.katana", "com.google.android.apps.plus", "com.example.mail"}) {
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, target(pkg));
        }
        // The share row acts on the first search result, so the list needs at least this one
        // entry.
        activity.searchResults.add(song("vidStand001", "Love Me Slowly", ""));
        menuRow(R.id.shareLayout);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        String link = ShareUtils.buildShareText("vidStand001");
        // Cleared so the next assertion proves that the click on row 0 set it, and not an earlier
        // test.
        FacebookDialog.lastLink = null;

        shadowOf(chooser).clickOnItem(0);
        assertEquals(link, FacebookDialog.lastLink);
        // The second row starts an activity for result whose text is the hashtag line, a newline,
        // then the link; the third row starts a plain activity with the bare link.
        shadowOf(chooser).clickOnItem(1);
        Intent plus = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, plus.getAction());
        assertEquals("Share by #TopMusicYouTube \n" + link, plus.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(chooser).clickOnItem(2);
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.mail.Share", other.getComponent().getClassName());
        assertEquals(link, other.getStringExtra(Intent.EXTRA_TEXT));
    }
    @Test
    public void searchResultMenuAddsTheSongToFavouritesAPlaylistAndFollowsItsChannel() throws Exception {
        // Same singleton the menu code uses, so its writes can be read back here.
        DatabaseManager db = DatabaseManager.getInstance(activity);
        // Playlist p1 is stored empty, so the playlist picker shows it as its only row.
        TestSupport.roadTrip(db);
        // The channel id is what the follow row later looks up on the server.
        activity.searchResults.add(song("vidStand002", "Endless Love (Acoustic)", "UCstandin0000000000002"));

        // Checked straight after the click with no wait, so the favourite is stored on the click's
        // own thread.
        menuRow(R.id.favoriteLayout);
        assertEquals("vidStand002", db.getFavoriteTracks().get(0).getSongId());

        menuRow(R.id.addToPlaylistLayout);
        // The playlist picker opens only after a background load, so the test waits for
        // songIndexDialog to exist and show.
        TestSupport.waitFor(() -> DialogHelper.songIndexDialog != null && DialogHelper.songIndexDialog.isShowing());
        ListView playlists = (ListView) DialogHelper.songIndexDialog.findViewById(R.id.songListView);
        shadowOf(playlists).performItemClick(0);
        assertEquals("vidStand002", db.getTracksByPlaylist("p1").get(0).getSongId());

        // The server is only needed for following, which fetches the channel's details; "Acoustic
        // Corner" is the name the server returns for this channel id.
        StandInServer server = TestSupport.startServer();
        try {
            menuRow(R.id.followingLayout);
            TestSupport.waitFor(() -> db.getChannels().size() == 1);
            assertEquals("Acoustic Corner", db.getChannels().get(0).getName());
        } finally {
            server.stop();
        }
    }

    /**
     * Only the id and developer are set; every other field keeps its default, so isAlbum is 0
     * until changed.
     */
    private static VideoDetails app(String id, String developer) {
        VideoDetails app = new VideoDetails();
        app.setAppId(id);
        app.setDeveloperId(developer);
        return app;
    }

    @Test
    public void remoteConfigFlagsAndTheAppListFilter() {
        // As the first entry in otherApps, with id "a51", this one supplies the flags: adsFull 1
        // gives adsEnabled true, adsBanner 2 gives bannerAdsEnabled false, and numberAds 7 gives
        // adCount 7.
        VideoDetails config = app("a51", "dev");
        config.setAdsFull(1);
        config.setAdsBanner(2);
        config.setNumberAds(7);
        config.setTimeAds(-1);
        config.setRelatedAppIds("a51;a53");
        config.setAdsRelated(2);
        // Preset to 4 so the assertion shows that timeAds -1 leaves adTime unchanged.
        AppConfig.adTime = 4;
        AppConfig.updateAvailable = true;
        // Its numberAds of 9 must not reach adCount, so the entry with id "A51" is not taken as
        // the config.
        VideoDetails other = app("A51", "dev");
        other.setNumberAds(9);
        ArrayList<VideoDetails> apps = new ArrayList<>(Arrays.asList(config, other, app("a52", "dev"), app("a53", "x")));
        // Set before applyRemoteConfig, which reads the config from this static list.
        BaseActivity.otherApps = apps;
        activity.applyRemoteConfig();
        assertTrue(AppConfig.adsEnabled);
        assertFalse(AppConfig.bannerAdsEnabled);
        assertEquals(7, AppConfig.adCount);
        assertEquals(4, AppConfig.adTime);
        assertTrue(AppConfig.updateAvailable);

        // isAlbum 0 forces mode 1: the developer's own apps, without the config's category
        activity.filterOtherApps();
        // Of the four entries, "a51" is the config, "A51" is dropped too, and "a53" has developer
        // "x", which leaves only "a52".
        assertEquals(Arrays.asList(apps.get(2)), BaseActivity.otherApps);
        // mode 2: the categories listed in relatedAppId, still without the config's
        config.setAlbum(1);
        // Restored because the previous filterOtherApps replaced the static list with its
        // one-entry result.
        BaseActivity.otherApps = apps;
        // Run again so the new isAlbum value of 1 is read from the config.
        activity.applyRemoteConfig();
        activity.filterOtherApps();
        // relatedAppIds "a51;a53" names two ids; "a51" is the config and is left out, so only
        // "a53" remains.
        assertEquals(Arrays.asList(apps.get(3)), BaseActivity.otherApps);
        // These statics outlive the test, so they are cleared to keep later tests from seeing ads
        // enabled or a pending update.
        AppConfig.adsEnabled = AppConfig.updateAvailable = false;
    }
}
