/*
 * Loads the player's starting song list according to the activity's libType and then starts
 * playback. onStart shows a loading dialog, onBackground chooses initialMode from libType and
 * fills or requests the matching list, and onFinish reads that initialMode to refresh the main
 * adapter, select the tab, dismiss the loading dialog and call playSongAtIndex. onFinish therefore
 * depends on onBackground having set initialMode first. All state lives in fields of
 * YoutubePlayerActivity and its static song lists.
 */
package com.alrozo.videotube.activity;

import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.util.Logger;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.http.TaskCallbacks;
import com.alrozo.videotube.dialog.DialogHelper;

import java.util.ArrayList;

class DataInitListener implements TaskCallbacks {

    final YoutubePlayerActivity activity;

    DataInitListener(YoutubePlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.logInfo("PlayerYoutube", "start scan media");
        DialogHelper.showLoading(activity.activity);
    }

    @Override
    public void onFinish() {
        // Only these four modes are shown through mainAdapter from mainSongs; every other mode
        // skips this refresh.
        if (activity.initialMode == 7 || activity.initialMode == 14 ||
                activity.initialMode == 12 || activity.initialMode == 2) {
            activity.mainAdapter.setSongs(activity.mainSongs);
            activity.mainAdapter.notifyDataSetChanged();
        }

        activity.showTabForMode(activity.initialMode);
        // currentMode is updated only after the tab switch, so showTabForMode runs while
        // currentMode still holds its previous value.
        activity.currentMode = activity.initialMode;

        DialogHelper.dismissLoading();
        // Example: if lastUpdate was set 1500 ms earlier this logs 1500; lastUpdate is then reset
        // so the second log measures playSongAtIndex alone.
        Logger.logDebug("--------------------timeInitDataFinish: " + (System.currentTimeMillis() - activity.lastUpdate));
        activity.lastUpdate = System.currentTimeMillis();
        activity.playSongAtIndex();
        Logger.logDebug("--------------------timePlayYoutube: " + (System.currentTimeMillis() - activity.lastUpdate));
    }

    @Override
    public void onBackground() {
        // Default for any libType the switch does not name; case 2 relies on it and never sets
        // initialMode itself.
        activity.initialMode = 2;
        switch (activity.libType) {
            case 12:
                activity.initialMode = 12;
                activity.loadReviewedSongs();
                break;

            case 5:
                activity.initialMode = 5;
                activity.secondTabType = activity.initialMode;
                YoutubePlayerActivity.listSongs.clear();
                // Moves dialogSongs into listSongs and then empties dialogSongs; listOffset
                // records how many songs moved.
                for (SongRecord song : YoutubePlayerActivity.dialogSongs) {
                    YoutubePlayerActivity.listSongs.add(song);
                }

                activity.listOffset = YoutubePlayerActivity.listSongs.size();
                YoutubePlayerActivity.dialogSongs.clear();
                break;

            case 7:
                activity.initialMode = 7;
                activity.loadFavoriteSongs();
                break;

            case 14:
                activity.initialMode = 14;
                activity.loadHistorySongs();
                break;

            case 2:
                // The cast requires the returned list to be an ArrayList at runtime, otherwise a
                // ClassCastException is thrown.
                activity.mainSongs = (ArrayList<SongRecord>) DatabaseManager.getInstance(activity.activity).getTracksByPlaylist(activity.libValue);
                break;

            case 11:
                activity.initialMode = 11;
                activity.secondTabType = activity.initialMode;
                activity.playOnTopYoutubeLoad = true;
                // listOffset is taken before loadTopYoutubePage runs, so it holds the size
                // listSongs had before this load.
                activity.listOffset = YoutubePlayerActivity.listSongs.size();

                activity.loadTopYoutubePage();
                break;

            case 13:
                activity.initialMode = 13;
                activity.secondTabType = activity.initialMode;
                activity.playOnMostPopularLoad = true;
                activity.listOffset = YoutubePlayerActivity.listSongs.size();

                activity.loadMostPopularPage();
                break;
        }

        // None of these five libTypes matches a switch case, so initialMode is still 2 here before
        // it becomes 15.
        if (activity.libType == 16 || activity.libType == 15 || activity.libType == 17 || activity.libType == 19 || activity.libType == 18) {
            activity.initialMode = 15;

            activity.secondTabType = 15;
            activity.listOffset = YoutubePlayerActivity.listSongs.size();

            activity.loadArtistPage(activity.libValue);
        }

    }

}
