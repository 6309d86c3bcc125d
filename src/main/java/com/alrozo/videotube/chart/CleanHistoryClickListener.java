/*
 * Opens the confirm dialog for clearing a list; CleanHistoryDialogListener does the clearing when
 * the user confirms.
 */
package com.alrozo.videotube.chart;

import android.view.View;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.DialogHelper;

class CleanHistoryClickListener implements View.OnClickListener {
	private final TopChartFragment owner;

	CleanHistoryClickListener(TopChartFragment topChartFragment) {
		owner = topChartFragment;
	}

	@Override
	public void onClick(View v) {
		String title = "";
		String message = "";

		switch (owner.listType) {
		case 18:
			// Only list type 18 gets a title and message; for other types the dialog shows with
			// both empty.
			title = owner.getString(R.string.clean_follow);
			message = owner.getString(R.string.clean_follow_message);
			break;
		default:
			break;
		}
		DialogHelper.showConfirm(owner.activity, title, message, true, owner.cleanDialogListener);
	}
}
