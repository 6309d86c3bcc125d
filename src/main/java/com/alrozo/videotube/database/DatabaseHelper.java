/*
 * Creates the app's SQLite schema and hands out one helper per application context, through which
 * DAOs open, query, write and close the shared database. Callers pair each successful openDatabase
 * with one closeDatabase. The query and write methods act on the db field, so they need an open
 * call first and would throw NullPointerException once the last user has closed it. insertAll
 * wraps a batch in one transaction that commits only when every insert succeeds.
 */
package com.alrozo.videotube.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * One open database shared by every DAO. openDatabase/closeDatabase count their users, so a DAO
 * call on a worker thread never closes the database under another one.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Column list shared by both artist tables, so tb_artist_youtube and tb_top_artist_youtube
     * have the same columns; only the first gets the unique channel_id index.
     */
    private static final String ARTIST_COLUMNS = " (id INTEGER PRIMARY KEY AUTOINCREMENT, artistId TEXT, name TEXT, album TEXT,"
            + " username TEXT, des TEXT, uri TEXT, channel_id TEXT, comment_count INTEGER, subscriber_count INTEGER,"
            + " total_upload_view_count INTEGER, video_count INTEGER, view_count INTEGER, type_artist INTEGER,"
            + " date_update TEXT, option1 TEXT, option2 TEXT, option3 TEXT)";
    /**
     * Held statically and replaced when getInstance sees a different application context; the new
     * helper starts with a user count of zero.
     */
    private static DatabaseHelper instance;
    private final Context context;
    private SQLiteDatabase db;
    /**
     * Number of openDatabase calls not yet matched by closeDatabase; the database is closed when
     * it falls back to zero.
     */
    private int users;

    private DatabaseHelper(Context context) {
        super(context, "videotube.db", null, 1);
        this.context = context;
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        // Keying on the application context keeps the static instance from holding an activity.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DatabaseHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tb_song (id INTEGER PRIMARY KEY AUTOINCREMENT, _idSong TEXT, song_id TEXT, song_title TEXT,"
                + " song_album TEXT, song_genre TEXT, song_album_art TEXT, song_artist TEXT, song_playlist_id TEXT, song_uri TEXT,"
                + " song_duration INTEGER, song_played_count INTEGER, song_point INTEGER DEFAULT 0, song_date_add TEXT,"
                + " song_username TEXT, song_channel TEXT, song_level_like INTEGER, song_option1 TEXT, song_option2 TEXT,"
                + " song_option3 TEXT)");
        db.execSQL("CREATE TABLE tb_playlist (id TEXT PRIMARY KEY, name TEXT, type INTEGER)");
        db.execSQL("CREATE TABLE tb_playlist_song (id INTEGER PRIMARY KEY AUTOINCREMENT, id_playlist TEXT, id_song TEXT,"
                + " type_playlist INTEGER)");
        db.execSQL("CREATE TABLE tb_search (id INTEGER PRIMARY KEY AUTOINCREMENT, search_value TEXT, search_type INTEGER,"
                + " search_date TEXT)");
        db.execSQL("CREATE TABLE tb_song_youtube (id INTEGER PRIMARY KEY AUTOINCREMENT, song_id TEXT, song_title TEXT,"
                + " song_album TEXT, song_genre TEXT, song_album_art TEXT, song_artist TEXT, song_playlist_id TEXT, song_uri TEXT,"
                + " song_duration INTEGER, song_author TEXT, song_rate TEXT, song_number_view TEXT, song_number_rate TEXT,"
                + " song_link_comment TEXT, song_link_video TEXT, song_username TEXT, song_channel TEXT, song_option1 TEXT,"
                + " song_option2 TEXT, song_option3 TEXT, song_seek_time INTEGER, song_mark_watch INTEGER, song_point INTEGER,"
                + " song_played_count INTEGER, song_date_add TEXT, youtube_kind_youtube TEXT, youtube_description TEXT,"
                + " youtube_channel_id TEXT, youtube_etag TEXT, youtube_live TEXT, youtube_catalog_id INTEGER)");
        db.execSQL("CREATE TABLE tb_artist_youtube" + ARTIST_COLUMNS);
        db.execSQL("CREATE TABLE tb_top_artist_youtube" + ARTIST_COLUMNS);
        // tb_artist_youtube can't store two rows with the same channel_id: a plain insert of a
        // duplicate returns -1, and in insertAll it rolls back the whole batch.
        db.execSQL("CREATE UNIQUE INDEX idx_artist_channel ON tb_artist_youtube (channel_id)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized boolean openDatabase() {
        try {
            // Reopens only when there is no open handle, so nested users share one connection.
            if (db == null || !db.isOpen()) {
                db = getWritableDatabase();
            }
            // Counted only on success. When getWritableDatabase throws, the method returns false
            // without counting, and the caller has nothing to close.
            users++;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public synchronized void closeDatabase() {
        // Example: two DAOs open (users 2); the first close leaves 1 and the database open, the
        // second reaches 0 and closes it. The users > 0 guard keeps an unmatched close from
        // driving the count negative.
        if (users > 0 && --users == 0) {
            close();
            // Cleared so the next openDatabase fetches a new handle instead of reusing the closed
            // one.
            db = null;
        }
    }

    public Cursor query(String table, String[] columns, String selection, String[] args, String groupBy, String having,
            String orderBy) {
        return db.query(table, columns, selection, args, groupBy, having, orderBy);
    }

    public Cursor rawQuery(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    /**
     * Inserts every row in one transaction; returns the last row id, or -1 when any insert fails.
     */
    public long insertAll(String table, String nullColumnHack, List<ContentValues> rows) {
        // Stays -1 for an empty list, even though the empty transaction commits.
        long rowId = -1;
        db.beginTransaction();
        try {
            for (ContentValues values : rows) {
                // insertOrThrow, unlike insert, throws on a failed row; that skips
                // setTransactionSuccessful, so endTransaction rolls back every row of the batch.
                rowId = db.insertOrThrow(table, nullColumnHack, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            rowId = -1;
        } finally {
            // Runs in finally, so the transaction ends even after an exception.
            db.endTransaction();
        }
        return rowId;
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }
}
