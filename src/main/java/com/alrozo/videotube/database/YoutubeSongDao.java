package com.alrozo.videotube.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for tb_song_youtube. Each method opens and closes the database itself.
 */
public class YoutubeSongDao extends DaoBase {

    public YoutubeSongDao(Context context) {
	super(context);
    }

    /**
     * Reads the current cursor row. Column names differ from the record fields they fill, e.g.
     * song_duration goes to rating and song_mark_watch to disc number. insert and insertAll must
     * write the same pairing.
     */
    public static SongRecord fromCursor(Cursor cursor) {
	SongRecord record = new SongRecord();
	record.setId(cursor.getLong(cursor.getColumnIndex("id")));
	record.setSongId(cursor.getString(cursor.getColumnIndex("song_id")));
	record.setSongTitle(cursor.getString(cursor.getColumnIndex("song_title")));
	record.setAlbum(cursor.getString(cursor.getColumnIndex("song_album")));
	record.setGenre(cursor.getString(cursor.getColumnIndex("song_genre")));
	record.setLyricist(cursor.getString(cursor.getColumnIndex("song_album_art")));
	record.setArtist(cursor.getString(cursor.getColumnIndex("song_artist")));
	record.setPlaylistId(cursor.getString(cursor.getColumnIndex("song_playlist_id")));
	record.setUri(cursor.getString(cursor.getColumnIndex("song_uri")));
	record.setRating(cursor.getInt(cursor.getColumnIndex("song_duration")));
	record.setLyrics(cursor.getString(cursor.getColumnIndex("song_author")));
	record.setComposer(cursor.getString(cursor.getColumnIndex("song_rate")));
	record.setPublisher(cursor.getString(cursor.getColumnIndex("song_number_view")));
	record.setCopyright(cursor.getString(cursor.getColumnIndex("song_number_rate")));
	record.setIsrc(cursor.getString(cursor.getColumnIndex("song_link_comment")));
	record.setYear(cursor.getString(cursor.getColumnIndex("song_link_video")));
	record.setLabel(cursor.getString(cursor.getColumnIndex("song_username")));
	record.setUrl(cursor.getString(cursor.getColumnIndex("song_channel")));
	record.setThumbnail(cursor.getString(cursor.getColumnIndex("song_option1")));
	record.setCoverArt(cursor.getString(cursor.getColumnIndex("song_option2")));
	record.setTag(cursor.getString(cursor.getColumnIndex("song_option3")));
	record.setTrackNumber(cursor.getInt(cursor.getColumnIndex("song_seek_time")));
	record.setDiscNumber(cursor.getInt(cursor.getColumnIndex("song_mark_watch")));
	record.setPlayCount(cursor.getInt(cursor.getColumnIndex("song_point")));
	record.setDateAdded(cursor.getLong(cursor.getColumnIndex("song_played_count")));
	record.setNote(cursor.getString(cursor.getColumnIndex("song_date_add")));
	record.setSubtitle(cursor.getString(cursor.getColumnIndex("youtube_kind_youtube")));
	record.setCaption(cursor.getString(cursor.getColumnIndex("youtube_description")));
	record.setPath(cursor.getString(cursor.getColumnIndex("youtube_channel_id")));
	record.setAuthor(cursor.getString(cursor.getColumnIndex("youtube_etag")));
	record.setProducer(cursor.getString(cursor.getColumnIndex("youtube_live")));
	record.setPriority(cursor.getInt(cursor.getColumnIndex("youtube_catalog_id")));
	return record;
    }

