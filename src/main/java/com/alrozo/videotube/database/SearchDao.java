/*
 * Stores search keywords in tb_search as Channel objects and finds them by substring. insert
 * writes a new row on every call, so the same keyword can be stored many times, and search
 * collapses those repeats to the highest-id row per search_value. Each method that touches the
 * table opens the DaoBase helper first and returns -1 or an empty list when it cannot.
 */
package com.alrozo.videotube.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.alrozo.videotube.model.Channel;
import com.alrozo.videotube.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SearchDao extends DaoBase {
    public SearchDao(Context context) {
        super(context);
    }

    /**
     * toContentValues uses the same pairing of columns and fields.
     */
    private Channel toSearchKeyword(Cursor cursor) {
        Channel keyword = new Channel();
        keyword.setId(cursor.getLong(cursor.getColumnIndex("id")));
        keyword.setKeyword(cursor.getString(cursor.getColumnIndex("search_value")));
        keyword.setDate(cursor.getString(cursor.getColumnIndex("search_date")));
        keyword.setType(cursor.getInt(cursor.getColumnIndex("search_type")));
        return keyword;
    }

    /**
     * Unlike ArtistYoutubeDao.deleteAll, this method does not catch exceptions, so they reach the
     * caller.
     */
    public int deleteAll() {
        if (!this.database.openDatabase()) {
            return -1;
        }
        Logger.logInfo(this.tag, "deleting all search keywords");
        int deleted = this.database.delete("tb_search", null, null);
        this.database.closeDatabase();
        return deleted;
    }

    public ContentValues toContentValues(Channel row) {
        ContentValues values = new ContentValues();
        values.putNull("id");
        values.put("search_value", row.getKeyword());
        values.put("search_type", row.getType());
        values.put("search_date", row.getDate());

        return values;
    }

    /**
     * Null or empty input returns an empty list without opening the database. Otherwise the
     * keyword is wrapped in % for a LIKE match, so rock finds both rock and hard rock. Any % or _
     * the user types also acts as a wildcard. Matches are sorted by search_value ignoring case,
     * and exceptions are printed with the list gathered so far returned.
     */
    public List<Channel> search(String keyword) {
        List<Channel> list = new ArrayList<>();
        if (keyword == null || keyword.equalsIgnoreCase("")) {
            return list;
        }
        keyword = "%" + keyword + "%";
        try {
            if (!this.database.openDatabase()) {
                return list;
            }
            Logger.logInfo(this.tag, "selecting search query");
            // newest row of each matching search value
            Cursor cursor = this.database.rawQuery("SELECT * FROM tb_search WHERE id IN (SELECT MAX(id) FROM tb_search WHERE search_value like ? GROUP BY search_value)  ORDER BY search_value COLLATE NOCASE ASC", new String[]{keyword});
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        list.add(toSearchKeyword(cursor));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.closeDatabase();
        }
        return list;
    }

    /**
     * No duplicate check is made, so a repeated keyword adds a new row, which search later folds
     * into one result.
     */
    public long insert(Channel row) {
        if (!this.database.openDatabase()) {
            return -1;
        }
        Logger.logInfo(this.tag, "inserting row");
        ContentValues values = toContentValues(row);

        long rowId = this.database.insert("tb_search", null, values);
        this.database.closeDatabase();

        return rowId;
    }
}
