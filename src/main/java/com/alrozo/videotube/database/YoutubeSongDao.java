/*
 * Stores and reads SongRecord rows in the tb_song_youtube table, using the song_mark_watch number
 * to group rows so each group can be read or deleted on its own. insert and insertAll map a
 * record's fields to columns, and fromCursor maps them back, so the three must stay in step. Each
 * method opens the database, does its work and closes it before returning. The two list readers
 * keep only the newest row per song_id within a mark. They differ in ordering and in whether
 * untitled songs are dropped.
 */
package com.alrozo.videotube.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class YoutubeSongDao extends DaoBase {

    public YoutubeSongDao(Context context) {
	super(context);
    }

    /**
     * Reads the current cursor row. insert and insertAll must write the same columns.
     */
    public static SongRecord fromCursor(Cursor cursor) {
	// The cursor must already sit on a row, and each column is found by name. song_option1 to
	// song_option3 hold thumbnail, cover art and tag, the same slots that insert fills.
	SongRecord record = new SongRecord();
	record.setId(cursor.getLong(cursor.getColumnIndex("id")));
	record.setSongId(cursor.getString(cursor.getColumnIndex("song_id")));
	record.setSongTitle(cursor.getString(cursor.getColumnIndex("song_title")));
	record.setAlbum(cursor.getString(cursor.getColumnIndex("song_album")));
	record.setGenre(cursor.getString(cursor.getColumnIndex("song_genre")));
	record.setAlbumArt(cursor.getString(cursor.getColumnIndex("song_album_art")));
	record.setArtist(cursor.getString(cursor.getColumnIndex("song_artist")));
	record.setPlaylistId(cursor.getString(cursor.getColumnIndex("song_playlist_id")));
	record.setUri(cursor.getString(cursor.getColumnIndex("song_uri")));
	record.setDuration(cursor.getInt(cursor.getColumnIndex("song_duration")));
	record.setAuthor(cursor.getString(cursor.getColumnIndex("song_author")));
	record.setRate(cursor.getString(cursor.getColumnIndex("song_rate")));
	record.setViewCount(cursor.getString(cursor.getColumnIndex("song_number_view")));
	record.setRateCount(cursor.getString(cursor.getColumnIndex("song_number_rate")));
	record.setCommentLink(cursor.getString(cursor.getColumnIndex("song_link_comment")));
	record.setVideoLink(cursor.getString(cursor.getColumnIndex("song_link_video")));
	record.setUsername(cursor.getString(cursor.getColumnIndex("song_username")));
	record.setChannel(cursor.getString(cursor.getColumnIndex("song_channel")));
	record.setThumbnail(cursor.getString(cursor.getColumnIndex("song_option1")));
	record.setCoverArt(cursor.getString(cursor.getColumnIndex("song_option2")));
	record.setTag(cursor.getString(cursor.getColumnIndex("song_option3")));
	record.setSeekTime(cursor.getInt(cursor.getColumnIndex("song_seek_time")));
	record.setMarkWatch(cursor.getInt(cursor.getColumnIndex("song_mark_watch")));
	record.setPoint(cursor.getInt(cursor.getColumnIndex("song_point")));
	record.setPlayedCount(cursor.getLong(cursor.getColumnIndex("song_played_count")));
	record.setDateAdded(cursor.getString(cursor.getColumnIndex("song_date_add")));
	record.setKind(cursor.getString(cursor.getColumnIndex("youtube_kind_youtube")));
	record.setDescription(cursor.getString(cursor.getColumnIndex("youtube_description")));
	record.setChannelId(cursor.getString(cursor.getColumnIndex("youtube_channel_id")));
	record.setEtag(cursor.getString(cursor.getColumnIndex("youtube_etag")));
	record.setLive(cursor.getString(cursor.getColumnIndex("youtube_live")));
	record.setCatalogId(cursor.getInt(cursor.getColumnIndex("youtube_catalog_id")));
	return record;
    }

    /**
     * Deletes every row carrying the given mark. It returns 0 when none match, without calling
     * delete, and -1 when the database cannot be opened or the query gives no cursor.
     */
    public int deleteByMarkWatch(int markWatch) {
	int results = -1;
	if (database.openDatabase()) {
	    Logger.logDebug(tag, "deleting row");
	    Cursor rows = database.query("tb_song_youtube", null, "song_mark_watch=?", new String[] { String.valueOf(markWatch) },
		    null, null, null);
	    if (rows != null) {
		if (rows.getCount() > 0) {
		    results = database.delete("tb_song_youtube", "song_mark_watch=?", new String[] { String.valueOf(markWatch) });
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
     * Narrows the delete to one song within one mark, so the same song_id under another mark is
     * kept. For example, song "x" stored with marks 1 and 2 loses only its mark-1 rows when called
     * with ("x", 1).
     */
    public int deleteBySongIdAndMarkWatch(String id, int markWatch) {
	int results = -1;
	if (database.openDatabase()) {
	    Logger.logDebug(tag, "deleting row");
	    Cursor rows = database.query("tb_song_youtube", null,
		    "song_id=? AND song_mark_watch=?", new String[] { id, String.valueOf(markWatch) },
		    null, null, null);
	    if (rows != null) {
		if (rows.getCount() > 0) {
		    results = database.delete("tb_song_youtube",
			    "song_id=? AND song_mark_watch=?",
			    new String[] { id, String.valueOf(markWatch) });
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
     * Returns the value from database.insert, or -1 when the database will not open or any step
     * throws.
     */
    public long insert(SongRecord record) {
	long result = -1;
	try {
	    // Returning here skips closeDatabase; the other paths reach it after the try.
	    if (!database.openDatabase()) {
		return result;
	    }
	    Logger.logDebug(tag, "inserting row");
	    ContentValues values = new ContentValues();
	    // id is written as null, so the row carries no key from the record; getId is never read on
	    // the way in.
	    values.putNull("id");
	    values.put("song_id", record.getSongId());
	    values.put("song_title", record.getSongTitle());
	    values.put("song_album", record.getAlbum());
	    values.put("song_genre", record.getGenre());
	    values.put("song_album_art", record.getAlbumArt());
	    values.put("song_artist", record.getArtist());
	    values.put("song_playlist_id", record.getPlaylistId());
	    values.put("song_uri", record.getUri());
	    values.put("song_duration", record.getDuration());
	    values.put("song_author", record.getAuthor());
	    values.put("song_rate", record.getRate());
	    values.put("song_number_view", record.getViewCount());
	    values.put("song_number_rate", record.getRateCount());
	    values.put("song_link_comment", record.getCommentLink());
	    values.put("song_link_video", record.getVideoLink());
	    values.put("song_username", record.getUsername());
	    values.put("song_channel", record.getChannel());
	    values.put("song_option1", record.getThumbnail());
	    values.put("song_option2", record.getCoverArt());
	    values.put("song_option3", record.getTag());
	    values.put("youtube_channel_id", record.getChannelId());
	    values.put("youtube_catalog_id", record.getCatalogId());
	    values.put("youtube_description", record.getDescription());
	    values.put("youtube_etag", record.getEtag());
	    values.put("youtube_kind_youtube", record.getKind());
	    values.put("youtube_live", record.getLive());
	    values.put("song_seek_time", record.getSeekTime());
	    values.put("song_mark_watch", record.getMarkWatch());
	    values.put("song_point", record.getPoint());
	    values.put("song_played_count", record.getPlayedCount());
	    values.put("song_date_add", record.getDateAdded());
	    result = database.insert("tb_song_youtube", null, values);
	} catch (Exception e) {
	    Logger.logInfo("Error insert youtube song");
	}
	// Runs after the try rather than in a finally block, so it is reached both after a successful
	// insert and after a caught exception.
	database.closeDatabase();
	return result;
    }

    /**
     * Builds every ContentValues first and then passes them together to database.insertAll. An
     * exception while mapping any record skips that call and returns -1, so none of the list is
     * inserted.
     */
    public long insertAll(List<SongRecord> collection) {
	long result = -1;
	try {
	    if (!database.openDatabase()) {
		return result;
	    }
	    Logger.logDebug(tag, "inserting collection");
	    List<ContentValues> values = new ArrayList<ContentValues>();
	    for (SongRecord record : collection) {
		// Uses the same column set as insert, so a change to one must also be made to the other
		// and to fromCursor.
		ContentValues middleValues = new ContentValues();
		middleValues.putNull("id");
		middleValues.put("song_id", record.getSongId());
		middleValues.put("song_title", record.getSongTitle());
		middleValues.put("song_album", record.getAlbum());
		middleValues.put("song_genre", record.getGenre());
		middleValues.put("song_album_art", record.getAlbumArt());
		middleValues.put("song_artist", record.getArtist());
		middleValues.put("song_playlist_id", record.getPlaylistId());
		middleValues.put("song_uri", record.getUri());
		middleValues.put("song_duration", record.getDuration());
		middleValues.put("song_author", record.getAuthor());
		middleValues.put("song_rate", record.getRate());
		middleValues.put("song_number_view", record.getViewCount());
		middleValues.put("song_number_rate", record.getRateCount());
		middleValues.put("song_link_comment", record.getCommentLink());
		middleValues.put("song_link_video", record.getVideoLink());
		middleValues.put("song_username", record.getUsername());
		middleValues.put("song_channel", record.getChannel());
		middleValues.put("song_option1", record.getThumbnail());
		middleValues.put("song_option2", record.getCoverArt());
		middleValues.put("song_option3", record.getTag());
		middleValues.put("youtube_channel_id", record.getChannelId());
		middleValues.put("youtube_catalog_id", record.getCatalogId());
		middleValues.put("youtube_description", record.getDescription());
		middleValues.put("youtube_etag", record.getEtag());
		middleValues.put("youtube_kind_youtube", record.getKind());
		middleValues.put("youtube_live", record.getLive());
		middleValues.put("song_seek_time", record.getSeekTime());
		middleValues.put("song_mark_watch", record.getMarkWatch());
		middleValues.put("song_point", record.getPoint());
		middleValues.put("song_played_count", record.getPlayedCount());
		middleValues.put("song_date_add", record.getDateAdded());
		values.add(middleValues);
	    }
	    result = database.insertAll("tb_song_youtube", null, values);
	} catch (Exception e) {
	    Logger.logInfo("Error insert youtube song");
	    result = -1;
	}
	database.closeDatabase();
	return result;
    }

    /**
     * Returns the newest row of each song_id under the mark, highest id first. For example, rows
     * with id 2 and 5 for song "x" and id 4 for song "y" give ids 5 then 4.
     */
    public List<SongRecord> getByMarkWatch(int markWatch) {
	List<SongRecord> result = new ArrayList<SongRecord>();
	try {
	    if (database.openDatabase()) {
		Logger.logDebug(tag, "selecting songs on playlist");
		// newest row of each song id with this mark, most recent first
		String query = "SELECT * FROM tb_song_youtube WHERE id IN (SELECT MAX(id) FROM tb_song_youtube WHERE song_mark_watch="
			+ markWatch + " GROUP BY song_id) ORDER BY id COLLATE NOCASE DESC";
		Cursor rows = database.rawQuery(query, null);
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
	    // Errors are printed, and the list is returned as filled so far, which may be empty.
	    ex.printStackTrace();
	} finally {
	    database.closeDatabase();
	}
	return result;
    }

    /**
     * Uses the same selection as getByMarkWatch but sorts by title ignoring case instead of by id.
     * Untitled rows are removed after the query, so the result can hold fewer entries than there
     * are song_ids under the mark.
     */
    public List<SongRecord> getNamedByMarkWatch(int markWatch) {
	List<SongRecord> result = new ArrayList<SongRecord>();
	try {
	    if (database.openDatabase()) {
		Logger.logDebug(tag, "selecting songs on playlist");
		String query = "SELECT * FROM tb_song_youtube WHERE id IN (SELECT MAX(id) FROM tb_song_youtube WHERE song_mark_watch="
			+ markWatch + " GROUP BY song_id) ORDER BY song_title COLLATE NOCASE ASC";
		Cursor rows = database.rawQuery(query, null);
		if (rows != null) {
		    if (rows.getCount() > 0) {
			if (rows.moveToFirst()) {
			    do {
				SongRecord song = fromCursor(rows);
				// skip songs without a title
				if (song.getSongTitle() != null && !song.getSongTitle().equalsIgnoreCase("")) {
				    result.add(song);
				}
			    } while (rows.moveToNext());
			}
		    }
		    rows.close();
		}
	    }
	} catch (Exception ex) {
	    // As in getByMarkWatch, an error returns the titled rows mapped before it.
	    ex.printStackTrace();
	} finally {
	    database.closeDatabase();
	}
	return result;
    }
}