    /**
     * Returns 0 when no row has this mark, the delete count otherwise, and -1 when the database or
     * cursor is unavailable.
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
     * Deletes only the rows matching both the song id and the mark, with the same 0 and -1 results
     * as deleteByMarkWatch.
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
     * Returns the new row id, or -1 when opening or inserting fails. close runs after the catch
     * but is skipped when open fails.
     */
    public long insert(SongRecord record) {
	long result = -1;
	try {
	    if (!database.openDatabase()) {
		return result;
	    }
	    Logger.logDebug(tag, "inserting row");
	    ContentValues values = new ContentValues();
	    // A null id lets the database assign an increasing id, which the MAX(id) queries rely on
	    // for recency.
	    values.putNull("id");
	    values.put("song_id", record.getSongId());
	    values.put("song_title", record.getSongTitle());
	    values.put("song_album", record.getAlbum());
	    values.put("song_genre", record.getGenre());
	    values.put("song_album_art", record.getLyricist());
	    values.put("song_artist", record.getArtist());
	    values.put("song_playlist_id", record.getPlaylistId());
	    values.put("song_uri", record.getUri());
	    values.put("song_duration", record.getRating());
	    values.put("song_author", record.getLyrics());
	    values.put("song_rate", record.getComposer());
	    values.put("song_number_view", record.getPublisher());
	    values.put("song_number_rate", record.getCopyright());
	    values.put("song_link_comment", record.getIsrc());
	    values.put("song_link_video", record.getYear());
	    values.put("song_username", record.getLabel());
	    values.put("song_channel", record.getUrl());
	    values.put("song_option1", record.getThumbnail());
	    values.put("song_option2", record.getCoverArt());
	    values.put("song_option3", record.getTag());
	    values.put("youtube_channel_id", record.getPath());
	    values.put("youtube_catalog_id", record.getPriority());
	    values.put("youtube_description", record.getCaption());
	    values.put("youtube_etag", record.getAuthor());
	    values.put("youtube_kind_youtube", record.getSubtitle());
	    values.put("youtube_live", record.getProducer());
	    values.put("song_seek_time", record.getTrackNumber());
	    values.put("song_mark_watch", record.getDiscNumber());
	    values.put("song_point", record.getPlayCount());
	    values.put("song_played_count", record.getDateAdded());
	    values.put("song_date_add", record.getNote());
	    result = database.insert("tb_song_youtube", null, values);
	} catch (Exception e) {
	    Logger.logInfo("Error insert youtube song");
	}
	database.closeDatabase();
	return result;
    }

    /**
     * Builds all rows first and writes them in one call. Any exception, including a null
     * collection, returns -1.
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
		ContentValues middleValues = new ContentValues();
		middleValues.putNull("id");
		middleValues.put("song_id", record.getSongId());
		middleValues.put("song_title", record.getSongTitle());
		middleValues.put("song_album", record.getAlbum());
		middleValues.put("song_genre", record.getGenre());
		middleValues.put("song_album_art", record.getLyricist());
		middleValues.put("song_artist", record.getArtist());
		middleValues.put("song_playlist_id", record.getPlaylistId());
		middleValues.put("song_uri", record.getUri());
		middleValues.put("song_duration", record.getRating());
		middleValues.put("song_author", record.getLyrics());
		middleValues.put("song_rate", record.getComposer());
		middleValues.put("song_number_view", record.getPublisher());
		middleValues.put("song_number_rate", record.getCopyright());
		middleValues.put("song_link_comment", record.getIsrc());
		middleValues.put("song_link_video", record.getYear());
		middleValues.put("song_username", record.getLabel());
		middleValues.put("song_channel", record.getUrl());
		middleValues.put("song_option1", record.getThumbnail());
		middleValues.put("song_option2", record.getCoverArt());
		middleValues.put("song_option3", record.getTag());
		middleValues.put("youtube_channel_id", record.getPath());
		middleValues.put("youtube_catalog_id", record.getPriority());
		middleValues.put("youtube_description", record.getCaption());
		middleValues.put("youtube_etag", record.getAuthor());
		middleValues.put("youtube_kind_youtube", record.getSubtitle());
		middleValues.put("youtube_live", record.getProducer());
		middleValues.put("song_seek_time", record.getTrackNumber());
		middleValues.put("song_mark_watch", record.getDiscNumber());
		middleValues.put("song_point", record.getPlayCount());
		middleValues.put("song_played_count", record.getDateAdded());
		middleValues.put("song_date_add", record.getNote());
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
	    ex.printStackTrace();
	} finally {
	    database.closeDatabase();
	}
	return result;
    }

    public List<SongRecord> getNamedByMarkWatch(int markWatch) {
	List<SongRecord> result = new ArrayList<SongRecord>();
	try {
	    if (database.openDatabase()) {
		Logger.logDebug(tag, "selecting songs on playlist");
		// Same selection as getByMarkWatch, but ordered by title without regard to case.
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
	    ex.printStackTrace();
	} finally {
	    database.closeDatabase();
	}
	return result;
    }
}
