/*
 * Adds songs to the playlist the user picked from playlistItems. When dialogType is 6 every track
 * of activity.playlist is copied; otherwise only pendingSong is added. The song-index dialog is
 * dismissed whatever the outcome.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.ToastHelper;

import java.util.ArrayList;

class PlaylistItemClickListener implements AdapterView.OnItemClickListener {

    final YoutubePlayerActivity activity;

    PlaylistItemClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        SearchResult result = activity.playlistItems.get(position);
        ArrayList<SongRecord> addSongs = new ArrayList<SongRecord>();
        if (activity.dialogType == 6) {
            // The empty list created above is replaced here; the cast requires an ArrayList at
            // runtime.
            addSongs = (ArrayList<SongRecord>) DatabaseManager.getInstance(activity.activity).getTracksByPlaylist(activity.playlist.getId());
        } else {
            addSongs.add(activity.pendingSong);
        }

        //Add songs to selected playlist
        long l = activity.database.addTracksToPlaylist(addSongs, result);
        // Only -1 counts as failure.
        if (l != -1) {
            ToastHelper.showShortToastResource(activity.activity, R.string.y79_8oz3rx1_l2n3wpcm0a79zv8yzhobv6m1x_0bi);
            // The playlist view is refreshed only for dialogTypes 6 and 2, but the update
            // broadcast goes out on every success.
            if (activity.dialogType == 6 || activity.dialogType == 2) {
                activity.showPlaylists();
            }
            activity.broadcastPlaylistUpdate();
        } else {
            ToastHelper.showShortToastResource(activity.activity, R.string.puyczh9oo_c3d12kwql1sdgt0dub13cmpsv6fu5vb);
        }
        DialogHelper.dismissSongIndex();
    }
}
