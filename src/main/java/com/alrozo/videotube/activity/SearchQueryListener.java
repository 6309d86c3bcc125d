/*
 * Forwards each text change to updateSearchSuggestions and each submit to performSearch, logging
 * an analytics event on submit.
 */
package com.alrozo.videotube.activity;

import com.actionbarsherlock.widget.SearchView;
import com.alrozo.videotube.dialog.AnalyticsTracker;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final YoutubePlayerActivity activity;

    SearchQueryListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        //Update search suggestion when text change
        activity.updateSearchSuggestions(query);
        // Returning false leaves SearchView to apply its default handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        //Get all result after search
        activity.performSearch(query);
        AnalyticsTracker.trackEvent("Youtube Screen", "search action", "");
        // Also false, so SearchView still runs its own submit handling after performSearch.
        return false;
    }
}
