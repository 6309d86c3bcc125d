package com.alrozo.videotube.activity;

import android.view.View;

/**
 * Click listener that does nothing.
 */
class PlaceholderClickListener2 implements View.OnClickListener {
    final YoutubeSongListFragment fragment;

    PlaceholderClickListener2(YoutubeSongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

    }
}
