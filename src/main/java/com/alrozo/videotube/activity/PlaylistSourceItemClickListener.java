package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.model.VideoDetails;

/**
 * Handles clicks on items from the source playlist list.
 */
class PlaylistSourceItemClickListener implements AdapterView.OnItemClickListener {
    final BaseActivity owner;

    PlaylistSourceItemClickListener(BaseActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reads the static BaseActivity.otherApps list, so the adapter must show that list in the
        // same order.
        VideoDetails videoDetails = BaseActivity.otherApps.get(position);
        // Both branches open the redirect link, so the app type does not change the result.
        if (videoDetails.getTypeApp() == 0) {
            this.owner.openUrl(videoDetails.getLinkRedirect());
        } else {
            this.owner.openUrl(videoDetails.getLinkRedirect());
        }
    }
}
