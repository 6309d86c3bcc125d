/*
 * Task callbacks for the app list. onStart logs and shows the loading dialog, and onBackground
 * appends twenty VideoDetails built from indexes 0 to 19 to the fragment's apps list without
 * clearing it first. onFinish hides the dialog.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.model.VideoDetails;
import com.alrozo.videotube.util.Logger;

class MoreAppsLoadCallback implements TaskCallbacks {
    final MoreAppsFragment owner;

    MoreAppsLoadCallback(MoreAppsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBackground() {
        for (int i = 0; i < 20; i++) {
            VideoDetails item = new VideoDetails(i);
            owner.apps.add(item);
        }
    }

    @Override
    public void onFinish() {
        DialogHelper.dismissLoading();
    }

    @Override
    public void onStart() {
        Logger.logDebug(owner.tag, "start scan media");
        DialogHelper.showLoading(owner.activity);
    }
}
