/*
 * Click listener bound to the settings activity; its onClick does nothing, so clicks on its view
 * are ignored.
 */
package com.alrozo.videotube.activity;

import android.view.View;

class SettingsPlaceholderClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsPlaceholderClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
