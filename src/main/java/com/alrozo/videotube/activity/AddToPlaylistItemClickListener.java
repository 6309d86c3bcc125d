/*
 * Adds songs to the playlist the user taps in the chooser. The activity's isFirstRun flag picks
 * the path. When it is set, SongDetails are gathered by songSource and written with
 * insertVideosIntoPlaylist. When it is clear, SongRecords are gathered and written with
 * addTracksToPlaylist. Both paths end with a success or failure toast and a dismissed loading
 * dialog. A successful insert from source 2 or 6 also broadcasts a playlist update and closes the
 * song-index dialog. The activity fields it reads (currentSong, songCopy, playlist, artist and so
 * on) must be set before the tap. MoreClickListener, for example, sets currentSong and clears
 * isFirstRun.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.model.SongDetails;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.MediaManager;
import com.alrozo.videotube.dialog.ToastHelper;

import java.util.ArrayList;

class AddToPlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final BaseActivity activity;

    AddToPlaylistItemClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.playlistList, so that list must still hold the same entries,
        // in the same order, as the dialog rows.
        SearchResult result = activity.playlistList.get(position);
        long row;

        // The two branches use different model types and different DatabaseManager writers, but
        // both store their return value in row for the shared result check below.
        if (activity.isFirstRun) {
            ArrayList<SongDetails> songs = new ArrayList<>();
            // songSource selects the song source: 1 channel, 2 playlist, 3 key, 4 genre, and 0 or 5 a
            // single copied song. Other values add an empty list.
            switch (activity.songSource) {
                case 1:
                    songs = (ArrayList<SongDetails>) DatabaseManager.getInstance(activity.activity).getVideosByArtist(activity.artist.getName());
                    break;
                case 2:
                    songs = (ArrayList<SongDetails>) DatabaseManager.getInstance(activity.activity).getVideosByPlaylist(activity.playlist.getId());
                    break;
                case 3:
                    songs = (ArrayList<SongDetails>) DatabaseManager.getInstance(activity.activity).getVideosByAlbum(activity.album.getName());
                    break;
                case 4:
                    songs = MediaManager.getSongsOfGenre(activity.activity, Long.valueOf(activity.genre.getId()));
                    break;
                case 5:
                    songs.add(activity.songCopy);
                    break;
                case 0:
                    songs.add(activity.songCopy);
                    break;
            }
            // The tapped SearchResult is the target playlist. An empty songs list still reaches
            // the insert.
            row = DatabaseManager.getInstance(activity.activity).insertVideosIntoPlaylist(songs, result);
        } else {
            ArrayList<SongRecord> records = new ArrayList<>();
            // With songSource 6 every track in the current playlist is copied; otherwise only currentSong
            // is added.
            if (activity.songSource == 6) {
                // Source 6 reads every track of activity.playlist, so that field must be set
                // whenever songSource is 6.
                records = (ArrayList<SongRecord>) DatabaseManager.getInstance(activity.activity).getTracksByPlaylist(activity.playlist.getId());
            } else {
                records.add(activity.currentSong);
            }

            // addTracksToPlaylist receives either the full track list or a one-element list
            // holding currentSong.
            row = DatabaseManager.getInstance(activity.activity).addTracksToPlaylist(records, result);
        }

        // Only -1 counts as failure. Any other return value, including 0, takes the success
        // branch.
        if (row != -1) {
            ToastHelper.showShortToastResource(activity.activity, R.string.y79_8oz3rx1_l2n3wpcm0a79zv8yzhobv6m1x_0bi);
            // Sources 2 and 6 both read from activity.playlist, so only they trigger the update
            // broadcast and close the song-index dialog.
            if (activity.songSource == 2 || activity.songSource == 6) {
                activity.broadcastPlaylistUpdate();
                DialogHelper.dismissSongIndex();
            }
        } else {
            ToastHelper.showShortToastResource(activity.activity, R.string.puyczh9oo_c3d12kwql1sdgt0dub13cmpsv6fu5vb);
        }
        // Runs after either toast, so the loading dialog closes on success and on failure.
        DialogHelper.dismissLoading();
    }
}
