/*
 * Robolectric test that boots the launcher activity against a local server and prints a text dump
 * of its view tree and of any open dialogs.
 */
package com.alrozo.videotube;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrozo.videotube.stubserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the stand-in server, starts the manifest's launcher activity
 * in Robolectric, and prints the texts its screen shows. Run with `mvn -B test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Started first so that requests the activity makes during setup reach it; the printed
        // banner shows its backend and YouTube URLs.
        StandInServer server = TestSupport.startServer();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class named in the manifest's launcher intent is loaded by reflection, so the test
        // follows whichever activity the manifest declares.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, resume and visible before its views are
        // read.
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        TestSupport.settle();
        System.out.println("=== " + main.getSimpleName() + " (backend and YouTube API: " + server.backendUrl() + ", " + server.youtubeUrl() + ")");
        print(activity.getWindow().getDecorView(), "", false);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs dismissed since, so only those still showing are
            // printed.
            if (dialog.isShowing()) {
                System.out.println("--- dialog");
                print(dialog.getWindow().getDecorView(), "", false);
            }
        }
        server.stop();
    }

    /** Texts on screen; the drawer's and the lists' rows are printed whether or not they are open. */
    private static void print(View view, String indent, boolean row) {
        // Hidden views are skipped, except ListViews and anything inside an adapter row, which is
        // how closed drawers and off-screen rows still print.
        if (!row && view.getVisibility() != View.VISIBLE && !(view instanceof ListView)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            // Each row is built fresh with a null convertView, so every adapter item prints, not
            // just the rows laid out on screen.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                print(list.getAdapter().getView(i, null, list), indent + "  ", true);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // row is passed down so the children of a row also bypass the visibility check.
                print(((ViewGroup) view).getChildAt(i), indent, row);
            }
        }
    }
}
