/*
 * Applies a tapped region option. The view tag gives the index into regions, the region dialog
 * closes and the earlier selection is cleared before the new region is marked. The region is then
 * saved with setRegion, setFirstDisplayTop100 is set to true, and regionText shows the region's
 * name.
 */
package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.PreferencesManager;

/**
 * Handles region-option taps in the first country selector, persists the chosen region via {@link PreferencesManager}, and updates the label.
 */
class SettingsOptionClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsOptionClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer; a null tag fails on unboxing and a tag of another type fails
        // on the cast.
        int position = (Integer) view.getTag();
        DialogHelper.dismissRegion();
        this.activity.clearRegionSelection();
        this.activity.regions.get(position).setSelected(true);
        PreferencesManager.getInstance(this.activity.activity).setRegion(this.activity.regions.get(position));
        PreferencesManager.getInstance(this.activity.activity).setFirstDisplayTop100(true);
        this.activity.regionText.setText(this.activity.regions.get(position).getName());
    }
}
