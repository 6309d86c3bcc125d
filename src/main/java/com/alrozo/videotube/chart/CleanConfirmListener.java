/*
 * Runs when the user confirms the clean dialog. It deletes the rows whose mark matches the
 * fragment's list type and logs an analytics event. On success it empties the in-memory list and
 * its adapter, so the screen matches the database without a new scan.
 */
package com.alrozo.videotube.chart;

import android.content.DialogInterface;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.util.StringUtils;

/**
 * Clears the local list after confirmation. The deleteTracksByMark argument chooses the set: 1 for type
 * 7, 3 for type 12, 0 for type 14.
 */
class CleanConfirmListener implements DialogInterface.OnClickListener {
	final SongListFragment fragment;

	CleanConfirmListener(SongListFragment songListFragment) {
		this.fragment = songListFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// For any other type the result stays -1, so the failure toast shows and nothing is
		// cleared.
		long result = -1;
		switch (this.fragment.listType) {
			case 7:
				result = DatabaseManager.getInstance(this.fragment.activity).deleteTracksByMark(1);
				AnalyticsTracker.trackEvent("Detail Screen", "Clean favorite action", "");
				break;
			case 12:
				result = DatabaseManager.getInstance(this.fragment.activity).deleteTracksByMark(3);
				AnalyticsTracker.trackEvent("Detail Screen", "Clean mark review action", "");
				break;
			case 14:
				result = DatabaseManager.getInstance(this.fragment.activity).deleteTracksByMark(0);
				AnalyticsTracker.trackEvent("Detail Screen", "Clean history action", "");
				break;
		}
		// Any result from 0 upward is treated as success.
		if (result > -1) {
			ToastHelper.showShortToastResource(this.fragment.activity,
					R.string.b8hu7ctk7w_iny_doguh9ja666o5h2hleyxps2z4k);

			this.fragment.songCountText.setText("(" + StringUtils.formatNumber(0) + ")");

			// localSongs is cleared in place and handed back to the adapter, and
			// notifyDataSetChanged redraws the now empty list; the count text was already set to
			// zero above.
			this.fragment.localSongs.clear();
			this.fragment.localAdapter.setSongs(this.fragment.localSongs);
			this.fragment.localAdapter.notifyDataSetChanged();
		} else {
			ToastHelper.showShortToastResource(this.fragment.activity,
					R.string.qit1pva8jen6i7dcuhxjowlmc3r8nyq3v0kf41aw_);
		}
	}
}
