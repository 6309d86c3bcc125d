/*
 * Lists the share kinds a fragment can hold: none, a photo post, or a status update.
 */
package com.alrozo.videotube.chart;

public enum ShareType {
    NONE, POST_PHOTO, POST_STATUS_UPDATE
}
