/*
 * Reads and writes artist records in the tb_artist_youtube table through the helper inherited from
 * DaoBase. fromCursor turns rows into Song objects. toContentValues, or the inline map in update,
 * turns Song objects into column values. Each method that touches the table opens the helper first
 * and returns -1, null or an empty list when that fails; on the normal path it calls closeDatabase
 * afterwards. save decides between insert and update by looking the artist up with getByArtistId,
 * and update repeats that lookup itself, so one artistId drives both the existence check and the
 * write.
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
 * Stores artist rows of tb_artist_youtube in Song objects. fromCursor, toContentValues and update
 * must keep the same pairing of columns and fields.
 */
public class ArtistYoutubeDao extends DaoBase {
    public ArtistYoutubeDao(Context context) {
        super(context);
    }

    /**
     * Reads the row at the cursor's current position, so the caller must already have moved the
     * cursor onto a row. Columns are found by name, so the cursor has to come from a query that
     * selects them, such as SELECT * on tb_artist_youtube. The columns album, des, channel_id and
     * option1 to option3 land in albumArt, description, webUrl, region, typeCode and lyricist.
     */
    public static Song fromCursor(Cursor cursor) {
        Song artist = new Song();
        artist.setId(cursor.getLong(cursor.getColumnIndex("id")));
        artist.setArtistId(cursor.getString(cursor.getColumnIndex("artistId")));
        artist.setName(cursor.getString(cursor.getColumnIndex("name")));
        artist.setAlbumArt(cursor.getString(cursor.getColumnIndex("album")));
        artist.setUsername(cursor.getString(cursor.getColumnIndex("username")));
        artist.setDescription(cursor.getString(cursor.getColumnIndex("des")));
        artist.setUri(cursor.getString(cursor.getColumnIndex("uri")));
        artist.setWebUrl(cursor.getString(cursor.getColumnIndex("channel_id")));
        artist.setCommentCount(cursor.getInt(cursor.getColumnIndex("comment_count")));
        artist.setSubscriberCount(cursor.getInt(cursor.getColumnIndex("subscriber_count")));
        artist.setTotalViewCount(cursor.getLong(cursor.getColumnIndex("total_upload_view_count")));
        artist.setVideoCount(cursor.getInt(cursor.getColumnIndex("video_count")));
        artist.setViewCount(cursor.getLong(cursor.getColumnIndex("view_count")));
        artist.setTypeArtist(cursor.getInt(cursor.getColumnIndex("type_artist")));
        artist.setDateUpdate(cursor.getString(cursor.getColumnIndex("date_update")));
        artist.setRegion(cursor.getString(cursor.getColumnIndex("option1")));
        artist.setTypeCode(cursor.getString(cursor.getColumnIndex("option2")));
        artist.setLyricist(cursor.getString(cursor.getColumnIndex("option3")));

        return artist;
    }

