/*
 * Row view for app items: it inflates its layout in the constructor and holds the list position
 * that AppAdapter writes on every bind.
 */
package com.alrozo.videotube.gui.adapters;

import android.content.Context;

import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.BaseItemView;

public class AppItemView extends BaseItemView {

	public AppItemView(Context context) {
		super(context);
		inflateLayout(context, R.layout.bvtf31k6m4aky6zsq3ynxnqun11bxl9x7iwn8wsr9);
	}

	private int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
