/*
 * Stores top-artist lists in tb_top_artist_youtube, grouped by two option columns that hold a
 * region and a type code. fromCursor and toContentValues map between a Song and a row. insertAll,
 * deleteByOptions and selectByOptions each open the shared database, do one job and close it
 * again, so no call order is needed. When opening fails, the two write methods return -1 and the
 * read returns an empty list.
 */
package com.alrozo.videotube.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for tb_top_artist_youtube. Rows are stored as Song objects.
 */
public class TopArtistYoutubeDao extends DaoBase {

    public TopArtistYoutubeDao(Context ctx) {
        super(ctx);
    }

    /**
     * Reads the row at the cursor's current position; the caller moves the cursor. Several columns
     * carry other fields: album holds the album art, channel_id the web URL, and option1 to
     * option3 the region, type code and lyricist.
     */
    public static Song fromCursor(Cursor cursor) {
        Song song = new Song();
        song.setId(cursor.getLong(cursor.getColumnIndex("id")));
        song.setArtistId(cursor.getString(cursor.getColumnIndex("artistId")));
        song.setName(cursor.getString(cursor.getColumnIndex("name")));
        song.setAlbumArt(cursor.getString(cursor.getColumnIndex("album")));
        song.setUsername(cursor.getString(cursor.getColumnIndex("username")));
        song.setDescription(cursor.getString(cursor.getColumnIndex("des")));
        song.setUri(cursor.getString(cursor.getColumnIndex("uri")));
        song.setWebUrl(cursor.getString(cursor.getColumnIndex("channel_id")));
        song.setCommentCount(cursor.getInt(cursor.getColumnIndex("comment_count")));
        song.setSubscriberCount(cursor.getInt(cursor.getColumnIndex("subscriber_count")));
        song.setTotalViewCount(cursor.getLong(cursor.getColumnIndex("total_upload_view_count")));
        song.setVideoCount(cursor.getInt(cursor.getColumnIndex("video_count")));
        song.setViewCount(cursor.getLong(cursor.getColumnIndex("view_count")));
        song.setTypeArtist(cursor.getInt(cursor.getColumnIndex("type_artist")));
        song.setDateUpdate(cursor.getString(cursor.getColumnIndex("date_update")));
        song.setRegion(cursor.getString(cursor.getColumnIndex("option1")));
        song.setTypeCode(cursor.getString(cursor.getColumnIndex("option2")));
        song.setLyricist(cursor.getString(cursor.getColumnIndex("option3")));
        return song;
    }

    public int deleteByOptions(String option1, String option2) {
        // -1 means the database did not open or the query gave no cursor; 0 means no row matched.
        int result = -1;
        if (database.openDatabase()) {
            Logger.logDebug(tag, "deleting row");
            String whereClause = "option1=? AND option2=?";
            // Counts matching rows first, so delete runs only when at least one row exists.
            Cursor cursor = database.query("tb_top_artist_youtube", null, whereClause, new String[]{option1, option2}, null, null, null);
            if (cursor != null) {
                result = cursor.getCount() > 0 ? database.delete(
                        "tb_top_artist_youtube", whereClause, new String[]{option1, option2})
                        : 0;
                cursor.close();
            }
            database.closeDatabase();
        }
        return result;
    }

    public long insertAll(List<Song> songs) {
        if (database.openDatabase()) {
            // Every Song is converted before one bulk insert call, which also receives an empty
            // list when songs is empty.
            Logger.logDebug(tag, "inserting collection");
            List<ContentValues> values = new ArrayList<>();
            for (Song song : songs) {
                values.add(toContentValues(song));
            }
            long result = database.insertAll("tb_top_artist_youtube", null, values);
            database.closeDatabase();
            return result;
        }
        return -1L;
    }

    public ContentValues toContentValues(Song song) {
        ContentValues values = new ContentValues();
        // The id is written as NULL instead of being taken from the Song.
        values.putNull("id");
        values.put("artistId", song.getArtistId());
        values.put("name", song.getName());
        values.put("album", song.getAlbumArt());
        values.put("username", song.getUsername());
        values.put("des", song.getDescription());
        values.put("uri", song.getUri());
        values.put("channel_id", song.getWebUrl());
        values.put("uri", song.getUri());
        values.put("comment_count", song.getCommentCount());
        values.put("subscriber_count", song.getSubscriberCount());
        values.put("total_upload_view_count", song.getTotalViewCount());
        values.put("video_count", song.getVideoCount());
        values.put("view_count", song.getViewCount());
        values.put("type_artist", song.getTypeArtist());
        values.put("date_update", song.getDateUpdate());
        // option1 and option2 are the columns that deleteByOptions and selectByOptions filter on.
        values.put("option1", song.getRegion());
        values.put("option2", song.getTypeCode());
        values.put("option3", song.getLyricist());
        return values;
    }

    // Latest row of each artist matching the options, most recently updated first
    public List<Song> selectByOptions(String option1, String option2) {
        List<Song> songs = new ArrayList<>();
        try {
            if (!database.openDatabase())
                return songs;
            Logger.logDebug(tag, "select all artist youtube by type");
            // Example: if artist A has rows with ids 3 and 7 for this region and type, only row 7
            // is kept. The results are then ordered by date_update descending, compared ignoring
            // case.
            String selectQuery = "SELECT * FROM tb_top_artist_youtube WHERE id IN (SELECT MAX(id) " +
                    "FROM tb_top_artist_youtube WHERE option1=? AND option2=? " +
                    "GROUP BY artistId) ORDER BY date_update COLLATE NOCASE DESC";
            // String.valueOf turns a null option into the text "null", which is then matched
            // literally.
            Cursor cursor = database.rawQuery(selectQuery,
                    new String[]{String.valueOf(option1), String.valueOf(option2)});

            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        songs.add(fromCursor(cursor));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Also runs on the early return above, so closeDatabase is called even when opening
            // failed.
            database.closeDatabase();
        }
        return songs;
    }
}
