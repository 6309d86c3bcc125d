/*
 * Caches the child views of one app row so that rebinding skips findViewById lookups.
 */
package com.alrozo.videotube.gui.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {
	ImageView iconImage, rateImage;
	TextView appName, appDescription, downloadCount, voteCount;
}
