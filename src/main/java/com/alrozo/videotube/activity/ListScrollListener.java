/*
 * Turns list scroll events into two flags on the player activity and asks it to re-animate the
 * controls after every event. onScroll sets controlsEnabled from the direction of movement,
 * measured against the first visible row it stored last time. onScrollStateChanged sets
 * showingControls only while a finger drags the list.
 */
package com.alrozo.videotube.activity;

import android.widget.AbsListView;

import com.alrozo.videotube.util.Logger;

/**
 * Tracks the scroll direction and scroll state of the list and updates the controls.
 */
class ListScrollListener implements AbsListView.OnScrollListener {
    final YoutubePlayerActivity activity;

    ListScrollListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Logger.logDebug("firstVisibleItem", String.valueOf(firstVisibleItem));
        // Example: a stored value of 3 and a new firstVisibleItem of 5 mean the list moved down,
        // so controlsEnabled becomes false. Going from 5 back to 3 sets it true, and an equal
        // value leaves it unchanged.
        if (firstVisibleItem > this.activity.lastFirstVisibleItem) {
            this.activity.controlsEnabled = false;
        } else if (firstVisibleItem < this.activity.lastFirstVisibleItem) {
            this.activity.controlsEnabled = true;
        }
        // Stored after the comparison, so the next call measures direction from this position.
        if (this.activity.lastFirstVisibleItem != firstVisibleItem) {
            this.activity.lastFirstVisibleItem = firstVisibleItem;
        }
        // Runs on every scroll callback, even when neither flag changed.
        this.activity.animateControls();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Idle and fling both clear the flag.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            this.activity.showingControls = true;
        } else {
            this.activity.showingControls = false;
        }
        this.activity.animateControls();
    }
}
