package com.alrozo.videotube.activity;

import com.alrozo.videotube.jukebox.AddSongCallback;
import com.alrozo.videotube.logging.Logger;

/**
 * Refreshes the jukebox view when an add-song response arrives.
 */
class JukeboxAddSongListener implements AddSongCallback {

    final YoutubePlayerActivity activity;

    JukeboxAddSongListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String name) {
        //Update jukebox
        Logger.log("JUKEBOX - Using add song response to update jukebox ui after add song");
        activity.updateJukebox(name);
    }

}
