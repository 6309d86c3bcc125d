/*
 * Measures the height that ListUtils.measureListViewHeight writes into a one-row list's layout
 * params. A row whose text wraps within a 200-pixel width must give a taller list than a short
 * row. Native graphics mode makes Robolectric lay out text for real, so the wrapping shows in the
 * measured height.
 */
package com.alrozo.videotube.util;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A list sized to its rows, as the playlist screen and the add-to-playlist dialog size theirs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListUtilsTest {

    /**
     * Builds a new list for each call. The height of 0 in the params is overwritten by
     * measureListViewHeight, and that new value is returned.
     */
    private int sizedHeight(String row) {
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setLayoutParams(new ViewGroup.LayoutParams(200, 0));
        list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, new String[] {row}));
        // The list is measured to exactly 200 px wide and at most 1000 px high, then laid out, so
        // it has its width before ListUtils measures the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 200, 1000);
        ListUtils.measureListViewHeight(list);
        return list.getLayoutParams().height;
    }

    @Test
    public void aRowWhoseTextWrapsWithinTheListWidthIsCountedInFull() {
        String longRow = "A playlist name long enough to wrap over several lines of a narrow list";
        // Only the ordering is asserted, because the pixel heights depend on the platform font.
        assertTrue(sizedHeight(longRow) > sizedHeight("Road trip"));
    }
}
