/*
 * Background-task callbacks that fill the more-apps activity's list. A loading dialog is shown at
 * start, the background step appends twenty VideoDetails built from the indexes 0 to 19, and the
 * dialog is dismissed at the end.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.model.VideoDetails;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.util.Logger;

class MoreAppScanCallback implements TaskCallbacks {
    final MoreAppActivity activity;

    MoreAppScanCallback(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.logInfo(MoreAppActivity.logTag, "start scan media");
        DialogHelper.showLoading(activity.activity);
    }

    @Override
    public void onBackground() {
        int i = 0;
        while (i < 20) {
            VideoDetails app = new VideoDetails(i);
            // Entries are appended without clearing, so a second run adds twenty more.
            activity.apps.add(app);
            i++;
        }
    }

    @Override
    public void onFinish() {
        DialogHelper.dismissLoading();
    }
}
