package com.alrozo.videotube.gui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * A list row that inflates its row layout into itself.
 */
public class BaseItemView extends LinearLayout {

	public BaseItemView(Context context) {
		super(context);
	}

	protected void inflateLayout(Context context, int layoutId) {
		// With attachToRoot true, the inflated root is added as a child of this row.
		LayoutInflater.from(context).inflate(layoutId, this, true);
	}
}
