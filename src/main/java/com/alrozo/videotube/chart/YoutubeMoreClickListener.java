package com.alrozo.videotube.chart;

import android.view.View;

import com.alrozo.videotube.activity.YoutubePlayerActivity;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.util.Logger;

/**
 * Opens the more-actions menu for the YouTube track named by the clicked view's tag.
 */
class YoutubeMoreClickListener implements View.OnClickListener {

    private final PlaybackFragment screen;

    YoutubeMoreClickListener (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        try {
            // The tag holds "listType,position".
            String tagValue = (String) view.getTag();
            // A tag with no comma throws on parts[1], and a non-numeric part also throws. Both
            // cases end in the catch below.
            String[] parts = tagValue.split(",");
            screen.relateOffset = Integer.valueOf(parts[1]);
            // The first tag part picks the list: 3 is author, 20 is related, and any other value
            // means the library list.
            screen.authorOffset = Integer.valueOf(parts[0]);
            screen.counter = 11;

            if (screen.authorOffset == 3) {
                screen.defaultTab = 3;
                // Indexes the list by relateOffset. An out-of-range position throws and is only
                // logged.
                screen.selectedTrack = (SongRecord) screen.authorTracks.get(screen.relateOffset);
            } else if (screen.authorOffset == 20) {
                screen.defaultTab = 3;
                screen.selectedTrack = (SongRecord) screen.relateTracks.get(screen.relateOffset);
            } else {
                // Replaces the tag value with the library type. That type then decides both
                // defaultTab and which list is read.
                screen.authorOffset = BaseFragment.libType;

                switch (screen.authorOffset) {
                    case 2:
                        screen.defaultTab = 5;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.relateOffset);
                        break;
                    case 5:
                        screen.defaultTab = 3;
                        // While the loading dialog is showing, the track comes from listSongs.
                        // YoutubeStateCallback copies that list into trackList afterwards.
                        if (DialogHelper.loadingDialog == null || !DialogHelper.loadingDialog.isShowing()) {
                            screen.selectedTrack = PlaybackFragment.trackList.get(screen.relateOffset);
                        } else {
                            screen.selectedTrack = YoutubePlayerActivity.listSongs.get(screen.relateOffset);
                        }
                        break;
                    case 7:
                        screen.defaultTab = 0;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.relateOffset);
                        break;
                    case 11:
                        screen.defaultTab = 3;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.relateOffset);
                        break;
                    case 12:
                        screen.defaultTab = 6;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.relateOffset);
                        break;
                    case 13:
                        screen.defaultTab = 3;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.relateOffset);
                        break;
                    case 14:
                        screen.defaultTab = 1;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.relateOffset);
                        break;
                    case 15:
                        screen.defaultTab = 3;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.relateOffset);
                        break;
                    case 18:
                        screen.defaultTab = 3;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.relateOffset);
                        break;
                    default:
                        screen.defaultTab = 3;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.relateOffset);
                        break;
                }
            }

            // The chosen track also becomes currentPlaylist, so later menu actions act on it.
            screen.currentPlaylist = screen.selectedTrack;
            // defaultTab is later read by YoutubeRemoveCallback to choose the database group. For
            // example, tab 0 removes from group 1.
            DialogHelper.showMenuAdd(screen.activity, screen.selectedTrack.getSongTitle(), screen.defaultTab, screen.serviceCallback);
        } catch (Exception e) {
            // Every failure is only logged, and no menu opens.
            Logger.logWarning("Error more function youtube: " + e.toString());
        }
    }
}
