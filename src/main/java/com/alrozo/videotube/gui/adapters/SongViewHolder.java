/*
 * Caches one song row's thumbnail, texts, play button and more layout for reuse when rebinding.
 */
package com.alrozo.videotube.gui.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SongViewHolder {
	ImageView thumbnail;
	TextView songName, artistName, duration, playButton;
	RelativeLayout moreLayout;
}
