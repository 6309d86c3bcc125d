/*
 * Receives the HTTP result of a YouTube request whose kind is fixed by mode at construction. Mode
 * 0 is the playback lookup: if the first parsed video has a non-empty title it becomes the current
 * track and a play broadcast is sent, and an empty result gets one retry using the queued title.
 * Modes 3, 5 and 20 append a parsed page to the author list, the shared trackList or the related
 * list, refresh that adapter and end the matching list's load-more state. Only the mode 0 retry
 * passes pageToken and query on.
 */
package com.alrozo.videotube.chart;

import java.util.List;

import com.alrozo.videotube.R;
import com.alrozo.videotube.model.SongRecord;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;
import com.alrozo.videotube.util.StringUtils;
import com.alrozo.videotube.dialog.ToastHelper;

/**
 * Handles YouTube responses for the playback query and the paged lists.
 */
class YoutubeLoadCallback implements SelectionCallback {

    private final PlaybackFragment screen;
    private final int mode;
    private final String pageToken;
    private final String query;

    YoutubeLoadCallback (PlaybackFragment screen, int mode, String pageToken, String query) {
        this.screen = screen;
        this.mode = mode;
        this.pageToken = pageToken;
        this.query = query;
    }

    @Override
    public void onError(int statusCode) {
        // Errors only end a load-more state. Mode 0 and any unlisted mode do nothing, so a failed
        // playback lookup shows no message.
        switch (mode) {
            case 3:
                screen.authorListView.onLoadMoreComplete();
                break;
            case 5:
                screen.topListView.onLoadMoreComplete();
                break;
            case 11:
                // Mode 11 shares the top list view with mode 5, though onResponse has no mode 11
                // branch.
                screen.topListView.onLoadMoreComplete();
                break;
            case 20:
                screen.relateListView.onLoadMoreComplete();
                break;
        }
    }

    @Override
    public void onResponse(String response) {
        List<SongRecord> page;

        if (mode == 0) {
            screen.errorTracks = JsonParser.parseSearchVideos(response);
            // retryIndex is reset so the first parsed result is the one checked and played.
            screen.retryIndex = 0;
            if (screen.errorTracks.size() > 0) {
                screen.isFirstLoad = true;
                if (!screen.errorTracks.get(screen.retryIndex).getSongTitle().equalsIgnoreCase("")) {
                    PlaybackFragment.currentTrack = screen.errorTracks.get(screen.retryIndex);
                    screen.broadcastPlayingStatus("com.itub.musicyoutube.broadcast.DATA_YOUTUBE_PLAY");
                } else {
                    ToastHelper.showLongToastResource(screen.activity, R.string.x4eqy7fju8j7etmn92x12f7pxdkgsfmksq2rxghjl);
                }
            } else if (screen.isFirstLoad) {
                // Retry once with the title taken from the queued entry.
                screen.isFirstLoad = false;
                String title = StringUtils.truncateVideoTitle(PlaybackFragment.queueList.get(PlaybackFragment.queueIndex));
                screen.loadPageFor(title, 0, pageToken, query);
            } else {
                // This is the second empty result in a row. The flag is re-armed so the next
                // lookup again gets one retry, and an error toast ends this one.
                screen.isFirstLoad = true;
                ToastHelper.showShortToastResource(screen.activity, R.string.dr98dokdhi5lnpyemhehx348ysddswa_p98fh87mi);
            }
        } else if (mode == 20) {
            page = JsonParser.parseSearchVideos(response);

            // Pages are appended rather than replacing the list, so it grows by each page's size.
            // YoutubeLoadMoreTask then uses that size as the next pageOffset.
            for (SongRecord track : page) {
                screen.relateTracks.add(track);
            }

            screen.relateAdapter.setSongs(screen.relateTracks);
            screen.relateAdapter.notifyDataSetChanged();
            screen.relateListView.onLoadMoreComplete();
        } else if (mode == 3) {
            page = JsonParser.parseSearchVideos(response);

            for (SongRecord track : page) {
                screen.authorTracks.add(track);
            }

            screen.authorAdapter.setSongs(screen.authorTracks);
            screen.authorAdapter.notifyDataSetChanged();
            screen.authorListView.onLoadMoreComplete();
        } else if (mode == 5) {
            page = JsonParser.parseSearchVideos(response);

            for (SongRecord track : page) {
                PlaybackFragment.trackList.add(track);
            }

            screen.topAdapter.setSongs(PlaybackFragment.trackList);
            screen.topAdapter.notifyDataSetChanged();
            screen.topListView.onLoadMoreComplete();
        }
    }
}
