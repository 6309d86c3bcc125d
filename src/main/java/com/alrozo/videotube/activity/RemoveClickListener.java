/*
 * Applies the region the user taps in the region dialog. The view tag is the index into
 * activity.regions. The listener closes the dialog, clears the old selection and marks the tapped
 * region. It then saves that region to preferences and sets the first-display-top-YouTube flag.
 */
package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.dialog.PreferencesManager;

class RemoveClickListener implements View.OnClickListener {
    final BaseActivity activity;

    RemoveClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer, or the cast throws.
        int position = (int) view.getTag();
        DialogHelper.dismissRegion();

        // Clearing first leaves exactly the tapped region selected.
        activity.clearRegionSelection();
        activity.regions.get(position).setSelected(true); // select new option
        PreferencesManager.getInstance(activity.activity).setYoutubeRegion(activity.regions.get(position));
        PreferencesManager.getInstance(activity.activity).setFirstDisplayTopYoutube(true);
    }
}
