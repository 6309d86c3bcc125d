/*
 * Hands the response string of an add-song request straight to updateJukebox; the string is
 * neither checked nor parsed here, and the only other step is an info log.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.listeners.StringCallback;
import com.alrozo.videotube.util.Logger;

class JukeboxAddSongListener implements StringCallback {

    final YoutubePlayerActivity activity;

    JukeboxAddSongListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String name) {
        //Update jukebox
        Logger.logInfo("JUKEBOX - Using add song response to update jukebox ui after add song");
        activity.updateJukebox(name);
    }

}
