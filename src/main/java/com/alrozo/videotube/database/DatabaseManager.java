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
 * Facade over the DAOs, shared as a lazily created singleton. Several method names do not match
 * what they call, so check the DAO method before relying on a name.
 */
public class DatabaseManager {
	public static DatabaseManager instance;
	private PlaylistDao playlists;
	private PlaylistSongDao tracks;
	private SongDao videos;
	private FavoriteDao histories;
	private YoutubeSongDao subscriptions;
	private SearchDao channels;
	private ArtistYoutubeDao artists;
	private TopArtistYoutubeDao topArtists;

	private Context context;

	public DatabaseManager(Context context) {
		this.context = context;
		playlists = new PlaylistDao(context);
		tracks = new PlaylistSongDao(context);
		videos = new SongDao(context);
		histories = new FavoriteDao(context);
		subscriptions = new YoutubeSongDao(context);
		channels = new SearchDao(context);
		artists = new ArtistYoutubeDao(context);
		topArtists = new TopArtistYoutubeDao(context);
	}

	/**
	 * Not synchronized. The DAOs are built with the context from the first call, and a later
	 * context is stored only if the held one is null.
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

	/**
	 * Calls SongDao.deleteAll and returns its result.
	 */
	public int countVideos() {
		return videos.deleteAll();
	}

	/**
	 * Calls YoutubeSongDao.deleteByMarkWatch for the given type.
	 */
	public int countTracks(int type) {
		return subscriptions.deleteByMarkWatch(type);
	}

	/**
	 * Removes the song from the songs table first, then its playlist links. Only the count from
	 * the second delete is returned.
	 */
	public int removeVideo(SongDetails video) {
		videos.deleteBySongId(video.getSongId());
		return tracks.deleteBySongId(video.getSongId());
	}

	public int removeArtistsByChannel(String channelId) {
		return tracks.deleteByPlaylistId(channelId);
	}

	public int countTracksByGroup(String groupId, int type) {
		return subscriptions.deleteBySongIdAndMarkWatch(groupId, type);
	}

	public int removeArtists(String channelId, String groupId) {
		return tracks.deleteByPlaylistAndSong(channelId, groupId);
	}

	public long insertChannel(Song channel) {
		return artists.insert(channel);
	}

	public long insertPlaylist(SearchResult playlists) {
		return this.playlists.insert(playlists);
	}

	public long insertHistory(Channel history) {
		return channels.insert(history);
	}

	public long insertTrack(SongRecord track) {
		return subscriptions.insert(track);
	}

	public long insertTopArtists(ArrayList<Song> topArtists) {
		return this.topArtists.insertAll(topArtists);
	}

	public long insertVideosIntoPlaylist(ArrayList<SongDetails> videos, SearchResult playlist) {
		ArrayList<PlaylistSong> artistSongs = new ArrayList<PlaylistSong>();
		for (SongDetails video : videos) {
			PlaylistSong artistSong = makePlaylistEntry(video, playlist);
			artistSongs.add(artistSong);
		}
		return insertPlaylistEntries(artistSongs);
	}

	public long insertVideos(List<SongDetails> videos) {
		return this.videos.insertAll(videos);
	}

	public SongDetails createVideo(String url, String title, String bitrate, int type) {
		return videos.findSong(url, title, bitrate, type);
	}

	public PlaylistSong makePlaylistEntry(SongDetails video, SearchResult playlist) {
		PlaylistSong playlistSong = new PlaylistSong();
		playlistSong.setIdSong(video.getSongId());
		playlistSong.setIdPlaylist(playlist.getId());
		playlistSong.setType(playlist.getType());
		return playlistSong;
	}

	public PlaylistSong makeTrackEntry(SongRecord track, SearchResult playlist) {
		PlaylistSong playlistSong = new PlaylistSong();
		playlistSong.setIdSong(track.getSongId());
		playlistSong.setIdPlaylist(playlist.getId());
		playlistSong.setType(playlist.getType());
		return playlistSong;
	}

	/**
	 * For each playlist, sortOrder is set to its item count and position to the sum of
	 * getTrackNumber (video playlists) or getRating (track playlists).
	 */
	public ArrayList<SearchResult> getPlaylists(boolean needVideos) {
		ArrayList<SearchResult> playlists = (ArrayList<SearchResult>) this.playlists.getAll(needVideos);

		if (needVideos) {
			for (SearchResult playlist : playlists) {
				List<SongDetails> videos = tracks.getSongsOfPlaylist(playlist.getId());
				playlist.setSortOrder(videos.size());

				int duration = 0;
				for (SongDetails video : videos) {
					duration += video.getTrackNumber();
				}
				playlist.setPosition(duration);
			}
		} else {
			for (SearchResult playlist : playlists) {
				List<SongRecord> tracks = this.tracks.getYoutubeSongsOfPlaylist(playlist.getId());
				playlist.setSortOrder(tracks.size());

				int duration = 0;
				for (SongRecord track : tracks) {
					duration += track.getRating();
				}
				playlist.setPosition(duration);
			}
		}
		return playlists;
	}

	public int countVideoItems() {
		return videos.resetPoints();
	}

	public int deleteVideo(SongDetails video) {
		return videos.updateSong(video);
	}

	/**
	 * The first argument is matched against column option1, as the second argument of
	 * getTopArtists is.
	 */
	public int countTopArtists(String macAddress, String timeCreate) {
		return topArtists.deleteByOptions(macAddress, timeCreate);
	}

	public long updateChannel(Song channel) {
		return artists.save(channel);
	}

