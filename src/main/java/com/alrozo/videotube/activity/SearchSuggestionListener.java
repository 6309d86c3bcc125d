/*
 * Turns a clicked suggestion into a submitted search by reading its text column from
 * suggestionsAdapter's cursor and putting it in the search view.
 */
package com.alrozo.videotube.activity;

import android.app.SearchManager;
import android.database.Cursor;

import com.actionbarsherlock.widget.SearchView;

class SearchSuggestionListener implements SearchView.OnSuggestionListener {

    final YoutubePlayerActivity activity;

    SearchSuggestionListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSuggestionClick(int position) {
        Cursor cursor = (Cursor) activity.suggestionsAdapter.getItem(position);
        String val = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
        // Passing true submits the query to the query listener; returning true stops SearchView's
        // own suggestion handling.
        activity.searchView.setQuery(val, true);
        return true;
    }

    @Override
    public boolean onSuggestionSelect(int position) {
        return false;
    }
}
