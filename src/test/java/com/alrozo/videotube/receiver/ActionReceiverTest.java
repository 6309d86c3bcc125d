/*
 * Registers PlayPauseReceiver and UpdateReceiver on the application for their actions, with each
 * receiver adding a string to one shared list, then sends one broadcast to each. The play/pause
 * intent carries an extra, so its receiver is expected to hand over that extra's value. The update
 * intent has no extra, so its receiver hands over the action string.
 */
package com.alrozo.videotube.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.alrozo.videotube.a.PlayPauseReceiver;
import com.alrozo.videotube.a.UpdateReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionReceiverTest {

    @Test
    public void receiversHandTheExtraValueOrElseTheAction() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> got = new ArrayList<String>();
        // Both receivers add to the same list, so the final assert also checks that they fire in
        // the order the broadcasts were sent.
        app.registerReceiver(new PlayPauseReceiver(got::add),
                new IntentFilter("com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAY_PAUSE"));
        app.registerReceiver(new UpdateReceiver(got::add),
                new IntentFilter("com.vlogshare.vfmusic.broadcast.ACTION_UPDATE_PLAYLIST_SONG"));

        Intent playPause = new Intent("com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAY_PAUSE");
        playPause.putExtra("com.itub.musicyoutube.broadcast.VALUE_STATUS_YOUTUBE_PLAY_PAUSE", "com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PAUSE");
        app.sendBroadcast(playPause);
        // This intent has no extra, so the receiver falls back to the action string.
        app.sendBroadcast(new Intent("com.vlogshare.vfmusic.broadcast.ACTION_UPDATE_PLAYLIST_SONG"));
        // Broadcasts are delivered on the main looper; idling runs both onReceive calls before the
        // assert.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PAUSE",
                "com.vlogshare.vfmusic.broadcast.ACTION_UPDATE_PLAYLIST_SONG"), got);
    }
}
