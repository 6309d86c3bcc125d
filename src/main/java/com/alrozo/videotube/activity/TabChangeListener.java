/*
 * Reacts to tab switches by tag. "Related" sets secondTabType to 20 and loads related songs,
 * "Author" sets it to 3 and loads author songs. "Favorite" reloads the current list and "Most
 * Popular" updates the second tab. Other tags do nothing, and any exception is swallowed.
 */
package com.alrozo.videotube.activity;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {
    final YoutubePlayerActivity activity;

    TabChangeListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tag) {
        try {
            // secondTabType is set before loading, so a later LoadVideosTask pages, refreshes and
            // closes the footer of this tab's list.
            if (tag.equals("Related")) {
                activity.secondTabType = 20;
                activity.loadRelatedSongs();
            } else if (tag.equals("Author")) {
                activity.secondTabType = 3;
                activity.loadAuthorSongs();
            } else if (tag.equals("Favorite")) {
                // Favorite and Most Popular leave secondTabType unchanged.
                activity.reloadCurrentList();
            } else if (tag.equals("Most Popular")) {
                activity.updateSecondTab();
            }
        } catch (Exception ignore) {
        }
    }
}
