/*
 * Maps tab ids to actions. Related and Author set tabMode to 20 or 3 and load their lists. Songs
 * and Playing refresh their lists without changing tabMode. Favorite or unknown ids do nothing.
 * Any exception from these calls is caught and ignored.
 */
package com.alrozo.videotube.chart;

import android.widget.TabHost;

/**
 * Reacts to selection changes in the YouTube screen tab bar.
 */
class YoutubeTabChangeListener implements TabHost.OnTabChangeListener {

    private final PlaybackFragment screen;

    YoutubeTabChangeListener (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onTabChanged(String tabId) {
        try {
            if (tabId.equals("Related")) {
                screen.tabMode = 20;
                screen.loadRelateList();
            } else if (tabId.equals("Author")) {
                screen.tabMode = 3;
                screen.loadAuthorList();
            } else if (!tabId.equals("Favorite")) {
                if (tabId.equals("Songs")) {
                    screen.refreshSongList();
                } else if (tabId.equals("Playing")) {
                    screen.refreshTopList();
                }
            }
        } catch (Exception e) {
        }
    }
}
