package com.alrozo.videotube.gui;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.BaseAdapter;

import com.alrozo.videotube.util.ImageLoader;

/**
 * Base of the list adapters: the shared image loader, set up for thumbnails and avatars, and the
 * typefaces of the row texts.
 */
public abstract class BaseVideoAdapter extends BaseAdapter {
	protected ImageLoader imageLoader;

	public BaseVideoAdapter(Context context) {
		// Every adapter shares one loader, and both option calls run again each time an adapter is
		// created.
		imageLoader = ImageLoader.getInstance(context);
		imageLoader.initDefaultOptions();
		imageLoader.initCommentOptions();
	}

	public Typeface getTitleTypeface() {
		return Typeface.DEFAULT_BOLD;
	}

	public Typeface getBodyTypeface() {
		return Typeface.DEFAULT;
	}

	/**
	 * This follows getTitleTypeface, so overriding the title typeface changes it too.
	 */
	public Typeface getTextStyle() {
		return getTitleTypeface();
	}
}
