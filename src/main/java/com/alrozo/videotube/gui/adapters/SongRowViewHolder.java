/*
 * Caches one index row's layout and text views to skip lookups.
 */
package com.alrozo.videotube.gui.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

class SongRowViewHolder {
	LinearLayout rowLayout;
	TextView songName, artistName, duration;
}
