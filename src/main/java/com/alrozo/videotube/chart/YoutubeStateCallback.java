/*
 * Runs as a three-step task around a loading dialog. onStart shows the dialog. onBackground maps
 * the static libType to playSource, and for some types also sets tabMode and loadCounter. onFinish
 * picks the tab, sets currentSource, hides the dialog and starts playback. loadCounter records how
 * many tracks trackList holds for the chosen source.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.activity.YoutubePlayerActivity;
import com.alrozo.videotube.dialog.DialogHelper;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.model.SongRecord;

/**
 * Restores the list state for the current library type before playback starts.
 */
class YoutubeStateCallback implements TaskCallbacks {

    private final PlaybackFragment screen;

    YoutubeStateCallback (PlaybackFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onStart() {
        DialogHelper.showLoading(screen.activity);
    }

    @Override
    public void onBackground() {
        // The value 2 survives only for libType 2. Every other listed case overwrites it, and
        // default sets 0.
        PlaybackFragment.playSource = 2;

        switch (PlaybackFragment.libType) {
            case 2:
                break;
            case 5:
                PlaybackFragment.playSource = 5;
                screen.tabMode = 5;
                // Case 5 copies listSongs into trackList and then clears listSongs, so the
                // copy happens only once.
                PlaybackFragment.trackList.clear();

                for (SongRecord track : YoutubePlayerActivity.listSongs) {
                    PlaybackFragment.trackList.add(track);
                }

                // loadCounter takes the copied count, e.g. 40 songs in listSongs give 40.
                screen.loadCounter = PlaybackFragment.trackList.size();
                YoutubePlayerActivity.listSongs.clear();
                break;
            case 7:
                PlaybackFragment.playSource = 7;
                break;
            case 11:
                PlaybackFragment.playSource = 11;
                screen.tabMode = 11;
                screen.loadCounter = PlaybackFragment.trackList.size();
                break;
            case 12:
                PlaybackFragment.playSource = 12;
                break;
            case 13:
                PlaybackFragment.playSource = 13;
                screen.tabMode = 13;
                screen.loadCounter = PlaybackFragment.trackList.size();
                break;
            case 14:
                PlaybackFragment.playSource = 14;
                break;
            default:
                PlaybackFragment.playSource = 0;
                break;
        }

        // Types 15 to 19 match no case in the switch, so default briefly sets playSource to 0
        // before this check sets 15.
        if (PlaybackFragment.libType == 16 || PlaybackFragment.libType == 15 || PlaybackFragment.libType == 17 || PlaybackFragment.libType == 19 || PlaybackFragment.libType == 18) {
            PlaybackFragment.playSource = 15;
            screen.tabMode = 15;
            screen.loadCounter = PlaybackFragment.trackList.size();
        }
    }

    @Override
    public void onFinish() {
        // Only these sources display through homeAdapter.
        if (PlaybackFragment.playSource == 7 || PlaybackFragment.playSource == 14 || PlaybackFragment.playSource == 12 || PlaybackFragment.playSource == 2) {
            screen.refreshWorkingList();
        }

        // For example, libType 7 gives playSource 7: the list is refreshed, tab 7 is chosen and
        // currentSource becomes 7 before playCurrent.
        screen.switchTabForMode(PlaybackFragment.playSource);
        PlaybackFragment.currentSource = PlaybackFragment.playSource;
        DialogHelper.dismissLoading();
        screen.playCurrent();
    }
}
