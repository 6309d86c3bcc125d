/*
 * Reads audio entries and playlists from the device MediaStore and from a second playlist content
 * provider into SongDetails and SearchResult objects, and deletes playlists and songs from
 * MediaStore. Each song reader queries a content URI with a fixed projection. It skips rows whose
 * artist is unknown or blank, or whose title, album or duration is blank. It converts durations
 * from milliseconds to whole seconds and gives each song an id from StringUtils.buildVideoHash.
 * getExcludedSongPaths collects the file paths of audiobook-genre members, which scanDeviceSongs
 * and device playlists use to drop those files. getAllPlaylists merges both playlist sources and
 * fills counts and durations from DatabaseManager.
 */
package com.alrozo.videotube.dialog;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.alrozo.videotube.R;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.model.SongDetails;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.util.Logger;
import com.alrozo.videotube.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class MediaManager {
    /**
     * Set by the constructor and overwritten by scanDeviceSongs with its argument; the static
     * methods ignore it and use the Context they are passed.
     */
    private Context context;
    /**
     * DatabaseManager singleton fetched once in the constructor; findSongInDatabase is the only
     * reader here.
     */
    DatabaseManager database;
    public static String logTag = "MediaManager";
    public static int STATE_NONE = 0;
    public static int STATE_PLAYING = 1;
    public static int STATE_PAUSED = 2;
    public static int STATE_STOPPED = 3;
    public static int REPEAT_OFF = 0;
    public static int REPEAT_ALL = 1;
    public static int REPEAT_ONE = 2;
    public static boolean SHUFFLE_ON = true;
    public static boolean SHUFFLE_OFF = false;
    public static boolean flagOptionA = false;
    public static boolean flagOptionB = false;
    public static boolean flagOptionC = false;
    /**
     * getExcludedSongPaths matches these names case-insensitively by index 0, 1 and 2 only, so a
     * fourth entry would not be checked unless that condition also changes.
     */
    public static String[] AUDIOBOOK_GENRE_NAMES = {"Audiobook", "Books & Spoken", "Spoken & Audio",};
    public static int counterA = 0;
    public static int counterB = 0;
    /**
     * Genre table that getExcludedSongPaths scans to find the ids of the audiobook genres.
     */
    public static Uri GENRES_URI = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
    public static Uri AUDIO_MEDIA_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    public MediaManager(Context context) {
        this.context = context;
        this.database = DatabaseManager.getInstance(context);
    }

    /**
     * Deletes the MediaStore playlist row whose _ID equals playlist.getId() and returns 1, or -1
     * if anything throws. The row count from delete is not read, so an id that matches no row
     * still returns 1.
     */
    public static int deletePlaylistFromMediaStore(Context context, SearchResult playlist){

        try{
            String id = playlist.getId();
            ContentResolver contentResolver = context.getContentResolver();
            String where = MediaStore.Audio.Playlists._ID + "=?";
            // The id is bound as a selection argument rather than pasted into the where string.
            String[] whereVal = {id};

            contentResolver.delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, where, whereVal);
        } catch (Exception e) {
            ToastHelper.noOpToastText(context, "delete playlist in media store fail");
            return -1;
        }

        ToastHelper.noOpToastText(context, "delete playlist in media store success");
        return 1;
    }

    /**
     * Removes the MediaStore audio row whose DATA path equals the song's uri, then deletes the
     * file at that same path. Returns -1 only when an exception is thrown. File.delete reports a
     * missing or undeletable file by returning false, not by throwing, so that case still returns
     * 1.
     */
    public static int deleteSongFromMediaStore(Context context, SongDetails song){
        try{
            String uri = song.getUri();
            ContentResolver contentResolver = context.getContentResolver();
            String where = MediaStore.Audio.Media.DATA + "=?";
            String[] whereVal = {uri};
            contentResolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, where, whereVal);

            // Action: Xóa mp3 file trong thư mục
            new File(song.getUri()).delete();
        } catch (Exception e) {
            return -1;
        }
        return 1;
    }
    /**
     * Process the songs of a genre in MediaStore and return a list of SongDetails of the found songs
     *
     * @param context Context used for retrieving MediaStore content
     * @param genreId Id of the genre to process songs queried
     * @return A list of the SongDetails of the processed songs
     */
    public static ArrayList<SongDetails> getSongsOfGenre(Context context, long genreId) {

        Cursor cursor = null;

        SongDetails song;

        // Songs are appended in cursor order and sorted by title just before returning.
        ArrayList<SongDetails> listSongs = new ArrayList<SongDetails>();
        try {
            // Genre members are read from the external volume only.
            Uri musicContentUri = MediaStore.Audio.Genres.Members.getContentUri(MediaStore.VOLUME_EXTERNAL, genreId);

            String[] projection = new String[]
                    {
                            MediaStore.Audio.Media._ID,
                            MediaStore.Audio.Media.ARTIST,
                            MediaStore.Audio.Media.TITLE,
                            MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.DISPLAY_NAME,
                            MediaStore.Audio.Media.DURATION,
                            MediaStore.Audio.Media.ALBUM,
                    };
            // Keeps only rows that MediaStore flags as music, dropping ringtones, alarms and
            // similar audio.
            String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
            // The cursor is closed in the finally block, on every path.
            cursor = context.getContentResolver().query(musicContentUri, projection, selection, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column indexes follow the projection: 1 artist, 2 title, 3 data path, 5
                    // duration, 6 album. A null value in any checked column makes trim() throw.
                    // The catch then ends the scan, and the songs gathered so far are kept.
                    if (cursor.getString(1).trim().equalsIgnoreCase(MediaStore.UNKNOWN_STRING)) {
                        continue;
                    }

                    if (StringUtils.isBlank(cursor.getString(6).trim())) {
                        continue;
                    }

                    if (StringUtils.isBlank(cursor.getString(5).trim())) {
                        continue;
                    }

                    if (StringUtils.isBlank(cursor.getString(2).trim())) {
                        continue;
                    }
                    if (StringUtils.isBlank(cursor.getString(1).trim())) {
                        continue;
                    }

                    song = new SongDetails();
                    // The literal "0" is the playlist id for songs not read from a playlist;
                    // getPlaylistSongs stores the real playlist id instead.
                    song.setPlaylistId("0");
                    song.setArtist(cursor.getString(1).trim());
                    song.setSongTitle(cursor.getString(2).trim());
                    song.setUri(cursor.getString(3).trim());
                    // The duration is stored as whole seconds, for example 215400
                    // ms / 1000 = 215. A value that is not an integer throws and ends the scan.
                    song.setDuration(Integer.valueOf(cursor.getString(5).trim()) / 1000);
                    song.setAlbum(cursor.getString(6).trim());
                    // The hash is computed from the song as filled above, so it is set last.
                    song.setSongId(StringUtils.buildVideoHash(song));

                    listSongs.add(song);
                }
            }
        } catch (Exception e) {
            // An exception only logs here; the partial list still goes on to be sorted and
            // returned.
            Logger.logInfo(context.getString(R.string.jwszbc1cblw_9_qt8fpmj65z4jiigbeofht905adn));

            Logger.logInfo(logTag, "getSongListOfGenre() - Genre: " + genreId + ", number songs insert:" + "0");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Case-insensitive title order via SongTitleComparator; the other readers in this class
        // return rows in cursor order.
        Collections.sort(listSongs, new SongTitleComparator());
        return listSongs;
    }

    /**
     * Builds a set of file paths, stored as map keys with empty values, for music members of every
     * genre whose name matches an entry of AUDIOBOOK_GENRE_NAMES. It queries all genres, then
     * queries the external-volume members of each matching genre. Exceptions are not caught here
     * and reach the caller; scanDeviceSongs and getPlaylistSongs both catch them.
     */
    public static HashMap<String, String> getExcludedSongPaths(Context context) {

        Cursor cursor;
        String[] projection = new String[]{MediaStore.Audio.Media.DATA};
        HashMap<String, String> mapPath = new HashMap<String, String>();
        String[] genreProjection = new String[]{MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME};

        cursor = context.getContentResolver().query(GENRES_URI, genreProjection, null, null, null);

        if (cursor != null) {
            long genreId;
            String genreName;
            // On an empty cursor moveToFirst leaves it after the last row, so the loop body does
            // not run.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                genreName = cursor.getString(1);

                // Matching ignores case, so a genre named "audiobook" is treated the same as
                // "Audiobook".
                if (genreName.equalsIgnoreCase(AUDIOBOOK_GENRE_NAMES[0]) || genreName.equalsIgnoreCase(AUDIOBOOK_GENRE_NAMES[1]) || genreName.equalsIgnoreCase(AUDIOBOOK_GENRE_NAMES[2])) {
                    // The genre id is read as text and parsed, so a non-numeric value throws out
                    // of this method.
                    genreId = Long.valueOf(cursor.getString(0));
                    Uri genreUri = MediaStore.Audio.Genres.Members.getContentUri(MediaStore.VOLUME_EXTERNAL, genreId);
                    Cursor memberCursor = context.getContentResolver().query(genreUri, projection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);
                    if (memberCursor != null) {
                        memberCursor.moveToFirst();
                        while (!memberCursor.isAfterLast()) {
                            String songFilePath = memberCursor.getString(0).trim();
                            // A path found in two audiobook genres is stored only once.
                            if (!mapPath.containsKey(songFilePath)) {
                                mapPath.put(songFilePath, "");
                            }
                            memberCursor.moveToNext();
                        }
                        memberCursor.close();
                    }
                }
                cursor.moveToNext();
            }
            cursor.close();
        }
        return mapPath;
    }

    /**
     * Returns device playlists first, then each external playlist whose name exactly matches
     * (case-sensitively) none already kept. For example, device "Rock" plus external "Rock" and
     * "Jazz" gives device "Rock" and external "Jazz". Each kept playlist then gets its song count
     * and total duration from the app database.
     */
    public static ArrayList<SearchResult> getAllPlaylists(Context context) {
        ArrayList<SearchResult> playlists = getLocalPlaylists(context);
        ArrayList<SearchResult> googlePlaylists = getGooglePlaylists(context);

        // Logged before merging, so playlists that share a name are counted twice here.
        Logger.logDebug("-------- number playlist ------- " + (playlists.size() + googlePlaylists.size()));

        for (SearchResult googlePlaylist : googlePlaylists) {
            boolean flagExists = false;
            // The check runs against everything kept so far, so a name repeated among the external
            // playlists is also added only once.
            for (SearchResult playlist : playlists) {
                if (googlePlaylist.getName().equals(playlist.getName())) {
                    flagExists = true;
                    break;
                }
            }

            if (!flagExists) {
                playlists.add(googlePlaylist);
            }
        }

        SearchResult playlist = null;
        SongDetails song = null;
        ArrayList<SongDetails> songs = null;
        int totalDuration = 0;

        for (int index = 0, length = playlists.size(); index < length; index++) {
            playlist = playlists.get(index);
            // The cast requires getVideosByPlaylist to return an ArrayList; any other list type
            // would throw ClassCastException, which this method does not catch.
            songs = (ArrayList<SongDetails>) DatabaseManager.getInstance(context).getVideosByPlaylist(playlist.getId());
            // Reset for each playlist so durations do not carry over from the previous one.
            totalDuration = 0;
            // The summed durations are in seconds (see getSongsOfGenre). For example, songs of
            // 200 s and 180 s give songCount 2 and duration 380.
            playlist.setSongCount(songs.size());
            for (int songIndex = 0, songTotal = songs.size(); songIndex < songTotal; songIndex++) {
                song = songs.get(songIndex);
                totalDuration += song.getDuration();
            }
            playlist.setDuration(totalDuration);
        }

        return playlists;
    }

    /**
     * Reads the id and name of every MediaStore playlist, keeping rows where both are non-blank.
     * Any exception, including one caused by the query result, is logged, and the list built up to
     * that point is returned.
     */
    private static ArrayList<SearchResult> getLocalPlaylists(Context context) {
        ArrayList<SearchResult> playlists = new ArrayList<SearchResult>();
        SearchResult playlist;
        try {
            if (context != null) {
                Uri musicContentUri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
                String[] projection = new String[]{
                        MediaStore.Audio.Playlists._ID,
                        MediaStore.Audio.Playlists.NAME,
                        MediaStore.Audio.Playlists.DATA,};

                Cursor cursor = context.getContentResolver().query(
                        musicContentUri,
                        projection,
                        null,
                        null,
                        null
                );

                while (cursor.moveToNext()) {
                    if (!StringUtils.isBlank(cursor.getString(0).trim()) && !StringUtils.isBlank(cursor.getString(1).trim())) {
                        playlist = new SearchResult();
                        // The id is re-read as a long and turned back into text, so it is stored
                        // in plain numeric form.
                        playlist.setId(String.valueOf(cursor.getLong(0)).trim());
                        playlist.setName(cursor.getString(1).trim());
                        // Type 1 marks a device playlist; getPlaylistSongs branches on that value.
                        playlist.setType(1);

                        playlists.add(playlist);

                    }
                }
                cursor.close();
            }

        } catch (Exception e) {
            Logger.logInfo(context.getString(R.string.fjl3jak0xdh1u06ok3j8qwai01bnkw0n2khpzyfqt));
        }

        return playlists;
    }

    /**
     * Works like getLocalPlaylists but reads a fixed URI of a separate music provider and marks
     * rows with type 2. ContentResolver.query returns null when no provider serves that URI; the
     * exception this causes below is caught and logged, and the list stays empty.
     */
    private static ArrayList<SearchResult> getGooglePlaylists(Context context) {
        ArrayList<SearchResult> playlists = new ArrayList<SearchResult>();
        SearchResult playlist;
        try {
            if (context != null) {
                final Uri musicContentUri = Uri.parse("content://com.google.android.music.MusicContent/playlists");
                final String[] projection = new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME};

                Cursor cursor = context.getContentResolver().query(musicContentUri, projection, null, null, null);

                while (cursor.moveToNext()) {
                    if (!StringUtils.isBlank(cursor.getString(0).trim()) && !StringUtils.isBlank(cursor.getString(1).trim())) {
                        playlist = new SearchResult();
                        playlist.setId(String.valueOf(cursor.getLong(0)).trim());
                        playlist.setName(cursor.getString(1).trim());
                        // Type 2 marks a Google Play Music playlist.
                        playlist.setType(2);

                        playlists.add(playlist);
                    }
                }
                cursor.close();
            }

        } catch (Exception e) {
            Logger.logInfo(context.getString(R.string.s_fzlu08cndimpkrokmjizqpd08xwhe7hu28um9np));
        }
        return playlists;
    }

    /**
     * Looks up a saved song with the same title, artist, album and duration
     *
     * @param song SongDetails to look up
     * @return SongDetails of the found song, or null if it was not found or has no uri
     */
    public SongDetails findSongInDatabase(SongDetails song) {
        // Matches on title, artist, album and duration in seconds, the same four fields the
        // readers in this class fill.
        SongDetails foundVideo = database.findVideo(song.getSongTitle(), song.getArtist(), song.getAlbum(), song.getDuration());
        // A saved song with an empty uri counts as not found, so a non-null result has a non-empty
        // path.
        if (foundVideo == null || foundVideo.getUri().equalsIgnoreCase("")) {
            return null;
        } else {
            return foundVideo;
        }
    }

    /**
     * Reads every music row of external MediaStore with the same filters as getSongsOfGenre, and
     * also drops audiobook paths. Returns the songs in cursor order, each carrying its MediaStore
     * _ID as the video id and its date added. Exceptions are logged, and the songs gathered before
     * the failure are returned.
     */
    public ArrayList<SongDetails> scanDeviceSongs(Context context) {
        this.context = context;
        long startTime = System.currentTimeMillis();

        ArrayList<SongDetails> songs = new ArrayList<SongDetails>();
        SongDetails song;
        Cursor cursor = null;

        int countTotalSong = 0;
        try {
            Uri musicContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{MediaStore.Audio.Media._ID
                    , MediaStore.Audio.Media.ARTIST
                    , MediaStore.Audio.Media.TITLE
                    , MediaStore.Audio.Media.DATA
                    , MediaStore.Audio.Media.DISPLAY_NAME
                    , MediaStore.Audio.Media.DURATION
                    , MediaStore.Audio.Media.ALBUM
                    , MediaStore.Audio.Media.DATE_ADDED};

            String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
            cursor = context.getContentResolver().query(musicContentUri, projection, selection, null, null);

            if (cursor != null) {
                // The exclusion set is built once per scan, and only when the query returned a
                // cursor.
                HashMap<String, String> mapExcluded = getExcludedSongPaths(context);
                while (cursor.moveToNext()) {
                    if (cursor.getString(1).trim().equalsIgnoreCase(MediaStore.UNKNOWN_STRING)) {
                        continue;
                    }

                    if (StringUtils.isBlank(cursor.getString(6).trim())) {
                        continue;
                    }

                    if (StringUtils.isBlank(cursor.getString(5).trim())) {
                        continue;
                    }

                    if (StringUtils.isBlank(cursor.getString(2).trim())) {
                        continue;
                    }
                    if (StringUtils.isBlank(cursor.getString(1).trim())) {
                        continue;
                    }

                    // The lookup uses the raw DATA value, while the set was built from trimmed
                    // paths.
                    if (mapExcluded.containsKey(cursor.getString(3))) {
                        continue;
                    }

                    song = new SongDetails();
                    song.setVideoId(String.valueOf(cursor.getLong(0)));
                    song.setPlaylistId("0");
                    song.setArtist(cursor.getString(1).trim());
                    song.setSongTitle(cursor.getString(2).trim());
                    song.setUri(cursor.getString(3).trim());
                    // Milliseconds to whole seconds by integer division, for example 215400 gives
                    // 215.
                    song.setDuration(Integer.valueOf(cursor.getString(5).trim()) / 1000);
                    song.setAlbum(cursor.getString(6).trim());
                    // Column 7 is DATE_ADDED, passed as its string form into the date added.
                    song.setDateAdded(StringUtils.epochToDate(cursor.getString(7).trim()));
                    song.setSongId(StringUtils.buildVideoHash(song));

                    songs.add(song);

                    countTotalSong++;
                }
            }

            // Both log lines measure the same span from startTime, truncated to whole seconds; for
            // example, 2500 ms logs as 2 s.
            Logger.logInfo("Time scan song: " + (System.currentTimeMillis() - startTime) / 1000 + " s");
            Logger.logInfo("Total time scan song: " + (System.currentTimeMillis() - startTime) / 1000 + " s");
        } catch (Exception e) {
            Logger.logInfo(context.getString(R.string.ld153_y8dgw3hzm7gzvvr67nhusp5wx58bg0hp929));
            Logger.logError(e);
        } finally {
            // This runs even after an error, so the count shows how many rows were kept before the
            // failure, and the cursor is closed either way.
            Logger.logInfo("Total songs insert: " + countTotalSong);
            if (cursor != null) {
                cursor.close();
            }
        }
        return songs;
    }

    /**
     * Process the songs of a playlist of either type local or google play into
     * ArrayList<SongDetails>
     *
     * @param context    Context used for retrieving the playlist content
     * @param playlistId Id of the playlist
     * @param type       1 for a local playlist, otherwise a Google Play Music playlist
     * @return A list of the SongDetails of the processed songs
     */
    public ArrayList<SongDetails> getPlaylistSongs(Context context, long playlistId, int type) {
        ArrayList<SongDetails> results = new ArrayList<SongDetails>();

        Uri musicContentUri;
        String[] projection;
        String selection;
        SongDetails song;
        Cursor cursor = null;
        int numberSongsInsert = 0;

        try {
            // Type 1 reads MediaStore playlist members. Any other type reads that id's members
            // from the other provider. That projection has no data path, so its indexes shift: 2
            // title, 3 duration, 4 album.
            if (type == 1) {
                musicContentUri = MediaStore.Audio.Playlists.Members.getContentUri(MediaStore.VOLUME_EXTERNAL, playlistId);
                projection = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM};
                selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
                cursor = context.getContentResolver().query(musicContentUri, projection, selection, null, null);

                Log.d(logTag, "================================cursor.getCount: " + cursor.getCount());
            } else {
                musicContentUri = Uri.parse("content://com.google.android.music.MusicContent/playlists/" + playlistId + "/members");
                projection = new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Playlists.Members.TITLE, MediaStore.Audio.Playlists.Members.DURATION, MediaStore.Audio.Playlists.Members.ALBUM};
                cursor = context.getContentResolver().query(musicContentUri, projection, null, null, null);
            }

            if (cursor != null) {
                SongDetails savedSong = null;

                // Built for both types but consulted only in the type 1 branch.
                HashMap<String, String> mapExcluded = getExcludedSongPaths(context);
                // In a do/while, continue jumps to the while condition, so a skipped row still
                // advances the cursor with moveToNext.
                if (cursor.moveToFirst()) {
                    do {
                        if (type == 1) {
                            if (cursor.getString(1).trim().equalsIgnoreCase(MediaStore.UNKNOWN_STRING)) {
                                continue;
                            }

                            if (StringUtils.isBlank(cursor.getString(6).trim())) {
                                continue;
                            }

                            if (StringUtils.isBlank(cursor.getString(5).trim())) {
                                continue;
                            }

                            if (StringUtils.isBlank(cursor.getString(2).trim())) {
                                continue;
                            }
                            if (StringUtils.isBlank(cursor.getString(1).trim())) {
                                continue;
                            }

                            if (mapExcluded.containsKey(cursor.getString(3))) {
                                continue;
                            }

                            song = new SongDetails();
                            // Songs keep the id of the playlist they came from, unlike the "0"
                            // used by scanDeviceSongs.
                            song.setPlaylistId(String.valueOf(playlistId));
                            song.setArtist(cursor.getString(1).trim());
                            song.setSongTitle(cursor.getString(2).trim());
                            song.setUri(cursor.getString(3).trim());
                            song.setDuration(Integer.valueOf(cursor.getString(5).trim()) / 1000);
                            song.setAlbum(cursor.getString(6).trim());
                            song.setSongId(StringUtils.buildVideoHash(song));

                            results.add(song);
                        } else {
                            if (cursor.getString(1).trim().equalsIgnoreCase(MediaStore.UNKNOWN_STRING)) {
                                continue;
                            }

                            if (StringUtils.isBlank(cursor.getString(2).trim())) {
                                continue;
                            }
                            if (StringUtils.isBlank(cursor.getString(3).trim())) {
                                continue;
                            }
                            if (StringUtils.isBlank(cursor.getString(4).trim())) {
                                continue;
                            }

                            if (StringUtils.isBlank(cursor.getString(1).trim())) {
                                continue;
                            }

                            song = new SongDetails();
                            song.setPlaylistId(String.valueOf(playlistId));
                            song.setArtist(cursor.getString(1).trim());
                            song.setSongTitle(cursor.getString(2).trim());
                            // Duration here is column 3, still in milliseconds, divided down to
                            // seconds as in the device branch.
                            song.setDuration(Integer.valueOf(cursor.getString(3).trim()) / 1000);
                            song.setAlbum(cursor.getString(4).trim());
                            song.setSongId(StringUtils.buildVideoHash(song));

                            // Google playlist entries are only kept when a saved copy with a file exists
                            savedSong = findSongInDatabase(song);
                            if (savedSong != null) {
                                // The provider row has no file path, so the uri is taken from the
                                // matching saved song.
                                song.setUri(savedSong.getUri());
                                results.add(song);
                            }
                        }

                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Logger.logInfo(context.getString(R.string.y0oyvzlframvx6wasjpdspk5vo2y7y43yxwu7g4qr));
            Logger.logInfo(logTag, "processInsertSongListOfPlaylist() - Playlist: " + playlistId + ", number songs insert:" + numberSongsInsert);
            Logger.logInfo(logTag, "processInsertSongListOfPlaylist() - Return code -" + "1");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Returns whatever rows were gathered before any exception.
        return results;
    }
}
