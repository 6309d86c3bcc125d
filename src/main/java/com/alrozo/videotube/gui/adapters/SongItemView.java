/*
 * Row view for SongAdapter: the constructor inflates its layout, and the view keeps the list
 * position that the adapter writes on every bind, read through getPosition.
 */
package com.alrozo.videotube.gui.adapters;

import android.content.Context;
import android.view.View;

import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.BaseItemView;

public class SongItemView extends BaseItemView {

	public SongItemView(Context context, View.OnClickListener listener) {
		super(context);
		inflateLayout(context, R.layout.tq6t07g9m1fucvvwp3f08jn8flpp7a_h22l1kh3s5);
	}

	private int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
