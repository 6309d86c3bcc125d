/*
 * Exercises SettingsActivity's rows. The click helper performs a click, then settles so dialogs
 * and background work finish, and confirm presses the positive button of the newest dialog. Region
 * choices are made through the rows of DialogHelper.listDialog and checked both in the screen's
 * labels and in PreferencesManager. The second test seeds the database with a scored song and a
 * search-history entry, then checks that the reset and clean rows empty them once confirmed.
 */
package com.alrozo.videotube.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.TestSupport;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.PreferencesManager;
import com.alrozo.videotube.gui.SleepTimerDialog;
import com.alrozo.videotube.model.Channel;
import com.alrozo.videotube.model.SongDetails;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
        activity = Robolectric.setupActivity(SettingsActivity.class);
    }

    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        TestSupport.settle();
    }

    private void confirm() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle();
    }

    /** Picks the region at this row of the open region dialog; returns its name. */
    private String pickRegion(int row) {
        ListView list = (ListView) DialogHelper.listDialog.findViewById(R.id.regionListView);
        // The row view is built by the adapter; clicking its root layout selects the region, and
        // the name is read from the same view.
        View item = list.getAdapter().getView(row, null, list);
        item.findViewById(R.id.rootRegionLayout).performClick();
        return ((TextView) item.findViewById(R.id.regionNameTxt)).getText().toString();
    }

    private boolean checked(int row) {
        ListView list = (ListView) DialogHelper.listDialog.findViewById(R.id.regionListView);
        // A freshly built row reflects the stored choice, so its radio button shows which region
        // is saved.
        return ((RadioButton) list.getAdapter().getView(row, null, list).findViewById(R.id.chooseRegionRadio)).isChecked();
    }

    @Test
    public void rowsOpenTheirDialogsAndShowWhatIsChosen() throws Exception {
        click(R.id.regionLayout);
        // The general region and the YouTube region are chosen in separate dialogs and stored
        // separately.
        String first = pickRegion(1);
        click(R.id.regionYoutubeLayout);
        String second = pickRegion(2);
        assertEquals(first, ((TextView) activity.findViewById(R.id.nameRegionTxt)).getText().toString());
        assertEquals(second, ((TextView) activity.findViewById(R.id.nameRegionYoutubeTxt)).getText().toString());
        assertEquals(first, PreferencesManager.getInstance(activity).getRegion().getName());
        assertEquals(second, PreferencesManager.getInstance(activity).getYoutubeRegion().getName());
        click(R.id.regionLayout);
        // Reopening the region dialog shows row 1 checked and row 2 unchecked.
        assertTrue(checked(1) && !checked(2));

        click(R.id.numberMostListenLayout);
        ((EditText) DialogHelper.playlistEditDialog.findViewById(R.id.numberMostListenTxt)).setText("35");
        DialogHelper.playlistEditDialog.findViewById(R.id.saveNumberMostListenBtn).performClick();
        assertEquals(35, PreferencesManager.getInstance(activity).getNumberMostListen());
        assertEquals("35", ((TextView) activity.findViewById(R.id.valueNumberMostListenTxt)).getText().toString());

        click(R.id.setTimeSleepLayout);
        // The sleep-timer row opens a SleepTimerDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SleepTimerDialog);
    }

    @Test
    public void resetScoresAndCleanSearchEmptyTheDatabaseAfterConfirming() throws Exception {
        DatabaseManager db = DatabaseManager.getInstance(activity);
        SongDetails song = new SongDetails();
        song.setSongId("s1");
        song.setSongTitle("One");
        db.insertVideos(new ArrayList<>(Arrays.asList(song)));
        // updateVideo is called on the copy read back from the database, and the score of 7 is
        // checked before the reset.
        song = db.getAllVideos().get(0);
        song.setPoint(7);
        db.updateVideo(song);
        assertEquals(7, db.getAllVideos().get(0).getPoint());
        // One history entry is stored under the key "love", so cleaning has something to remove.
        db.insertHistory(new Channel("love", "1", 0));
        assertEquals(1, db.getHistoryByKey("love").size());

        click(R.id.resetScoreFavorAllSongLayout);
        confirm();
        // After confirming, the song's score is back to 0.
        assertEquals(0, db.getAllVideos().get(0).getPoint());

        click(R.id.cleanKeySearchLayout);
        confirm();
        // After confirming, no history remains for "love".
        assertEquals(0, db.getHistoryByKey("love").size());
    }
}
