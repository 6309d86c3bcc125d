/*
 * Handles the remote configuration response. It stores today's day of year as the last play date,
 * caches the raw JSON in preferences and parses the other-apps list into the static
 * BaseActivity.otherApps. It then calls the activity's config, update, filter and ad-dialog steps
 * in that order. Last, it triggers an ad when ads are enabled. onError does nothing, so a failed
 * request leaves the stored date and cached response as they were.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.config.AppConfig;
import com.alrozo.videotube.dialog.AdManager;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.PreferencesManager;
import com.alrozo.videotube.dialog.SelectionCallback;

class LoadDataListener implements SelectionCallback {
    final BaseActivity activity;

    LoadDataListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode) {
    }

    @Override
    public void onResponse(String json) {
        PreferencesManager.getInstance(activity.activity).setDateLastPlay(BaseActivity.dayOfYear);
        PreferencesManager.getInstance(activity.activity).setQueryServer(json);

        // otherApps is replaced before applyRemoteConfig and filterOtherApps run, so those calls
        // happen after the new list is in place.
        BaseActivity.otherApps = JsonParser.parseOtherApps(json);

        activity.applyRemoteConfig();
        activity.showUpdateDialog();
        activity.filterOtherApps();

        activity.showAdDialog();

        // The ad trigger runs after showAdDialog and only when AppConfig.adsEnabled is true.
        if (AppConfig.adsEnabled) {
            AdManager.getInstance(activity.activity).showOnTrigger(AppConfig.showAdOnStart);
        }
    }
}
