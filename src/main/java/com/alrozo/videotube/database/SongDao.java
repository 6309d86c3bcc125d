/*
 * Stores and reads SongDetails rows in the tb_song table through the database object inherited
 * from DaoBase. Every public method opens the database, runs its query or change, and closes it
 * again before returning, so no cursor or open connection outlives a call. toContentValues and
 * fromCursor are the two halves of the row mapping: inserts go through the first, and every lookup
 * turns cursor rows back into SongDetails with the second. The list queries keep one row per
 * song_id and sort by title ignoring case. Write methods report failure as -1, and lookups report
 * it as null or an empty list.
 */
package com.alrozo.videotube.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.alrozo.videotube.model.SongDetails;
import com.alrozo.videotube.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SongDao extends DaoBase {

    public SongDao(Context context) {
	super(context);
    }

    /**
     * Removes every row of tb_song. -1 means the database could not be opened; otherwise the value
     * database.delete returns is passed through.
     */
    public int deleteAll() {
	int result = -1;
	if (database.openDatabase()) {
	    Logger.logDebug(tag, "deleting all song");
	    result = database.delete("tb_song", null, null);
	    database.closeDatabase();
	}
	return result;
    }

    /**
     * Counts matches first so that an unknown id yields 0 without any delete call. -1 covers both
     * a failed open and a null cursor. For example, an id with two rows returns what delete
     * reports for those rows, and an id with none returns 0.
     */
    public int deleteBySongId(String id) {
	int results = -1;
	if (database.openDatabase()) {
	    Logger.logDebug(tag, "deleting row");
	    Cursor rows = database.query("tb_song", null, "song_id=?", new String[] { id }, null, null, null);
	    if (rows != null) {
		if (rows.getCount() > 0) {
		    results = database.delete("tb_song", "song_id=?", new String[] { id });
		} else {
		    results = 0;
		}
		rows.close();
	    } else {
		results = -1;
	    }
	    database.closeDatabase();
	}
	return results;
    }

    /**
     * Builds one ContentValues per song through toContentValues and hands the whole list to
     * database.insertAll in a single call. The -1 at the end comes only from a failed open; any
     * other outcome is whatever database.insertAll returns, including for an empty list.
     */
    public long insertAll(List<SongDetails> collection) {
	if (database.openDatabase()) {
	    Logger.logDebug(tag, "inserting collection");
	    List<ContentValues> values = new ArrayList<ContentValues>();
	    for (SongDetails item : collection)
		values.add(toContentValues(item));
	    long result = database.insertAll("tb_song", null, values);
	    database.closeDatabase();
	    return result;
	}
	return -1;
    }

    /**
     * The column-to-getter pairing here is the stored layout that fromCursor reads back, so both
     * must change together.
     */
    public ContentValues toContentValues(SongDetails object) {

	ContentValues values = new ContentValues();
	// id is written as null, so inserted rows carry no key from the object. song_point is not
	// written here, so fromCursor reads whatever the table holds for it on rows inserted this way.
	values.putNull("id");
	values.put("_idSong", object.getVideoId());
	values.put("song_id", object.getSongId());
	values.put("song_title", object.getSongTitle());
	values.put("song_album", object.getAlbum());
	values.put("song_genre", object.getGenre());
	values.put("song_album_art", object.getAlbumArt());
	values.put("song_artist", object.getArtist());
	values.put("song_playlist_id", object.getPlaylistId());
	values.put("song_uri", object.getUri());
	values.put("song_duration", object.getDuration());
	values.put("song_played_count", object.getPlayedCount());
	values.put("song_date_add", object.getDateAdded());
	values.put("song_username", object.getUsername());
	values.put("song_channel", object.getChannel());
	values.put("song_level_like", object.getLevelLike());
	values.put("song_option1", object.getComposer());
	values.put("song_option2", object.getPublisher());
	values.put("song_option3", object.getCopyright());

	return values;
    }

    public static SongDetails fromCursor(Cursor cursor) {

	SongDetails song = new SongDetails();
	// Reads the row the cursor currently points at, so the caller must have moved it onto a row
	// first. Columns are found by name, so their order in the result set does not matter.
	// song_point is read here although toContentValues does not write it; only updateSong sets it.
	song.setId(cursor.getLong(cursor.getColumnIndex("id")));
	song.setVideoId(cursor.getString(cursor.getColumnIndex("_idSong")));
	song.setSongId(cursor.getString(cursor.getColumnIndex("song_id")));
	song.setSongTitle(cursor.getString(cursor.getColumnIndex("song_title")));
	song.setAlbum(cursor.getString(cursor.getColumnIndex("song_album")));
	song.setGenre(cursor.getString(cursor.getColumnIndex("song_genre")));
	song.setAlbumArt(cursor.getString(cursor.getColumnIndex("song_album_art")));
	song.setArtist(cursor.getString(cursor.getColumnIndex("song_artist")));
	song.setPlaylistId(cursor.getString(cursor.getColumnIndex("song_playlist_id")));
	song.setUri(cursor.getString(cursor.getColumnIndex("song_uri")));
	song.setDuration(cursor.getInt(cursor.getColumnIndex("song_duration")));
	song.setPlayedCount(cursor.getLong(cursor.getColumnIndex("song_played_count")));
	song.setPoint(cursor.getLong(cursor.getColumnIndex("song_point")));
	song.setDateAdded(cursor.getString(cursor.getColumnIndex("song_date_add")));
	song.setUsername(cursor.getString(cursor.getColumnIndex("song_username")));
	song.setChannel(cursor.getString(cursor.getColumnIndex("song_channel")));
	song.setLevelLike(cursor.getInt(cursor.getColumnIndex("song_level_like")));
	song.setComposer(cursor.getString(cursor.getColumnIndex("song_option1")));
	song.setPublisher(cursor.getString(cursor.getColumnIndex("song_option2")));
	song.setCopyright(cursor.getString(cursor.getColumnIndex("song_option3")));

	return song;
    }

    /**
     * Exact match on all four fields; duration is compared against song_duration. Returns the first
     * match or null. Errors are printed and yield null.
     */
    public SongDetails findSong(String title, String artist, String album, int duration) {
	SongDetails result = null;
	try {
	    if (database.openDatabase()) {
		// The duration is passed as its decimal string, so 215 becomes "215", because the
		// selection arguments are all strings.
		Cursor rows = database.query("tb_song", null, "song_title=? AND song_artist=? AND song_album=? AND song_duration=?", new String[] { title, artist, album,
			String.valueOf(duration) }, null, null, null);
		if (rows != null) {
		    if (rows.getCount() > 0) {
			rows.moveToFirst();
			result = fromCursor(rows);
		    } else {
			result = null;
		    }
		    rows.close();
		} else {
		    result = null;
		}
	    }
	} catch (Exception ex) {
	    ex.printStackTrace();
	} finally {
	    // closeDatabase sits in finally, so it runs after a caught exception and also when
	    // openDatabase returned false.
	    database.closeDatabase();
	}
	return result;
    }

    /**
     * Sets song_point to 0 on every row. The full-table query before it only decides the outcome:
     * an empty table returns -1 rather than 0, and otherwise the update result is returned.
     */
    public int resetPoints() {
	int results = -1;
	if (database.openDatabase()) {
	    Logger.logDebug(tag, "reset point favor row");
	    Cursor rows = database.query("tb_song", null, null, null, null, null, null);
	    if (rows != null) {
		if (rows.getCount() > 0) {
		    try {
			ContentValues values = new ContentValues();
			values.put("song_point", 0);
			// An exception from update is caught and leaves results at -1.
			results = database.update("tb_song", values, null, null);
		    } catch (Exception ex) {
		    }
		} else {
		    results = -1;
		}
		rows.close();
	    } else {
		results = -1;
	    }
	    database.closeDatabase();
	}
	return results;
    }

    /**
     * Replaces every mapped column of the rows matching the song id, including song_point from
     * getPoint. Returns -1 when no such row exists.
     */
    public int updateSong(SongDetails object) {
	int results = -1;
	// getBySongId opens and closes the database on its own, so that lookup finishes before this
	// method opens it again. A null from it, whether there is no row or the lookup failed, skips
	// the update and returns -1.
	if (getBySongId(object.getSongId()) != null) {
	    if (database.openDatabase()) {
		Logger.logDebug(tag, "updating row");
		Cursor rows = database.query("tb_song", null, "song_id=?", new String[] { object.getSongId() }, null,
			null, null);
		if (rows != null) {
		    if (rows.getCount() > 0) {
			try {
			    ContentValues values = new ContentValues();
			    // id is taken from the object rather than left out, so the stored key is set to
			    // getId. An object built by fromCursor carries its own row's id, and every row
			    // matching song_id receives these same values.
			    values.put("id", object.getId());
			    values.put("_idSong", object.getVideoId());
			    values.put("song_id", object.getSongId());
			    values.put("song_title", object.getSongTitle());
			    values.put("song_album", object.getAlbum());
			    values.put("song_genre", object.getGenre());
			    values.put("song_album_art", object.getAlbumArt());
			    values.put("song_artist", object.getArtist());
			    values.put("song_playlist_id", object.getPlaylistId());
			    values.put("song_uri", object.getUri());
			    values.put("song_duration", object.getDuration());
			    values.put("song_played_count", object.getPlayedCount());
			    values.put("song_point", object.getPoint());
			    values.put("song_date_add", object.getDateAdded());
			    values.put("song_username", object.getUsername());
			    values.put("song_channel", object.getChannel());
			    values.put("song_level_like", object.getLevelLike());
			    values.put("song_option1", object.getComposer());
			    values.put("song_option2", object.getPublisher());
			    values.put("song_option3", object.getCopyright());
			    results = database.update("tb_song", values, "song_id=?", new String[] { object.getSongId() });
			} catch (Exception ex) {
			}
		    } else {
			results = -1;
		    }
		    rows.close();
		} else {
		    results = -1;
		}
		database.closeDatabase();
	    }
	}
	return results;
    }

    /**
     * Returns the first row whose song_id matches, or null when there is none, the query fails, or
     * the database cannot be opened. Errors are printed, not thrown.
     */
    public SongDetails getBySongId(String id) {
	SongDetails result = null;
	try {
	    if (database.openDatabase()) {
		Cursor items = database.query("tb_song", null, "song_id=?", new String[] { id }, null, null, null);
		if (items != null) {
		    if (items.getCount() > 0) {
			items.moveToFirst();
			result = fromCursor(items);
		    } else {
			result = null;
		    }
		    items.close();
		} else {
		    result = null;
		}
	    }
	} catch (Exception ex) {
	    ex.printStackTrace();
	} finally {
	    database.closeDatabase();
	}
	return result;
    }

    /**
     * Returns the songs added on the latest song_date_add, in title order ignoring case. The list
     * is empty when nothing matches, the open fails, or an error occurs before any row is mapped.
     */
    public List<SongDetails> getLatestSongs() {
	List<SongDetails> result = new ArrayList<SongDetails>();
	try {
	    if (database.openDatabase()) {
		Logger.logDebug(tag, "selecting songs on playlist");
		// songs carrying the highest date_add value, one row per song id
		Cursor rows = database.rawQuery("SELECT * FROM tb_song WHERE song_date_add IN (SELECT MAX(cast(song_date_add as Int)) FROM tb_song)  GROUP BY song_id"
			+ " ORDER BY song_title COLLATE NOCASE ASC", new String[] {});
		if (rows != null) {
		    if (rows.getCount() > 0) {
			// moveToFirst guards the do-while, which maps the first row before testing moveToNext,
			// so every row is added exactly once.
			if (rows.moveToFirst()) {
			    do {
				result.add(fromCursor(rows));
			    } while (rows.moveToNext());
			}
		    }
		    rows.close();
		}
	    }
	} catch (Exception ex) {
	    ex.printStackTrace();
	} finally {
	    database.closeDatabase();
	}
	return result;
    }

    /**
     * A null or empty artist returns an empty list without opening the database.
     */
    public List<SongDetails> getSongsByArtist(String artist) {
	List<SongDetails> result = new ArrayList<SongDetails>();
	if (artist != null && !artist.equalsIgnoreCase("")) {
	    try {
		if (database.openDatabase()) {
		    Logger.logDebug(tag, "selecting songs on playlist");
		    // newest row of each song id for the given artist
		    Cursor rows = database.rawQuery("SELECT * FROM tb_song WHERE id IN (SELECT MAX(id) FROM tb_song WHERE song_artist=? GROUP BY song_id)"
			    + " ORDER BY song_title COLLATE NOCASE ASC", new String[] { artist });
		    if (rows != null) {
			if (rows.getCount() > 0) {
			    if (rows.moveToFirst()) {
				do {
				    result.add(fromCursor(rows));
				} while (rows.moveToNext());
			    }
			}
			rows.close();
		    }
		}
	    } catch (Exception ex) {
		ex.printStackTrace();
	    } finally {
		database.closeDatabase();
	    }
	}
	return result;
    }

    /**
     * Keeps the row with the highest id for each song_id, so only the newest copy of a song
     * inserted more than once is returned. For example, rows with id 3 and 8 for song "a" and id 5
     * for song "b" give ids 8 and 5, which are then ordered by title ignoring case.
     */
    public List<SongDetails> getAllSongs() {
	List<SongDetails> result = new ArrayList<SongDetails>();
	try {
	    if (database.openDatabase()) {
		Logger.logDebug(tag, "selecting songs on playlist");
		// newest row of each song id
		Cursor rows = database.rawQuery("SELECT * FROM tb_song WHERE id IN (SELECT MAX(id) FROM tb_song GROUP BY song_id)"
			+ " ORDER BY song_title COLLATE NOCASE ASC", null);
		if (rows != null) {
		    if (rows.getCount() > 0) {
			if (rows.moveToFirst()) {
			    do {
				result.add(fromCursor(rows));
			    } while (rows.moveToNext());
			}
		    }
		    rows.close();
		}
	    }
	} catch (Exception ex) {
	    ex.printStackTrace();
	    Logger.logInfo("Error get all song database: " + ex.toString());
	} finally {
	    database.closeDatabase();
	}

	// The count is logged even after an error. In that case the list holds whatever rows were
	// mapped before the exception.
	Logger.logInfo("Number song database: " + result.size());
	return result;
    }

    /**
     * Uses the same selection as getSongsByArtist but keyed on song_album. A null or empty album
     * returns an empty list without opening the database.
     */
    public List<SongDetails> getSongsByAlbum(String album) {
	List<SongDetails> result = new ArrayList<SongDetails>();
	if (album != null && !album.equalsIgnoreCase("")) {
	    try {
		if (database.openDatabase()) {
		    Logger.logDebug(tag, "selecting songs on playlist");
		    // newest row of each song id for the given album
		    Cursor rows = database.rawQuery("SELECT * FROM tb_song WHERE id IN (SELECT MAX(id) FROM tb_song WHERE song_album=? GROUP BY song_id)"
			    + " ORDER BY song_title COLLATE NOCASE ASC", new String[] { album });
		    if (rows != null) {
			if (rows.getCount() > 0) {
			    if (rows.moveToFirst()) {
				do {
				    result.add(fromCursor(rows));
				} while (rows.moveToNext());
			    }
			}
			rows.close();
		    }
		}
	    } catch (Exception ex) {
		ex.printStackTrace();
	    } finally {
		database.closeDatabase();
	    }
	}
	return result;
    }

}
