/*
 * Handles the "more" button on a list row. It reads the row index from the view tag, takes the
 * matching record from the local or YouTube list according to listType, and opens the add menu
 * with the option set named by menuType. The action chosen in that menu goes to the fragment's
 * moreActionListener, which reads currentPlaylist.
 */
package com.alrozo.videotube.chart;

import android.view.View;

import com.alrozo.videotube.dialog.DialogHelper;

class ItemClickListener implements View.OnClickListener {
	final SongListFragment fragment;

	ItemClickListener(SongListFragment songListFragment) {
		this.fragment = songListFragment;
	}

	@Override
	public void onClick(View view) {
		// The tag is a comma-separated string whose second field is the row index, so a tag "x,3"
		// gives playbackIndex 3; a tag without a comma throws ArrayIndexOutOfBoundsException.
		String[] tags = ((String) view.getTag()).split(",");
		this.fragment.playbackIndex = Integer.valueOf(tags[1]);
		this.fragment.pendingFlag = false;
		// For types not listed, menuType and currentPlaylist keep the values left by the previous
		// click.
		switch (this.fragment.listType) {
		   case 2:
			// menuType chooses the option set in the dialog: 5 for type 2, 3 for YouTube, 0 for 7,
			// 6 for 12, 1 for 14.
			this.fragment.menuType = 5;
			this.fragment.currentPlaylist = this.fragment.localSongs
					.get(this.fragment.playbackIndex);
			break;
		   case 11:
			this.fragment.menuType = 3;
			this.fragment.currentPlaylist = this.fragment.youtubeSongs
					.get(this.fragment.playbackIndex);
			break;
		   case 7:
			this.fragment.menuType = 0;
			this.fragment.currentPlaylist = this.fragment.localSongs
					.get(this.fragment.playbackIndex);
			break;
		   case 13:
			this.fragment.menuType = 3;
			this.fragment.currentPlaylist = this.fragment.youtubeSongs
					.get(this.fragment.playbackIndex);
			break;
		   case 12:
			this.fragment.menuType = 6;
			this.fragment.currentPlaylist = this.fragment.localSongs
					.get(this.fragment.playbackIndex);
			break;
		   case 14:
        	this.fragment.menuType = 1;
        	this.fragment.currentPlaylist = this.fragment.localSongs
					.get(this.fragment.playbackIndex);
			break;
		}
		DialogHelper.showMenuAdd(this.fragment.activity,
				this.fragment.currentPlaylist.getSongTitle(),
				this.fragment.menuType, this.fragment.moreActionListener);
	}
}
