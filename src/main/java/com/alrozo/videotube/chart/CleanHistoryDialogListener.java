/*
 * Clears all followed channels once the user confirms, then empties the in-memory list and resets
 * the count shown.
 */
package com.alrozo.videotube.chart;

import android.content.DialogInterface;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.dialog.AnalyticsTracker;
import com.alrozo.videotube.util.StringUtils;

class CleanHistoryDialogListener implements DialogInterface.OnClickListener {
	private final TopChartFragment owner;

	CleanHistoryDialogListener(TopChartFragment topChartFragment) {
		owner = topChartFragment;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		// clean all action history

		long id = -1;
		// For any list type other than 18, id stays -1, so nothing is deleted and the failure
		// toast is shown.
		switch (owner.listType) {
		
		case 18:
			id = DatabaseManager.getInstance(owner.activity).deleteAllChannels();
			AnalyticsTracker.trackEvent("Detail Screen", "Clean following action", "");
			break;
		default:
			break;
		}

		// A result above -1 counts as success; the list, the adapter and the count label are reset
		// to match the emptied table.
		if (id > -1) {
			ToastHelper.showShortToastResource(owner.activity,
					R.string.clean_history_success);
			owner.songCountText.setText("(" + StringUtils.formatNumber(0) + ")");
			owner.subscribeSongs.clear();
			owner.subscribeAdapter.setChannels(owner.subscribeSongs);
			owner.subscribeAdapter.notifyDataSetChanged();

		} else {
			ToastHelper.showShortToastResource(owner.activity,
					R.string.clean_history_fail);
		}
	}

}
