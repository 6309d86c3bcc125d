/*
 * Handles a tap in the playlist picker. The tapped entry in owner.songList becomes the target
 * playlist, and the records to add are gathered from the current menu context. DatabaseManager
 * stores them, a toast reports the outcome, and the picker closes.
 */
package com.alrozo.videotube.chart;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.model.SearchResult;
import com.alrozo.videotube.model.SongRecord;

import java.util.ArrayList;

/**
 * Adds the tracks of the current playlist (menu kind 6) or the single current item to the
 * clicked playlist.
 */
class AddToPlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final BaseFragment owner;

    AddToPlaylistItemClickListener(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final SearchResult result = owner.songList.get(position);
        ArrayList<SongRecord> lists = new ArrayList<SongRecord>();
        // Menu kind 6 loads every track of the playlist held in owner.songItem, looked up by its
        // id; any other kind adds only owner.currentPlaylist as a one-element list.
        if (owner.menuKind == 6) {
            lists = (ArrayList<SongRecord>) DatabaseManager.getInstance(owner.activity).getTracksByPlaylist(owner.songItem.getId());

        } else {
            lists.add(owner.currentPlaylist);
        }

        long rowId = DatabaseManager.getInstance(owner.activity).addTracksToPlaylist(lists, result);

        // A row id of -1 counts as failure, so no broadcast is sent; any other value shows the
        // success toast and tells listeners that the playlist contents changed.
        if (rowId != -1) {
            ToastHelper.showShortToastResource(owner.activity,
                    R.string.y79_8oz3rx1_l2n3wpcm0a79zv8yzhobv6m1x_0bi);
            owner.broadcastPlaylistSongUpdate();
        } else {
            ToastHelper.showShortToastResource(owner.activity,
                    R.string.puyczh9oo_c3d12kwql1sdgt0dub13cmpsv6fu5vb);
        }
        // The picker is dismissed after both outcomes.
        DialogHelper.dismissSongIndex();
    }
}