    /**
     * Removes every row by passing null for both the where clause and its arguments. Any exception
     * is swallowed and reported as -1, the same value returned when the helper cannot be opened,
     * so callers cannot tell the two cases apart.
     */
    public int deleteAll() {
        try {
            if (this.database.openDatabase()) {
                Logger.logInfo(this.tag, "deleting all artist youtube");
                int deleted = this.database.delete("tb_artist_youtube", null, null);
                this.database.closeDatabase();
                return deleted;
            }
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns -1 when opening fails or the query yields no cursor, 0 when no row has this
     * artistId, and otherwise the helper's delete result. The delete runs only after the query has
     * found at least one matching row.
     */
    public int deleteByArtistId(String artistId) {
        if (!this.database.openDatabase()) {
            return -1;
        }
        Logger.logInfo(this.tag, "deleting row");
        Cursor cursor = this.database.query("tb_artist_youtube", null, "artistId=?", new String[]{artistId}, null, null, null);
        int count = -1;
        if (cursor != null) {
            count = 0;
            if (cursor.getCount() > 0) {
                count = this.database.delete("tb_artist_youtube", "artistId=?", new String[]{artistId});
            }
            cursor.close();
        }
        this.database.closeDatabase();
        return count;
    }

    public ContentValues toContentValues(Song row) {
        ContentValues values = new ContentValues();
        // id is put as null here rather than taken from row.getId(), unlike in update, so the
        // Song's own id is not written on insert.
        values.putNull("id");
        values.put("artistId", row.getArtistId());
        values.put("name", row.getName());
        values.put("album", row.getAlbumArt());
        values.put("username", row.getUsername());
        values.put("des", row.getDescription());
        values.put("uri", row.getUri());
        values.put("channel_id", row.getWebUrl());
        values.put("uri", row.getUri());
        values.put("comment_count", row.getCommentCount());
        values.put("subscriber_count", row.getSubscriberCount());
        values.put("total_upload_view_count", row.getTotalViewCount());
        values.put("video_count", row.getVideoCount());
        values.put("view_count", row.getViewCount());
        values.put("type_artist", row.getTypeArtist());
        values.put("date_update", row.getDateUpdate());
        values.put("option1", row.getRegion());
        values.put("option2", row.getTypeCode());
        values.put("option3", row.getLyricist());
        return values;
    }

    /**
     * The subquery keeps only the row with the largest id for each artistId whose type_artist
     * equals type, so repeated inserts of one artist still give a single Song. For example, rows 3
     * and 7 for artist A with type 1 produce just row 7, and results come highest id first.
     * Because type is an int, concatenating it into the SQL adds only digits. Exceptions are
     * printed and the rows gathered so far are returned. The finally block calls closeDatabase
     * even on the early return when opening fails.
     */
    public List<Song> getAllByType(int type) {
        List<Song> allRows = new ArrayList<>();
        try {
            if (!this.database.openDatabase()) {
                return allRows;
            }
            Logger.logInfo(this.tag, "select all artist youtube by type");
            // newest row of each artist with the given type
            String sql = "SELECT * FROM tb_artist_youtube WHERE id IN (SELECT MAX(id) FROM tb_artist_youtube WHERE type_artist=" + type + " GROUP BY artistId) ORDER BY id COLLATE NOCASE DESC";
            Cursor cursor = this.database.rawQuery(sql, null);
            if (cursor != null) {
                // Checking moveToFirst together with the count means the do-while reads only when
                // a first row exists.
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        allRows.add(fromCursor(cursor));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.closeDatabase();
        }
        return allRows;
    }

    /**
     * Returns the helper's insert result, or -1 if opening fails. No duplicate check is made here,
     * so callers that want one row per artist go through save.
     */
    public long insert(Song row) {
        if (!this.database.openDatabase()) {
            return -1;
        }
        Logger.logInfo(this.tag, "inserting row");
        ContentValues values = toContentValues(row);
        long rowId = this.database.insert("tb_artist_youtube", null, values);
        this.database.closeDatabase();
        return rowId;
    }

    /**
     * When several rows share the artistId, the first one the query returns is used, with no
     * ordering requested. Returns null when opening fails, nothing matches, or an exception is
     * thrown.
     */
    public Song getByArtistId(String artistId) {
        Song row = null;
        try {
            if (!this.database.openDatabase()) {
                return row;
            }
            Cursor cursor = this.database.query("tb_artist_youtube", null, "artistId=?", new String[]{artistId}, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    row = fromCursor(cursor);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.closeDatabase();
        }
        return row;
    }

    /**
     * Inserts when the lookup finds no row. Otherwise it updates and returns the updated-row count.
     */
    public long save(Song row) {
        // getByArtistId opens and closes the database on its own, and then insert or update opens
        // it again.
        if (getByArtistId(row.getArtistId()) == null) {
            return insert(row);
        }
        return update(row);
    }

    /**
     * Returns -1 when no row has this artistId, when opening fails, or when building or running
     * the update throws; otherwise it returns the helper's update result. Every row matching
     * artistId receives these values, including id taken from the Song, which toContentValues
     * leaves out.
     */
    public int update(Song row) {
        // The lookup finishes, closing the database, before the second openDatabase call, so the
        // two opens never overlap.
        if (getByArtistId(row.getArtistId()) == null || !this.database.openDatabase()) {
            return -1;
        }
        Logger.logInfo(this.tag, "updating row");
        Cursor cursor = this.database.query("tb_artist_youtube", null, "artistId=?", new String[]{row.getArtistId()}, null, null, null);
        int count = -1;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("id", row.getId());
                    values.put("artistId", row.getArtistId());
                    values.put("name", row.getName());
                    values.put("album", row.getAlbumArt());
                    values.put("username", row.getUsername());
                    values.put("des", row.getDescription());
                    values.put("uri", row.getUri());
                    values.put("channel_id", row.getWebUrl());
                    values.put("uri", row.getUri());
                    values.put("comment_count", row.getCommentCount());
                    values.put("subscriber_count", row.getSubscriberCount());
                    values.put("total_upload_view_count", row.getTotalViewCount());
                    values.put("video_count", row.getVideoCount());
                    values.put("view_count", row.getViewCount());
                    values.put("type_artist", row.getTypeArtist());
                    values.put("date_update", row.getDateUpdate());
                    values.put("option1", row.getRegion());
                    values.put("option2", row.getTypeCode());
                    values.put("option3", row.getLyricist());
                    count = this.database.update("tb_artist_youtube", values, "artistId=?", new String[]{row.getArtistId()});
                } catch (Exception e) {
                }
            } else {
                count = -1;
            }
            cursor.close();
        }
        this.database.closeDatabase();
        return count;
    }
}
