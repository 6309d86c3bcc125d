package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.DialogHelper;

/**
 * Asks the user to confirm clearing the mark review list; cleanMarkReviewConfirm runs when they agree.
 */
class ConfirmCleanMarkReviewPromptListener implements View.OnClickListener {

    final YoutubePlayerActivity activity;

    ConfirmCleanMarkReviewPromptListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is cleared until the user confirms this dialog.
        DialogHelper.showConfirm(activity.activity, activity.getString(R.string.vob7chlbtac1ci4rhnz5cya7sxo5pu36_7r11ubff), activity.getString(R.string.d633tkbb4hdc1vr8u92dayf0z9y9zlr6vntzi_kb5), true, activity.cleanMarkReviewConfirm);
    }
}
