package com.alrozo.videotube.chart;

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
    public void onPreExecute() {
        DialogHelper.showLoading(screen.activity);
    }

    @Override
    public void doInBackground() {
        // The source defaults to 2 unless a case below overrides it.
        PlaybackFragment.playSource = 2;

        switch (PlaybackFragment.libType) {
            case 2:
                screen.favoriteAdapter.setItems(screen.favoriteTracks);
                break;
            case 5:
                PlaybackFragment.playSource = 5;
                screen.tabMode = 5;
                // Case 5 copies tempTrackList into trackList and then clears the temp list, so the
                // copy happens only once.
                PlaybackFragment.trackList.clear();

                for (SongRecord track : PlaybackFragment.tempTrackList) {
                    PlaybackFragment.trackList.add(track);
                }

                // loadCounter records the current list size for later paging.
                screen.loadCounter = PlaybackFragment.trackList.size();
                PlaybackFragment.tempTrackList.clear();
                break;
            case 7:
                PlaybackFragment.playSource = 7;
                screen.refreshWorkingList();
                break;
            case 11:
                PlaybackFragment.playSource = 11;
                screen.tabMode = 11;
                screen.loadCounter = PlaybackFragment.trackList.size();
                break;
            case 12:
                PlaybackFragment.playSource = 12;
                screen.refreshFavorites();
                break;
            case 13:
                PlaybackFragment.playSource = 13;
                screen.tabMode = 13;
                screen.loadCounter = PlaybackFragment.trackList.size();
                break;
            case 14:
                PlaybackFragment.playSource = 14;
                screen.refreshSearchList();
                break;
            default:
                PlaybackFragment.playSource = 0;
                break;
        }

        // Runs after the switch, so library types 15 to 19 replace the default source 0 with 15.
        if (PlaybackFragment.libType == 16 || PlaybackFragment.libType == 15 || PlaybackFragment.libType == 17 || PlaybackFragment.libType == 19 || PlaybackFragment.libType == 18) {
            PlaybackFragment.playSource = 15;
            screen.tabMode = 15;
            screen.loadCounter = PlaybackFragment.trackList.size();
        }
    }

    @Override
    public void onPostExecute() {
        // Only these sources display through favoriteAdapter.
        if (PlaybackFragment.playSource == 7 || PlaybackFragment.playSource == 14 || PlaybackFragment.playSource == 12 || PlaybackFragment.playSource == 2) {
            screen.favoriteAdapter.notifyDataSetChanged();
        }

        // The tab and currentSource must be set before playCurrent starts playing.
        screen.switchTabForMode(PlaybackFragment.playSource);
        PlaybackFragment.currentSource = PlaybackFragment.playSource;
        DialogHelper.hideLoading();
        screen.playCurrent();
    }
}
