/*
 * Opens the more-actions menu for a row's overflow button. The view tag gives the list type and
 * row position. From them it picks selectedTrack and menuType on the PlaybackFragment, copies the
 * track to currentPlaylist and shows the menu wired to moreActionListener. Later menu actions and
 * YoutubeRemoveCallback read this state, so it must be set before the menu appears. Any failure,
 * from a malformed tag to an out-of-range position, is caught and only logged.
 */
package com.alrozo.videotube.chart;

import android.view.View;

import com.alrozo.videotube.activity.YoutubePlayerActivity;
import com.alrozo.videotube.dialog.DialogHelper;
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
            // A tag such as "20,7" gives selectedListType 20 and selectedPosition 7. A tag without
            // a comma throws at parts[1], and a non-String tag throws at the cast.
            String[] parts = tagValue.split(",");
            // The position is parsed before the type, so if parts[0] is not a number,
            // selectedPosition has already been updated.
            screen.selectedPosition = Integer.valueOf(parts[1]);
            screen.selectedListType = Integer.valueOf(parts[0]);
            screen.menuKind = 11;

            // Rows of types 3 and 20 read authorTracks or relateTracks and always use menuType 3.
            if (screen.selectedListType == 3) {
                screen.menuType = 3;
                // Indexes the list by selectedPosition. An out-of-range position throws and is only
                // logged.
                screen.selectedTrack = screen.authorTracks.get(screen.selectedPosition);
            } else if (screen.selectedListType == 20) {
                screen.menuType = 3;
                screen.selectedTrack = screen.relateTracks.get(screen.selectedPosition);
            } else {
                // Replaces the tag value with the library type. That type then decides both
                // menuType and which list is read.
                screen.selectedListType = BaseFragment.libType;

                // Library types 2, 7, 12 and 14 give menuTypes 5, 0, 6 and 1. Every other type,
                // listed or not, gives 3. All cases read trackList, except type 5 while the
                // loading dialog is showing.
                switch (screen.selectedListType) {
                    case 2:
                        screen.menuType = 5;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.selectedPosition);
                        break;
                    case 5:
                        screen.menuType = 3;
                        // While the loading dialog is showing, the track comes from listSongs.
                        // YoutubeStateCallback copies that list into trackList afterwards.
                        if (DialogHelper.loadingDialog == null || !DialogHelper.loadingDialog.isShowing()) {
                            screen.selectedTrack = PlaybackFragment.trackList.get(screen.selectedPosition);
                        } else {
                            screen.selectedTrack = YoutubePlayerActivity.listSongs.get(screen.selectedPosition);
                        }
                        break;
                    case 7:
                        screen.menuType = 0;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.selectedPosition);
                        break;
                    case 11:
                        screen.menuType = 3;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.selectedPosition);
                        break;
                    case 12:
                        screen.menuType = 6;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.selectedPosition);
                        break;
                    case 13:
                        screen.menuType = 3;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.selectedPosition);
                        break;
                    case 14:
                        screen.menuType = 1;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.selectedPosition);
                        break;
                    case 15:
                        screen.menuType = 3;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.selectedPosition);
                        break;
                    case 18:
                        screen.menuType = 3;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.selectedPosition);
                        break;
                    default:
                        screen.menuType = 3;
                        screen.selectedTrack = PlaybackFragment.trackList.get(screen.selectedPosition);
                        break;
                }
            }

            // currentPlaylist mirrors selectedTrack, so code that reads currentPlaylist sees the
            // same row.
            screen.currentPlaylist = screen.selectedTrack;
            // menuType is later read by YoutubeRemoveCallback to choose the database group. For
            // example, tab 0 removes from group 1.
            DialogHelper.showMenuAdd(screen.activity, screen.selectedTrack.getSongTitle(), screen.menuType, screen.moreActionListener);
        } catch (Exception e) {
            // Fields assigned before the exception keep their new values, e.g. selectedPosition
            // and selectedListType stay set when the list lookup fails.
            Logger.logWarning("Error more function youtube: " + e.toString());
        }
    }
}
