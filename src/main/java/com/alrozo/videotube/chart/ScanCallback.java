/*
 * Drives the background load started by loadSongs. onStart shows a loading dialog, and
 * onBackground reads favorite, review or history rows into localSongs for types 7, 12 and 14.
 * onFinish chooses which list, empty text and clean bar to show, then dismisses the dialog. For
 * types 11 and 13 the scan reads nothing, and onFinish starts the network request for the first
 * YouTube page instead.
 */
package com.alrozo.videotube.chart;

import android.view.View;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.util.Logger;
import com.alrozo.videotube.util.StringUtils;

import java.util.ArrayList;

class ScanCallback implements TaskCallbacks {
    final SongListFragment fragment;

    ScanCallback(SongListFragment songListFragment) {
        this.fragment = songListFragment;
    }

    @Override
    public void onStart() {
        Logger.logDebug(this.fragment.tag, "start scan media");
        DialogHelper.showLoading(this.fragment.activity);
    }

    @Override
    public void onBackground() {
        // localSongs is replaced by a new list rather than refilled, so the adapter sees the new
        // rows only after onFinish passes them through setSongs; other types leave localSongs as
        // it was.
        switch (this.fragment.listType) {
       case 7:
            this.fragment.localSongs = (ArrayList) DatabaseManager.getInstance(this.fragment.activity).getFavoriteTracks();
           return;
       case 12:
        	this.fragment.localSongs = (ArrayList) DatabaseManager.getInstance(this.fragment.activity).getReviewTracks();
            return;
       case 14:
        	this.fragment.localSongs = (ArrayList) DatabaseManager.getInstance(this.fragment.activity).getHistoryTracks();
            return;
        default:
            return;
        }
    }

    @Override
    public void onFinish() {
        // Hidden first; only the branch for types 7, 12 and 14 with a nonempty list shows it
        // again.
        this.fragment.cleanLayout.setVisibility(View.GONE);
        if (this.fragment.listType == 11 || this.fragment.listType == 13) {
        	this.fragment.updateVisibility(false);
        	// loadedCount restarts from the records already held, 0 on the first load, and is
        	// passed as the offset of the request below.
        	this.fragment.loadedCount = this.fragment.youtubeSongs.size();
        	// The empty text stays visible until a reply arrives; showResults hides it once
        	// youtubeSongs has records.
        	this.fragment.emptyText.setText(this.fragment.getString(R.string.sfeoufhy6622irmsefdn3pf98kip7wrk5ll_edd4s));
        	this.fragment.emptyText.setVisibility(View.VISIBLE);
            if (this.fragment.listType == 11) {
                this.fragment.loadTopList();
            } else if (this.fragment.listType == 13) {
                this.fragment.loadMostPopularList();
            }
        } else if (this.fragment.listType == 7 || this.fragment.listType == 14 || this.fragment.listType == 12) {
                this.fragment.updateVisibility(false);
                if (this.fragment.localSongs.size() > 0) {
                    // The title defaults to the type 7 text and is replaced for types 14 and 12;
                    // these are the same resources CleanClickListener uses as dialog titles.
                    String cleanTitle = this.fragment.activity.getString(R.string.hwg2t43pvuc_nak2k3zyxhfxb9fm4g61q0pflisdb);

                    this.fragment.emptyText.setVisibility(View.GONE);
                    this.fragment.localListView.setVisibility(View.VISIBLE);
                    this.fragment.cleanLayout.setVisibility(View.VISIBLE);

                    if (this.fragment.listType == 14) {
                        cleanTitle = this.fragment.activity.getString(R.string.g6vluiriy5l4vivblp7wsm8r5eg4y44iehnvieyfo);
                    } else if (this.fragment.listType == 12) {
                    	cleanTitle = this.fragment.activity.getString(R.string.vob7chlbtac1ci4rhnz5cya7sxo5pu36_7r11ubff);
                    }
                    this.fragment.cleanText.setText(cleanTitle);
                    // Shows the row count in parentheses, formatted by StringUtils.formatNumber.
                    this.fragment.songCountText.setText("(" + StringUtils.formatNumber(this.fragment.localSongs.size()) + ")");
                    this.fragment.localAdapter.setSongs(this.fragment.localSongs);
                    this.fragment.localAdapter.notifyDataSetChanged();
                } else {
                	this.fragment.emptyText.setText(this.fragment.getString(R.string.b3kj1zyfrtgoc4qpnqmo8zvu1ozl7m8vh5qo2vvun));
                	this.fragment.emptyText.setVisibility(View.VISIBLE);
                    this.fragment.localListView.setVisibility(View.GONE);
                    this.fragment.cleanLayout.setVisibility(View.GONE);
                }
            } else if (this.fragment.listType != 0 && SongListFragment.pageState == 4) {
            	this.fragment.updateVisibility(false);
                if (this.fragment.localSongs.size() > 0) {
                	this.fragment.emptyText.setVisibility(View.GONE);
                	this.fragment.localListView.setVisibility(View.VISIBLE);

                	this.fragment.localAdapter.setSongs(this.fragment.localSongs);
                	this.fragment.localAdapter.notifyDataSetChanged();
                } else {
                	this.fragment.emptyText.setText(this.fragment.getString(R.string.b3kj1zyfrtgoc4qpnqmo8zvu1ozl7m8vh5qo2vvun));
                	this.fragment.emptyText.setVisibility(View.VISIBLE);
                	this.fragment.localListView.setVisibility(View.GONE);
                }
            }
        // Reached after every branch, so the loading dialog opened in onStart is closed even for
        // types that match no branch.
        DialogHelper.dismissLoading();
    }
}
