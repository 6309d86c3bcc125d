/*
 * Row view for a comment: it inflates its layout in the constructor and keeps the list position
 * that CommentAdapter sets each time the row is bound.
 */
package com.alrozo.videotube.gui.adapters;

import android.content.Context;

import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.BaseItemView;

public class CommentItemView extends BaseItemView {

	public CommentItemView(Context context) {
		super(context);
		inflateLayout(context, R.layout.wx2w_pxfzvwbob1ba2zp6m8iqjv4oyuiv_d1kahua);
	}

	private int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
