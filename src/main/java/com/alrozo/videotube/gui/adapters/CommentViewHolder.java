/*
 * Holds one comment row's avatar and text views so that binds skip the lookups.
 */
package com.alrozo.videotube.gui.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
	ImageView avatarImage;
	TextView userName, commentDetail, commentTime;
}
