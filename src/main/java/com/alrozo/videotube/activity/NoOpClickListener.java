/*
 * Click listener that consumes a click and does nothing with it.
 */
package com.alrozo.videotube.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final YoutubePlayerActivity activity;

    NoOpClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
