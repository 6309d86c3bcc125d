/*
 * Round-trips a DownloadItem region through serializeRegion and parseRegion. The first assert
 * fixes the line layout: the five fields in constructor order, separated by commas, with the
 * boolean as true. The second shows that commas inside the name and the flag survive the trip.
 */
package com.alrozo.videotube.util;

import static org.junit.Assert.assertEquals;

import com.alrozo.videotube.model.DownloadItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored region: written as one comma-separated line and read back. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void aCommaInATitleOrAuthorSurvivesTheRoundTrip() {
        // Fields that hold no commas are written as they stand, and the empty fourth field leaves
        // two commas side by side.
        assertEquals("US,United States,English,,true",
                StringUtils.serializeRegion(new DownloadItem("US", "United States", "English", "", true)));

        DownloadItem read = StringUtils.parseRegion(
                StringUtils.serializeRegion(new DownloadItem("KR", "Korea, Republic of", "", "flag, kr", true)));
        assertEquals("KR", read.getCode());
        assertEquals("Korea, Republic of", read.getName());
        assertEquals("flag, kr", read.getFlag());
        assertEquals(true, read.isSelected());
    }
}
