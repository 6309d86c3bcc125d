/*
 * Finishes the playlist seeded by createPlaylistFromSearch once the popular-songs request returns.
 * The playlist is stored in every case: as it is on an error or an empty result, otherwise with up
 * to three songs attached. Its song count, total duration and album art come from those songs, and
 * the fragment then reloads.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;

import java.util.ArrayList;

class SongSearchCallback implements SelectionCallback {
	final PlaylistFragment fragment;
	private final SearchResult playlist;

	SongSearchCallback(PlaylistFragment fragment, SearchResult playlist) {
		this.fragment = fragment;
		this.playlist = playlist;
	}

	@Override
	public void onError(int statusCode) {
		// On a failed request, the playlist is still kept, with no songs and its initial zero
		// counts.
		DatabaseManager.getInstance(fragment.activity).insertPlaylist(playlist);
		fragment.reloadPlaylists(null);
	}

	@Override
	public void onResponse(String body) {
		ArrayList<SongRecord> songs = JsonParser.parseVideos(body);
		if (songs.size() > 0) {
			// Fill the playlist with at most the first three results
			int limit = songs.size() < 3 ? songs.size() : 3;
			ArrayList<SongRecord> topSongs = new ArrayList<SongRecord>();
			int totalDuration = 0;
			for (int i = 0; i < limit; i++) {
				// The duration is the sum of the durations of the tracks kept: 5, 3 and 4 give 12.
				totalDuration += songs.get(i).getDuration();
				topSongs.add(songs.get(i));
			}
			playlist.setDuration(totalDuration);
			playlist.setSongCount(topSongs.size());
			// topSongs has at least one item here, because songs.size() > 0 made limit at least 1,
			// so the art comes from the first result.
			playlist.setAlbumArt(topSongs.get(0).getAlbumArt());
			DatabaseManager.getInstance(fragment.activity).insertPlaylist(playlist);
			DatabaseManager.getInstance(fragment.activity).addTracksToPlaylist(topSongs, playlist);
		} else {
			DatabaseManager.getInstance(fragment.activity).insertPlaylist(playlist);
		}
		fragment.reloadPlaylists(null);
	}

}
