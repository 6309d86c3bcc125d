/*
 * Opens the item menu for the row whose more button was tapped, recording that row's position and
 * song in the fragment for ArtistMoreActionListener.
 */
package com.alrozo.videotube.chart;

import android.view.View;

import com.alrozo.videotube.dialog.DialogHelper;

class MoreButtonListener implements View.OnClickListener {
	private final TopChartFragment owner;

	MoreButtonListener(TopChartFragment topChartFragment) {
		owner = topChartFragment;
	}

	@Override
	public void onClick(View v) {
		String tag = (String) v.getTag();
		// the tag holds the item position after the comma
		String[] split = tag.split(",");

		// Example: a tag of "x,4" gives index 4; a tag without a comma, or with a non-number after
		// it, throws.
		owner.playbackIndex = Integer.valueOf(split[1]);
		switch (owner.listType) {
		case 18:
			// Menu type 18 is used for the followed list and 15 for every other list.
			owner.menuType = 18;
			owner.selectedSong = owner.subscribeSongs.get(owner.playbackIndex);
			break;
		default:
			owner.menuType = 15;
			owner.selectedSong = owner.youtubeSongs.get(owner.playbackIndex);
			break;
		}
		DialogHelper.showMenu(owner.activity, owner.selectedSong.getName(),owner.menuType, owner.moreActionListener);
	}
}
