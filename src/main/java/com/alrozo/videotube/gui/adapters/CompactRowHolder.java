package com.alrozo.videotube.gui.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the child views of one compact row so a recycled row can be refilled without repeated view
 * lookups.
 */
class CompactRowHolder {
	TextView titleText;
	TextView ratingText;
	TextView authorText;
	TextView viewCountText;
	TextView durationText;
	ImageView thumbnail;
	LinearLayout viewCountLayout;
	LinearLayout rateLayout;
	LinearLayout durationLayout;
	RelativeLayout moreLayout;
}
