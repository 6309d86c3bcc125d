/*
 * Search box listener that forwards each text change to updateSearchSuggestions, and each submit
 * to performSearch followed by an analytics event.
 */
package com.alrozo.videotube.activity;

import com.actionbarsherlock.widget.SearchView;
import com.alrozo.videotube.dialog.AnalyticsTracker;

class QueryTextListener implements SearchView.OnQueryTextListener {
    final MainActivity activity;

    QueryTextListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        this.activity.updateSearchSuggestions(newText);
        // Returning false leaves the search view's default handling of text changes in place.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        this.activity.performSearch(query);
        AnalyticsTracker.trackEvent("Library Screen", "search action", "");
        // Returning true marks the submit as handled by this listener.
        return true;
    }
}
