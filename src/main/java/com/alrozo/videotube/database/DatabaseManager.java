/*
 * Routes the app's storage calls to eight DAOs, each built once from the Context given to the
 * constructor. On top of them it links videos or tracks to playlists, fills each playlist's count,
 * total duration and album art from its entries, and sorts a playlist's contents by title. One
 * instance is meant to be shared through getInstance, which the public static field holds. Most
 * methods pass straight through to a single DAO and return its result unchanged.
 */
package com.alrozo.videotube.database;

import android.content.Context;

import com.alrozo.videotube.model.Channel;
import com.alrozo.videotube.model.PlaylistSong;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.model.Song;
import com.alrozo.videotube.model.SongDetails;
import com.alrozo.videotube.model.SongRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Facade over the DAOs, shared as a lazily created singleton.
 */
public class DatabaseManager {
	/**
	 * Set by the first getInstance call; nothing in this class clears it.
	 */
	public static DatabaseManager instance;
	private PlaylistDao playlists;
	private PlaylistSongDao playlistEntries;
	private SongDao videos;
	private FavoriteDao histories;
	private YoutubeSongDao youtubeSongs;
	private SearchDao searches;
	private ArtistYoutubeDao artists;
	private TopArtistYoutubeDao topArtists;

	/**
	 * Kept so getInstance can fill it in when it is null; each DAO keeps its own reference from
	 * construction.
	 */
	private Context context;

	public DatabaseManager(Context context) {
		this.context = context;
		playlists = new PlaylistDao(context);
		playlistEntries = new PlaylistSongDao(context);
		videos = new SongDao(context);
		histories = new FavoriteDao(context);
		youtubeSongs = new YoutubeSongDao(context);
		searches = new SearchDao(context);
		artists = new ArtistYoutubeDao(context);
		topArtists = new TopArtistYoutubeDao(context);
	}

