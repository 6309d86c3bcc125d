/*
 * Search suggestion listener: a click reads the suggestion text from the adapter's cursor row and
 * submits it as the query, while plain selection is left to the default.
 */
package com.alrozo.videotube.activity;

import android.app.SearchManager;
import android.database.Cursor;

import com.actionbarsherlock.widget.SearchView;
import com.alrozo.videotube.dialog.AnalyticsTracker;

class SuggestionClickListener implements SearchView.OnSuggestionListener {
    final MainActivity activity;

    SuggestionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSuggestionClick(int position) {
        // The adapter item at the clicked position is cast to a Cursor, so the adapter must hand
        // out cursor rows.
        Cursor cursor = (Cursor) this.activity.suggestionsAdapter.getItem(position);
        String query = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
        // Passing true also submits the query, so it reaches the search view's submit listener
        // rather than only filling the box.
        this.activity.searchView.setQuery(query, true);
        AnalyticsTracker.trackEvent("Library Screen", "Search suggest row action", "");
        return true;
    }

    @Override
    public boolean onSuggestionSelect(int position) {
        // Returning false lets the search view handle selection itself.
        return false;
    }
}
