/*
 * Click listener whose onClick does nothing; PlaylistFragment hands it to the adapter as one of
 * the row listeners.
 */
package com.alrozo.videotube.chart;

import android.view.View;

class PlaylistNoOpClickListener implements View.OnClickListener {
	final PlaylistFragment fragment;

	PlaylistNoOpClickListener(PlaylistFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
	}

}
