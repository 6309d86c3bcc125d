package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.model.VideoDetails;

/**
 * Opens the link for a tapped entry in the more-apps list.
 */
class MoreAppItemClickListener implements AdapterView.OnItemClickListener {
    final MoreAppActivity activity;

    MoreAppItemClickListener(MoreAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes apps directly, so the list must match what the adapter shows.
        VideoDetails app = activity.apps.get(position);
        // Both branches open the same value, so the app type does not change the outcome.
        if (app.getTypeApp() == 0)
            activity.openUrl(app.getLinkRedirect());
        else
            activity.openUrl(app.getLinkRedirect());
    }
}
