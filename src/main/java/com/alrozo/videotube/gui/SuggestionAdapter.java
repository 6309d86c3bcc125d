/*
 * Adapts a cursor of search suggestions to simple list rows, reading only the suggestion text
 * column.
 */
package com.alrozo.videotube.gui;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Search suggestions from the search history: one text row per cursor row.
 */
public class SuggestionAdapter extends CursorAdapter {
	/**
	 * CursorAdapter needs an _id column, so cursors made with these columns carry it beside the
	 * suggestion text.
	 */
	public static final String[] columns = {"_id", SearchManager.SUGGEST_COLUMN_TEXT_1};

	public SuggestionAdapter(Context context, Cursor cursor) {
		// false turns off auto-requery, so new suggestions show only when a new cursor is swapped
		// in.
		super(context, cursor, false);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// The platform layout's root is a TextView, which bindView relies on when it casts the
		// row.
		return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		((TextView) view).setText(cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
	}
}
