/*
 * Sets the static countdown to 3 seconds, then creates and starts ServicePlayPro and advances the
 * main looper. After 2 seconds nothing has been broadcast. After the third second there is exactly
 * one broadcast: a playing-status action whose extra holds the stop value. By then the service has
 * stopped itself and reports that the timer is no longer running.
 */
package com.alrozo.videotube.serviceplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ServicePlayProTest {

    @Test
    public void atZeroItSendsThePauseBroadcastAndStopsCounting() {
        // A static field, set before create(), so the service counts down from 3 seconds.
        ServicePlayPro.timerSeconds = 3;
        ServiceController<ServicePlayPro> service = Robolectric.buildService(ServicePlayPro.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // At 2 of the 3 seconds, no broadcast has been sent.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only one intent reaches zero, so the stop is sent once and the count does not repeat it.
        assertEquals(1, sent.size());
        assertEquals("com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAYING", sent.get(0).getAction());
        assertEquals("com.vlogshare.vfmusic.broadcast.DATA_YOUTUBE_STOP",
                sent.get(0).getStringExtra("com.itub.musicyoutube.broadcast.VALUE_STATUS_YOUTUBE_PLAYING"));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(ServicePlayPro.isTimerRunning());
    }
}
