package com.alrozo.videotube;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.AdManager;
import com.alrozo.videotube.dialog.PreferencesManager;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.util.ImageLoader;
import com.alrozo.videotube.stubserver.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** Starts the stand-in server for a test, and waits for background work. */
public final class TestSupport {

    /** Drops the singletons that hold the previous test's context. */
    public static void reset() {
        // Each getInstance keeps the first context it is given. Without this, a test would reuse
        // the previous test's context and database.
        DatabaseManager.instance = null;
        PreferencesManager.instance = null;
        AdManager.instance = null;
        ImageLoader.instance = null;
    }

    /** A YouTube song as the lists hold it: video id, title and channel id. */
    public static SongRecord song(String id, String title, String channel) {
        SongRecord song = new SongRecord();
        song.setSongId(id);
        song.setSongTitle(title);
        song.setChannelId(channel);
        return song;
    }

    /** Stores the "Road trip" playlist (id p1, type 4) holding the given songs. */
    public static SearchResult roadTrip(DatabaseManager db, SongRecord... songs) {
        SearchResult playlist = new SearchResult("p1", "Road trip", 4, 0, 0, "");
        db.insertPlaylist(playlist);
        db.addTracksToPlaylist(new ArrayList<>(Arrays.asList(songs)), playlist);
        return playlist;
    }

    public static StandInServer startServer() throws Exception {
        StandInServer server = StandInServer.start();
        AppConfig.serverUrl = server.backendUrl();
        AppConfig.youtubeUrl = server.youtubeUrl();
        AppConfig.feedUrl = server.feedUrl();
        return server;
    }

    /** Runs the main looper until the condition holds (AsyncTasks finish on real threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 200 rounds of 25 ms give about 5 seconds before timing out.
        for (int i = 0; i < 200; i++) {
            // The main looper is paused under Robolectric, so results posted back from worker
            // threads run only when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** Lets queued background tasks and the main looper settle. */
    public static void settle() throws Exception {
        // Eight rounds of 25 ms, about 200 ms with no condition to check. The last idle runs
        // whatever was posted during the final sleep.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
