/*
 * Drives the sleep-timer dialog from SettingsActivity against a ServicePlayPro instance that
 * Robolectric builds and binds. The test picks 0 h 2 min, starts the timer, checks that the
 * service was asked to start, and advances the main looper to read the countdown. It then reopens
 * the dialog, checks that the old dialog's binding was released and that the new dialog continues
 * the count. Finally it stops the timer, destroys the service, and checks that the timer ends with
 * 00:00 and the picker shown again.
 */
package com.alrozo.videotube.gui;

import com.alrozo.videotube.TestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alrozo.videotube.R;
import com.alrozo.videotube.activity.SettingsActivity;
import com.alrozo.videotube.serviceplay.ServicePlayPro;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerDialogTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestSupport.reset();
    }

    /**
     * Runs the main-looper tasks that fall due within the given span of the fake clock; the
     * countdown moves only as this clock advances.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void chosenTimeCountsDownInTheDialogAgainWhenReopenedUntilStopped() {
        // Only created here. Robolectric just records the startService call the dialog makes, so
        // the test calls startCommand itself once that request is seen.
        ServiceController<ServicePlayPro> service = Robolectric.buildService(ServicePlayPro.class).create();
        // Any bindService call for ServicePlayPro now gets this instance's binder, so the dialog
        // talks to the same service the test drives.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ServicePlayPro.class), service.get().onBind(null));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.setTimeSleepLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker picker = (TimePicker) dialog.findViewById(R.id.sleepTimePicker);
        // 0 hours and 2 minutes gives a 120-second timer.
        picker.setCurrentHour(0);
        picker.setCurrentMinute(2);
        dialog.findViewById(R.id.startTimerImg).performClick();

        assertEquals(ServicePlayPro.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        service.startCommand(0, 1);
        // 120 s minus 5 s of looper time leaves 115 s, which shows as 01:55.
        idle(5);
        TextView left = (TextView) dialog.findViewById(R.id.timeSleepTxt);
        assertEquals("01:55", left.getText().toString());
        assertTrue(ServicePlayPro.isTimerRunning());

        settings.findViewById(R.id.setTimeSleepLayout).performClick();
        // Reopening releases the first dialog's binding, and the dialog itself was the
        // ServiceConnection passed to bind.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(dialog));
        dialog = ShadowDialog.getLatestDialog();
        left = (TextView) dialog.findViewById(R.id.timeSleepTxt);
        // The count went on between the dialogs; one more second leaves 114 s, shown as 01:54 in
        // the new dialog.
        idle(1);
        assertEquals("01:54", left.getText().toString());
        // Robolectric only records the stop request, so the test checks the request and then
        // destroys the service by hand.
        dialog.findViewById(R.id.stopTimerImg).performClick();
        assertEquals(ServicePlayPro.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // Ten more seconds let any pending ticks run after the service is gone, before the end
        // state is checked.
        idle(10);
        assertFalse(ServicePlayPro.isTimerRunning());
        assertEquals("00:00", left.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.sleepTimePicker).getVisibility());
    }
}
