/*
 * Opens YoutubePlayerActivity for a tapped row. It passes the fragment's library type, name and
 * value and the row position in a bundle, plus the playlist type.
 */
package com.alrozo.videotube.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class PlayerLaunchClickListener implements AdapterView.OnItemClickListener {
    final YoutubeSongListFragment fragment;

    PlayerLaunchClickListener(YoutubeSongListFragment playPlaylistFragment) {
        this.fragment = playPlaylistFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle arg = fragment.createLibraryArgs(
                YoutubeSongListFragment.detailLibType,
                YoutubeSongListFragment.detailLibName,
                YoutubeSongListFragment.libValue,
                position);
        // createLibraryArgs gets no playlist type, so it is added here under the type_playlist
        // key.
        arg.putInt("type_playlist", YoutubeSongListFragment.detailPlaylistType);
        fragment.openActivity(fragment.activity, YoutubePlayerActivity.class, arg);
    }
}
