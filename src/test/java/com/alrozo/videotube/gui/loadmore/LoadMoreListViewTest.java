/*
 * Checks when LoadMoreListView calls its load-more listener. The list should not load while empty,
 * should load once when its rows reach the end, and should not load again until
 * onLoadMoreComplete. After a completion, it should load again only if new rows came. Each
 * main-looper idle runs the layout pass in which the list decides.
 */
package com.alrozo.videotube.gui.loadmore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreListViewTest {
    /**
     * Incremented by the listener. JUnit makes a new instance for each test, so the count starts
     * at 0.
     */
    private int loads;

    @Test
    public void loadsOncePerEndReachedAgainAfterLoadingEndsAndNotWhenNoRowsCame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadMoreListView list = new LoadMoreListView(activity);
        ArrayAdapter<String> rows = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(rows);
        list.setOnLoadMoreListener(() -> loads++);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        // An empty adapter gives no load.
        assertEquals(0, loads);

        rows.addAll(Arrays.asList("a", "b"));
        shadowOf(Looper.getMainLooper()).idle();
        // Two rows reach the end of the list, which gives exactly one load.
        assertEquals(1, loads);
        rows.add("c");
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // A new row while that load is still pending does not start another.
        assertEquals(1, loads);

        list.onLoadMoreComplete();
        rows.add("d");
        shadowOf(Looper.getMainLooper()).idle();
        // After completion, a new row brings the second load.
        assertEquals(2, loads);

        list.onLoadMoreComplete();
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // A completion with no new rows, followed by a relayout, must not load again.
        assertEquals(2, loads);
    }
}
