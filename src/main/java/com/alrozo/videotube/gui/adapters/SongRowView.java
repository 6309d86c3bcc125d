/*
 * Row view for SongIndexAdapter: it inflates its layout when built and stores the list position
 * that the adapter refreshes each time the row is bound.
 */
package com.alrozo.videotube.gui.adapters;

import android.content.Context;
import android.view.View;

import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.BaseItemView;

public class SongRowView extends BaseItemView {

	public SongRowView(Context context, View.OnClickListener listener) {
		super(context);
		inflateLayout(context, R.layout.xo856nfuv2q80wf1cy9aohosdki5v_xznvpnec5x_);
	}

	private int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

}
