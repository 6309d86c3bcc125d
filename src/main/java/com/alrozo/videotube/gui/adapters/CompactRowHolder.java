/*
 * Holds direct references to the count, name, order and thumbnail views and the layout groups of
 * one compact row, so they are looked up once and reused.
 */
package com.alrozo.videotube.gui.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CompactRowHolder {
	TextView orderText;
	TextView videoCountText;
	TextView nameText;
	TextView subscriberCountText;
	TextView viewCountText;
	ImageView thumbnail;
	LinearLayout subscriberCountLayout;
	LinearLayout videoCountLayout;
	LinearLayout viewCountLayout;
	RelativeLayout moreLayout;
}