	public long updatePlaylist(SearchResult playlists) {
		return this.playlists.update(playlists);
	}

	/**
	 * Every track gets disc number 2 before it is stored. The result of the track insert is
	 * ignored, and only the playlist-link insert result is returned.
	 */
	public long addTracksToPlaylist(ArrayList<SongRecord> tracks, SearchResult playlist) {
		ArrayList<PlaylistSong> artistSongs = new ArrayList<PlaylistSong>();
		for (int i = 0; i < tracks.size(); i++) {
			tracks.get(i).setDiscNumber(2);
			PlaylistSong artistSong = makeTrackEntry(tracks.get(i), playlist);
			artistSongs.add(artistSong);
		}

		insertTracks(tracks);
		return insertPlaylistEntries(artistSongs);
	}

	public long insertTracks(List<SongRecord> tracks) {
		return subscriptions.insertAll(tracks);
	}

	public ArrayList<SearchResult> getPlaylistsByType(int type) {
		ArrayList<SearchResult> playlistItems = new ArrayList<SearchResult>();

		ArrayList<SearchResult> playlists = (ArrayList<SearchResult>) this.playlists.getAllByType(type);

		// Type 4 playlists hold SongRecord entries. For those, only playlists with at least one
		// track get their count, sum and tag set.
		if (type != 4) {
			for (SearchResult playlist : playlists) {
				List<SongDetails> videos = tracks.getSongsOfPlaylist(playlist.getId());
				playlist.setSortOrder(videos.size());

				int duration = 0;
				for (SongDetails video : videos) {
					duration += video.getTrackNumber();
				}
				playlist.setPosition(duration);
				if (videos.size() > 0) {
					// The tag is taken from the first entry returned for the playlist.
					playlist.setTag(videos.get(0).getDuration());
				}
			}
			playlistItems = playlists;
		} else {

			for (SearchResult playlist : playlists) {
				List<SongRecord> tracks = this.tracks.getYoutubeSongsOfPlaylist(playlist.getId());
				if (tracks.size() > 0) {
					playlist.setSortOrder(tracks.size());

					int duration = 0;
					for (SongRecord track : tracks) {
						duration += track.getRating();
					}
					playlist.setPosition(duration);
					playlist.setTag(tracks.get(0).getLyricist());
				}
			}
			playlistItems = playlists;
		}
		return playlistItems;
	}

	/**
	 * If the playlist id is unknown, the result is an empty list. Otherwise the items are sorted
	 * by title, ignoring case.
	 */
	public List<SongDetails> getVideosByPlaylist(String playlistId) {
		List<SongDetails> items = new ArrayList<SongDetails>();

		SearchResult playlist = playlists.getById(playlistId);
		if (playlist != null) {
			items = tracks.getSongsOfPlaylist(playlistId);
		}
		Collections.sort(items, new VideoTitleComparator(this));
		return items;
	}

	public int countHistory() {
		return channels.deleteAll();
	}

	public long insertPlaylists(List<SearchResult> playlists) {
		return this.playlists.insertAll(playlists);
	}

	/**
	 * If the playlist id is unknown, the result is an empty list. Otherwise the items are sorted
	 * by song title, ignoring case.
	 */
	public List<SongRecord> getTracksByPlaylist(String playlistId) {
		List<SongRecord> items = new ArrayList<SongRecord>();

		SearchResult playlist = playlists.getById(playlistId);
		if (playlist != null) {
			items = tracks.getYoutubeSongsOfPlaylist(playlistId);
		}
		Collections.sort(items, new TrackNameComparator(this));
		return items;
	}

	/**
	 * Arguments are passed in this order so that macAddress ends up matched against column
	 * option1.
	 */
	public ArrayList<Song> getTopArtists(String timeCreate, String macAddress) {
		return (ArrayList<Song>) topArtists.selectByOptions(macAddress, timeCreate);
	}

	public int countPlaylists(int type) {
		return playlists.deleteByType(type);
	}

	public List<SongDetails> getAllVideos() {
		return videos.getAllSongs();
	}

	public long insertPlaylistEntries(List<PlaylistSong> playlistSongs) {
		return tracks.insertAll(playlistSongs);
	}

	public int countChannels(String channelId) {
		return artists.deleteByArtistId(channelId);
	}

	public List<SongDetails> getFavoriteVideos() {
		return videos.getLatestSongs();
	}

	public List<SongDetails> getVideosByChannel(String channel) {
		List<SongDetails> songs = new ArrayList<SongDetails>();
		songs = videos.getSongsByArtist(channel);
		return songs;
	}

	public List<SongRecord> getTopTracks() {
		return subscriptions.getByMarkWatch(0);
	}

	public List<SongDetails> getVideosByKey(String key) {
		List<SongDetails> videos = new ArrayList<SongDetails>();
		videos = this.videos.getSongsByAlbum(key);
		return videos;
	}

	/**
	 * The given name is passed to PlaylistDao.deleteById.
	 */
	public int countPlaylistsByName(String name) {
		return playlists.deleteById(name);
	}

	public List<SongRecord> getLatestTracks() {
		return subscriptions.getNamedByMarkWatch(1);
	}

	public List<SongRecord> getRecentTracks() {
		return subscriptions.getNamedByMarkWatch(3);
	}

	public List<Channel> getHistoryByKey(String key) {
		return channels.search(key);
	}

	public List<Song> getChannels() {
		return artists.getAllByType(0);
	}

	public int countChannelsTotal() {
		return artists.deleteAll();
	}
}
