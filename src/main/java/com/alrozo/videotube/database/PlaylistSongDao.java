/*
 * Manages the tb_playlist_song link table, which pairs playlist ids with song ids, and reads a
 * playlist's songs by joining it with tb_song or tb_song_youtube. Each method opens the DaoBase
 * helper first and returns -1 or an empty list when that fails. The delete methods share one
 * pattern: query for matching rows, delete only if some exist, and report -1 for a missing cursor,
 * 0 for no match, or the helper's delete result. Song rows are converted by SongDao.fromCursor and
 * YoutubeSongDao.fromCursor, so those readers must accept the columns of tb_song and
 * tb_song_youtube.
 */
package com.alrozo.videotube.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.alrozo.videotube.model.PlaylistSong;
import com.alrozo.videotube.model.SongDetails;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class PlaylistSongDao extends DaoBase {
    public PlaylistSongDao(Context context) {
        super(context);
    }

    /**
     * Matches only id_song, so the song is unlinked from every playlist that contains it.
     */
    public int deleteBySongId(String songId) {
        if (!this.database.openDatabase()) {
            return -1;
        }
        Logger.logInfo(this.tag, "deleting row");
        Cursor cursor = this.database.query("tb_playlist_song", null, "id_song=?", new String[]{songId}, null, null, null);
        int count = -1;
        if (cursor != null) {
            count = 0;
            if (cursor.getCount() > 0) {
                count = this.database.delete("tb_playlist_song", "id_song=?", new String[]{songId});
            }
            cursor.close();
        }
        this.database.closeDatabase();
        return count;
    }

    /**
     * Both ids must match, so only this playlist's link to the song is removed, and the same song
     * stays in other playlists.
     */
    public int deleteByPlaylistAndSong(String playlistID, String songID) {
        if (!this.database.openDatabase()) {
            return -1;
        }
        Logger.logInfo(this.tag, "deleting row");
        Cursor cursor = this.database.query("tb_playlist_song", null, "id_playlist=? and id_song=?", new String[]{playlistID, songID}, null, null, null);
        int count = -1;
        if (cursor != null) {
            count = 0;
            if (cursor.getCount() > 0) {
                count = this.database.delete("tb_playlist_song", "id_playlist=? and id_song=?", new String[]{playlistID, songID});
            }
            cursor.close();
        }
        this.database.closeDatabase();
        return count;
    }

    /**
     * Builds one ContentValues per PlaylistSong with id null, then passes the whole list to the
     * helper's insertAll in a single call and returns its result. An empty list still opens the
     * database and hands over an empty batch.
     */
    public long insertAll(List<PlaylistSong> dataList) {
        if (!this.database.openDatabase()) {
            return -1;
        }
        Logger.logInfo(this.tag, "inserting RowModelPlaylistSong row");
        List<ContentValues> list = new ArrayList<>();
        for (PlaylistSong data : dataList) {
            ContentValues values = new ContentValues();
            values.putNull("id");
            values.put("id_playlist", data.getIdPlaylist());
            values.put("id_song", data.getIdSong());
            values.put("type_playlist", data.getType());
            list.add(values);
        }
        long rowId = this.database.insertAll("tb_playlist_song", null, list);
        this.database.closeDatabase();
        return rowId;
    }

    /**
     * Deletes all of one playlist's links from tb_playlist_song; the song rows themselves are not
     * touched.
     */
    public int deleteByPlaylistId(String playlistId) {
        if (!this.database.openDatabase()) {
            return -1;
        }
        Logger.logInfo(this.tag, "deleting row");
        Cursor cursor = this.database.query("tb_playlist_song", null, "id_playlist=?", new String[]{playlistId}, null, null, null);
        int count = -1;
        if (cursor != null) {
            count = 0;
            if (cursor.getCount() > 0) {
                count = this.database.delete("tb_playlist_song", "id_playlist=?", new String[]{playlistId});
            }
            cursor.close();
        }
        this.database.closeDatabase();
        return count;
    }

    /**
     * Joins tb_song to the link table on song_id = id_song and groups by song_id, so a song linked
     * twice to the playlist appears once. Null results from SongDao.fromCursor are skipped. Any
     * exception is swallowed, and the songs read so far are returned. closeDatabase runs after the
     * try on every path except the early return when opening fails.
     */
    public List<SongDetails> getSongsOfPlaylist(String playlistID) {
        List<SongDetails> list = new ArrayList<>();
        try {
            if (!this.database.openDatabase()) {
                return list;
            }
            Logger.logInfo(this.tag, "selecting all songs of playlist");
            String sql = "select s.* from tb_song s, tb_playlist_song ps where s.song_id = ps.id_song and ps.id_playlist = ? group by s.song_id";
            Cursor cursor = this.database.rawQuery(sql, new String[]{playlistID});
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        SongDetails song = SongDao.fromCursor(cursor);
                        if (song != null) {
                            list.add(song);
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        this.database.closeDatabase();
        return list;
    }

    /**
     * Uses the same query and handling as getSongsOfPlaylist, but against tb_song_youtube and read
     * with YoutubeSongDao.fromCursor, so only links whose id_song matches a row in that table are
     * returned.
     */
    public List<SongRecord> getYoutubeSongsOfPlaylist(String playlistID) {
        List<SongRecord> list = new ArrayList<>();
        try {
            if (!this.database.openDatabase()) {
                return list;
            }
            Logger.logInfo(this.tag, "selecting all songs of playlist");
            String sql = "select s.* from tb_song_youtube s, tb_playlist_song ps where s.song_id = ps.id_song and ps.id_playlist = ? group by s.song_id";
            Cursor cursor = this.database.rawQuery(sql, new String[]{playlistID});
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        SongRecord song = YoutubeSongDao.fromCursor(cursor);
                        if (song != null) {
                            list.add(song);
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        this.database.closeDatabase();
        return list;
    }
}
