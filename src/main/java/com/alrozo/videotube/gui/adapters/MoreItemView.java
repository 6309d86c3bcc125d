/*
 * A list row view that inflates its layout when it is constructed and stores a list position that
 * code holding the view can set and read back.
 */
package com.alrozo.videotube.gui.adapters;

import android.content.Context;
import android.view.View;

import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.BaseItemView;

public class MoreItemView extends BaseItemView {
	/**
	 * Defaults to 0 until setPosition is called.
	 */
	private int position;

	public MoreItemView(Context context, View.OnClickListener thumbnailClickListener) {
		super(context);
		inflateLayout(context, R.layout.bqyxn8ssaw1c0iktee23bg8qy2rii5_cnqgrtl8jk);
	}
	
	/**
	 * @return the position
	 */
	public int getPosition() {
		return position;
	}
	/**
	 * @param position the position to set
	 */
	public void setPosition(int position) {
		this.position = position;
	}
	
}
