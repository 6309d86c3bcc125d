/*
 * Starts playback of the tapped related-video row. It stores the position in relatedIndex and sets
 * currentMode to 20, the related code also used by TabChangeListener and LoadVideosTask. It then
 * retitles the screen, plays the song and logs an analytics event.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.dialog.AnalyticsTracker;

class RelatedItemClickListener implements AdapterView.OnItemClickListener {
    final YoutubePlayerActivity activity;

    RelatedItemClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.relatedIndex = position;
        // 20 pairs with relatedIndex, just as 15 pairs with topIndex for artists.
        activity.currentMode = 20;
        activity.updateTitle(activity.getString(R.string.tc4j20qe0j6l9aitapii99ypftns3553gnuh0dqlo));
        activity.playSongAtIndex();
        AnalyticsTracker.trackEvent("Youtube Screen", "Relate row action", "");
    }
}
