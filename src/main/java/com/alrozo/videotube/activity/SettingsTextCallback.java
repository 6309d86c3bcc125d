/*
 * Shows each text it receives in the settings activity's numberMostListenText view, replacing the
 * previous text.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.callbacks.StringCallback;

class SettingsTextCallback implements StringCallback {
    final SettingsActivity activity;

    SettingsTextCallback(SettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onText(String text) {
        activity.numberMostListenText.setText(text);
    }
}
