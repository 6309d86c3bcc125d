/*
 * Dialog click handler that rebuilds the activity's region list and opens a region picker that
 * reports picks to the activity's regionClickListener.
 */
package com.alrozo.videotube.activity;

import android.content.DialogInterface;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.DialogHelper;

class RegionChoiceListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RegionChoiceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
		// The list is stored on the activity as well as passed to the dialog, replacing any
		// earlier list.
		activity.regions = activity.buildRegionList();
		DialogHelper
				.showRegionDialog(activity.activity, activity.getString(R.string.yo67pyf28dxsb0dbzq9ct59vominq8csd_celv3qq),
						activity.regions, activity.regionClickListener);
	}

}
