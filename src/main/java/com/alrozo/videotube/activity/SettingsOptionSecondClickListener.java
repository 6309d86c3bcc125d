/*
 * Applies a tapped option from the YouTube region selector. The view tag gives the index into
 * regions, and the earlier selection is cleared before the new region is marked. The region is
 * saved with setYoutubeRegion, setFirstDisplayTopYoutube is set to true, and regionYoutubeText
 * shows its name.
 */
package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.PreferencesManager;

/**
 * Same as {@link SettingsOptionClickListener} but for the secondary region selector used for the Top YouTube list.
 */
class SettingsOptionSecondClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsOptionSecondClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        DialogHelper.dismissRegion();
        this.activity.clearRegionSelection();
        this.activity.regions.get(position).setSelected(true);
        // TopYoutubeRowClickListener and TrendRowClickListener read this value back through
        // getYoutubeRegion to format their titles.
        PreferencesManager.getInstance(this.activity.activity).setYoutubeRegion(this.activity.regions.get(position));
        PreferencesManager.getInstance(this.activity.activity).setFirstDisplayTopYoutube(true);
        this.activity.regionYoutubeText.setText(this.activity.regions.get(position).getName());
    }
}
