/*
 * A song row view that inflates its layout when built and stores a list position; SongListAdapter
 * calls setPosition on every bind, so a recycled row reports the position it currently shows.
 */
package com.alrozo.videotube.gui.adapters;

import android.content.Context;
import android.view.View;

import com.alrozo.videotube.R;
import com.alrozo.videotube.gui.BaseItemView;

public class YoutubeSongItemView extends BaseItemView {
	
	/**
	 * Defaults to 0 until the first bind.
	 */
	private int position;

	public YoutubeSongItemView(Context context, View.OnClickListener thumbnailClickListener) {
		super(context);
		inflateLayout(context, R.layout.m9yq9a1app_vzyknzyh_yfu1x397sb1xb9zhu56yn);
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
