/*
 * Opens the redirect link of the tapped app entry through the fragment's openUrl, taking the entry
 * from owner.apps by list position. Both branches of the typeApp check call openUrl with the same
 * link, so the type does not change the result.
 */
package com.alrozo.videotube.chart;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.model.VideoDetails;

class MoreAppsItemClickListener implements AdapterView.OnItemClickListener {
    final MoreAppsFragment owner;

    MoreAppsItemClickListener(MoreAppsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VideoDetails item = owner.apps.get(position);

        if (item.getTypeApp() == 0) {
            owner.openUrl(item.getLinkRedirect());
        } else {
            owner.openUrl(item.getLinkRedirect());
        }
    }
}
