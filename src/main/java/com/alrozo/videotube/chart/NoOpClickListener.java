/*
 * Click listener whose onClick does nothing; it only holds a reference to its fragment.
 */
package com.alrozo.videotube.chart;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final SongListFragment fragment;

	NoOpClickListener(SongListFragment songListFragment) {
		this.fragment = songListFragment;
	}

	@Override
	public void onClick(View view) {
	}
}
