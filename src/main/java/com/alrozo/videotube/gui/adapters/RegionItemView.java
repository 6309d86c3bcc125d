/*
 * Row view for a region: it inflates its layout when constructed and stores the list position that
 * RegionAdapter sets on each bind.
 */
package com.alrozo.videotube.gui.adapters;

import android.content.Context;

import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.BaseItemView;

public class RegionItemView extends BaseItemView {

	public RegionItemView(Context context) {
		super(context);
		inflateLayout(context, R.layout.ec1ppzhexos_sil507f1011ojlhy32zc2vjwqyoxd);
	}

	private int position;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
