package com.alrozo.videotube.activity;

import android.view.View;

import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.model.Song;

/**
 * Opens the options dialog for an entry; the view's tag holds comma-separated values with the entry index second.
 */
class TagSplitClickListener implements View.OnClickListener {
    final YoutubePlayerActivity activity;

    TagSplitClickListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a String with at least two comma-separated parts; for a tag like "x,3"
        // the index is 3.
        String[] split = ((String) view.getTag()).split(",");
        // Integer.valueOf throws NumberFormatException if the second part is not a number.
        this.activity.selectedRow = Integer.valueOf(split[1]);
        this.activity.menuType = 18;
        // followedChannels is indexed by the parsed value.
        this.activity.selectedChannel = this.activity.followedChannels.get(this.activity.selectedRow);
        DialogHelper.showMenu(this.activity.activity, this.activity.selectedChannel.getName(), this.activity.menuType, this.activity.channelMenuListener);
    }
}
