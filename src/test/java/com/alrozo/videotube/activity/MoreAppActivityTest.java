/*
 * Checks MoreAppActivity against the app catalogue served by StandInServer: the fetched list, its
 * links, and the update dialog shown when the catalogue's first app reports a newer version. setUp
 * clears the static AppConfig.updateAvailable, which other tests set. tearDown closes any confirm
 * dialog through DialogHelper before stopping the server.
 */
package com.alrozo.videotube.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.TestSupport;
import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.model.VideoDetails;
import com.alrozo.videotube.stubserver.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        AppConfig.updateAvailable = false;
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        DialogHelper.dismissConfirm();
        server.stop();
    }

    @Test
    public void fetchedAppsShowAndATapOpensTheLink() throws Exception {
        MoreAppActivity activity = Robolectric.setupActivity(MoreAppActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.moreAppListView);
        // The list fills in the background, so the test waits until all three catalogue apps are
        // in the adapter.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("Radio Stand", ((VideoDetails) list.getAdapter().getItem(0)).getTitle());
        // With the unedited catalogue, no update dialog is shown, or the last one has already
        // closed.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null || !ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Row 1 opens the app's link as an ACTION_VIEW intent.
        shadowOf(list).performItemClick(1);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://example.com/lyricsbook", sent.getDataString());
    }

    private AlertDialog updateDialog() throws Exception {
        // A fresh activity fetches the catalogue again, so edits made to it before the call take
        // effect.
        Robolectric.setupActivity(MoreAppActivity.class);
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndAForcedOneCannotBeDismissed() throws Exception {
        // Edits to this JSON object change what the server serves to the next fetch; version "2.0"
        // counts as newer than the running app.
        JSONObject a51 = server.catalogue().getJSONArray("apps").getJSONObject(0);
        a51.put("version", "2.0");
        AlertDialog update = updateDialog();
        assertEquals("A new version of VideoTube is available.", shadowOf(update).getMessage().toString());
        // An ordinary update can be cancelled, and its negative button closes it.
        assertTrue(shadowOf(update).isCancelable());
        update.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.settle();
        assertFalse(update.isShowing());

        // With isForceUpdate set to 1, the next dialog cannot be cancelled, shows no usable
        // negative button, and stays open on back.
        a51.put("isForceUpdate", 1);
        AlertDialog forced = updateDialog();
        assertFalse(shadowOf(forced).isCancelable());
        assertTrue(forced.getButton(AlertDialog.BUTTON_NEGATIVE) == null
                || forced.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() != View.VISIBLE);
        forced.onBackPressed();
        assertTrue(forced.isShowing());
    }
}