	/**
	 * Only the first caller's Context builds the DAOs. Later calls return the same instance and
	 * replace the stored context only when it is null, so the DAOs keep the first context either
	 * way.
	 */
	public static DatabaseManager getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseManager(context);
		}
		if (instance.context == null) {
			instance.context = context;
		}
		return instance;
	}

	public int deleteAllVideos() {
		return videos.deleteAll();
	}

	public int deleteTracksByMark(int mark) {
		return youtubeSongs.deleteByMarkWatch(mark);
	}

	/**
	 * Deletes the video row, then every playlist link with the same song id; only the count of
	 * removed links is returned, and the video delete's count is dropped.
	 */
	public int removeVideo(SongDetails video) {
		videos.deleteBySongId(video.getSongId());
		return playlistEntries.deleteBySongId(video.getSongId());
	}

	public int removePlaylistEntries(String playlistId) {
		return playlistEntries.deleteByPlaylistId(playlistId);
	}

	public int deleteTrackByMark(String songId, int mark) {
		return youtubeSongs.deleteBySongIdAndMarkWatch(songId, mark);
	}

	public int removeFromPlaylist(String playlistId, String songId) {
		return playlistEntries.deleteByPlaylistAndSong(playlistId, songId);
	}

	public long insertChannel(Song channel) {
		return artists.insert(channel);
	}

	public long insertPlaylist(SearchResult playlist) {
		return playlists.insert(playlist);
	}

	public long insertHistory(Channel history) {
		return searches.insert(history);
	}

	public long insertTrack(SongRecord track) {
		return youtubeSongs.insert(track);
	}

	public long insertTopArtists(ArrayList<Song> topArtists) {
		return this.topArtists.insertAll(topArtists);
	}

	/**
	 * Builds one link per video and stores only the links; the videos themselves are not inserted
	 * here, unlike addTracksToPlaylist, which stores the tracks too.
	 */
	public long insertVideosIntoPlaylist(ArrayList<SongDetails> videos, SearchResult playlist) {
		ArrayList<PlaylistSong> entries = new ArrayList<PlaylistSong>();
		for (SongDetails video : videos) {
			entries.add(makePlaylistEntry(video, playlist));
		}
		return insertPlaylistEntries(entries);
	}

	public long insertVideos(List<SongDetails> videos) {
		return this.videos.insertAll(videos);
	}

	public SongDetails findVideo(String title, String artist, String album, int duration) {
		return videos.findSong(title, artist, album, duration);
	}

	/**
	 * Creates the link object in memory only, carrying the playlist's type along with both ids;
	 * nothing is written.
	 */
	public PlaylistSong makePlaylistEntry(SongDetails video, SearchResult playlist) {
		PlaylistSong playlistSong = new PlaylistSong();
		playlistSong.setIdSong(video.getSongId());
		playlistSong.setIdPlaylist(playlist.getId());
		playlistSong.setType(playlist.getType());
		return playlistSong;
	}

	/**
	 * Same as makePlaylistEntry, but the song id comes from a SongRecord.
	 */
	public PlaylistSong makeTrackEntry(SongRecord track, SearchResult playlist) {
		PlaylistSong playlistSong = new PlaylistSong();
		playlistSong.setIdSong(track.getSongId());
		playlistSong.setIdPlaylist(playlist.getId());
		playlistSong.setType(playlist.getType());
		return playlistSong;
	}

	/**
	 * For each playlist, songCount is set to its item count and duration to the sum of the
	 * durations of its videos or tracks.
	 */
	public ArrayList<SearchResult> getPlaylists(boolean needVideos) {
		// needVideos picks both the DAO query and which entry table is read below. The cast
		// requires getAll to return an ArrayList, or this throws ClassCastException.
		ArrayList<SearchResult> playlists = (ArrayList<SearchResult>) this.playlists.getAll(needVideos);

		if (needVideos) {
			for (SearchResult playlist : playlists) {
				List<SongDetails> videos = playlistEntries.getSongsOfPlaylist(playlist.getId());
				playlist.setSongCount(videos.size());

				// Example: videos of 180 and 240 give songCount 2 and duration 420; a playlist
				// with no entries gets 0 and 0.
				int duration = 0;
				for (SongDetails video : videos) {
					duration += video.getDuration();
				}
				playlist.setDuration(duration);
			}
		} else {
			for (SearchResult playlist : playlists) {
				List<SongRecord> tracks = this.playlistEntries.getYoutubeSongsOfPlaylist(playlist.getId());
				playlist.setSongCount(tracks.size());

				int duration = 0;
				for (SongRecord track : tracks) {
					duration += track.getDuration();
				}
				playlist.setDuration(duration);
			}
		}
		return playlists;
	}

	public int resetVideoPoints() {
		return videos.resetPoints();
	}

	public int updateVideo(SongDetails video) {
		return videos.updateSong(video);
	}

	public int deleteTopArtists(String countryCode, String typeCode) {
		return topArtists.deleteByOptions(countryCode, typeCode);
	}

	public long updateChannel(Song channel) {
		return artists.save(channel);
	}

	public long updatePlaylist(SearchResult playlist) {
		return playlists.update(playlist);
	}

	/**
	 * Every track gets mark 2 before it is stored. The result of the track insert is
	 * ignored, and only the playlist-link insert result is returned.
	 */
	public long addTracksToPlaylist(ArrayList<SongRecord> tracks, SearchResult playlist) {
		ArrayList<PlaylistSong> entries = new ArrayList<PlaylistSong>();
		for (int i = 0; i < tracks.size(); i++) {
			// The mark is set on the caller's objects, so the list passed in is changed as well as
			// stored.
			tracks.get(i).setMarkWatch(2);
			entries.add(makeTrackEntry(tracks.get(i), playlist));
		}

		insertTracks(tracks);
		return insertPlaylistEntries(entries);
	}

	public long insertTracks(List<SongRecord> tracks) {
		return youtubeSongs.insertAll(tracks);
	}

	public ArrayList<SearchResult> getPlaylistsByType(int type) {
		// Replaced by the DAO's list in both branches below, so this empty list is never what is
		// returned.
		ArrayList<SearchResult> playlistItems = new ArrayList<SearchResult>();

		// Same cast rule as in getPlaylists: getAllByType must return an ArrayList.
		ArrayList<SearchResult> playlists = (ArrayList<SearchResult>) this.playlists.getAllByType(type);

		// Type 4 playlists hold SongRecord entries. For those, only playlists with at least one
		// track get their count, duration and album art set.
		if (type != 4) {
			for (SearchResult playlist : playlists) {
				List<SongDetails> videos = playlistEntries.getSongsOfPlaylist(playlist.getId());
				playlist.setSongCount(videos.size());

				int duration = 0;
				for (SongDetails video : videos) {
					duration += video.getDuration();
				}
				playlist.setDuration(duration);
				if (videos.size() > 0) {
					// The album art is that of the first entry returned for the playlist.
					playlist.setAlbumArt(videos.get(0).getAlbumArt());
				}
			}
			playlistItems = playlists;
		} else {

			// Playlists with no tracks are left with whatever count, duration and album art the
			// DAO returned.
			for (SearchResult playlist : playlists) {
				List<SongRecord> tracks = this.playlistEntries.getYoutubeSongsOfPlaylist(playlist.getId());
				if (tracks.size() > 0) {
					playlist.setSongCount(tracks.size());

					int duration = 0;
					for (SongRecord track : tracks) {
						duration += track.getDuration();
					}
					playlist.setDuration(duration);
					playlist.setAlbumArt(tracks.get(0).getAlbumArt());
				}
			}
			playlistItems = playlists;
		}
		return playlistItems;
	}

	/**
	 * An unknown playlistId yields an empty list rather than null.
	 */
	public List<SongDetails> getVideosByPlaylist(String playlistId) {
		List<SongDetails> items = new ArrayList<SongDetails>();

		SearchResult playlist = playlists.getById(playlistId);
		if (playlist != null) {
			items = playlistEntries.getSongsOfPlaylist(playlistId);
		}
		// Sorts in place by title, ignoring case, so "apple" comes before "Banana"; a null title
		// would make the sort throw.
		Collections.sort(items, new VideoTitleComparator(this));
		return items;
	}

	public int deleteHistory() {
		return searches.deleteAll();
	}

	public long insertPlaylists(List<SearchResult> playlists) {
		return this.playlists.insertAll(playlists);
	}

	/**
	 * Same flow as getVideosByPlaylist, but over SongRecord entries: an unknown playlist gives an
	 * empty list, and the rest is sorted by title, ignoring case.
	 */
	public List<SongRecord> getTracksByPlaylist(String playlistId) {
		List<SongRecord> items = new ArrayList<SongRecord>();

		SearchResult playlist = playlists.getById(playlistId);
		if (playlist != null) {
			items = playlistEntries.getYoutubeSongsOfPlaylist(playlistId);
		}
		Collections.sort(items, new TrackNameComparator(this));
		return items;
	}

	/**
	 * The arguments arrive as type, country but go to the DAO as country, type, because option1
	 * holds the region and option2 the type code.
	 */
	public ArrayList<Song> getTopArtists(String typeCode, String countryCode) {
		return (ArrayList<Song>) topArtists.selectByOptions(countryCode, typeCode);
	}

	public int deletePlaylistsByType(int type) {
		return playlists.deleteByType(type);
	}

	public List<SongDetails> getAllVideos() {
		return videos.getAllSongs();
	}

	/**
	 * Shared by insertVideosIntoPlaylist and addTracksToPlaylist; its result is what both of them
	 * return.
	 */
	public long insertPlaylistEntries(List<PlaylistSong> playlistSongs) {
		return playlistEntries.insertAll(playlistSongs);
	}

	public int deleteChannel(String channelId) {
		return artists.deleteByArtistId(channelId);
	}

	public List<SongDetails> getFavoriteVideos() {
		return videos.getLatestSongs();
	}

	public List<SongDetails> getVideosByArtist(String artist) {
		return videos.getSongsByArtist(artist);
	}

	/**
	 * History reads every track with mark 0 through getByMarkWatch, while favorites (mark 1) and
	 * review (mark 3) use getNamedByMarkWatch; addTracksToPlaylist stores mark 2.
	 */
	public List<SongRecord> getHistoryTracks() {
		return youtubeSongs.getByMarkWatch(0);
	}

	public List<SongDetails> getVideosByAlbum(String album) {
		return videos.getSongsByAlbum(album);
	}

	public int deletePlaylist(String id) {
		return playlists.deleteById(id);
	}

	public List<SongRecord> getFavoriteTracks() {
		return youtubeSongs.getNamedByMarkWatch(1);
	}

	public List<SongRecord> getReviewTracks() {
		return youtubeSongs.getNamedByMarkWatch(3);
	}

	public List<Channel> getHistoryByKey(String key) {
		return searches.search(key);
	}

	/**
	 * Only channels of type 0 are returned.
	 */
	public List<Song> getChannels() {
		return artists.getAllByType(0);
	}

	public int deleteAllChannels() {
		return artists.deleteAll();
	}
}
