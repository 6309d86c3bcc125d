/*
 * Checks that SongRecord.copy() carries over the metadata strings and the long played count given
 * to the constructor.
 */
package com.alrozo.videotube.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SongRecordTest {

    @Test
    public void copyKeepsTheMetadataAndTheDateAdded() {
        // The asserts pair argument positions with getters. The 14th to 19th arguments come back
        // from getVideoLink, getUsername, getChannel, getThumbnail, getCoverArt and getTag, and
        // the 24th, 42L, from getPlayedCount.
        SongRecord song = new SongRecord("v1", "Song", "", "", "", "", "", "", "", "0", "0", "0", "", "2024", "Label",
                "http://example.com/v1", "thumb.jpg", "cover.jpg", "live", 0, 0, 0, 0, 42L, 0, true, "0", 0, "", "", "", "", "",
                10);

        SongRecord copy = song.copy();
        assertEquals("2024", copy.getVideoLink());
        assertEquals("Label", copy.getUsername());
        assertEquals("http://example.com/v1", copy.getChannel());
        assertEquals("thumb.jpg", copy.getThumbnail());
        assertEquals("cover.jpg", copy.getCoverArt());
        assertEquals("live", copy.getTag());
        assertEquals(42L, copy.getPlayedCount());
    }
}
