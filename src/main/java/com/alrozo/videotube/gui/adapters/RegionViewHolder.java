/*
 * Caches a region row's root layout, name, radio button and flag image so that rebinding avoids
 * repeated lookups.
 */
package com.alrozo.videotube.gui.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

class RegionViewHolder {
	LinearLayout rootLayout;
	TextView regionName;
	RadioButton checkRadio;
	ImageView flagImage;
}
