/*
 * Click listener bound to the song list fragment; its onClick does nothing, so clicks are ignored.
 */
package com.alrozo.videotube.activity;

import android.view.View;

class DetailNoOpClickListener implements View.OnClickListener {
    final YoutubeSongListFragment fragment;

    DetailNoOpClickListener(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

    }
}
