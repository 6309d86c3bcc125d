package com.alrozo.videotube.activity;

import android.view.View;

/**
 * Click listener that does nothing.
 */
class PlaceholderClickListener1 implements View.OnClickListener {
    final YoutubeSongListFragment fragment;

    PlaceholderClickListener1(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

    }
}
