/*
 * Handles the channel lookup started by followChannel. The first channel in the response is stored
 * in the database as followed, and the insert result chooses a success or failure toast. A request
 * error shows the failure text.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.R;
import com.alrozo.videotube.database.DatabaseManager;
import com.alrozo.videotube.dialog.JsonParser;
import com.alrozo.videotube.dialog.SelectionCallback;
import com.alrozo.videotube.dialog.ToastHelper;
import com.alrozo.videotube.model.Song;

class SearchResultCallback implements SelectionCallback {
	final SongListFragment fragment;

	SearchResultCallback(SongListFragment songListFragment) {
		this.fragment = songListFragment;
	}

	@Override
	public void onError(int statusCode) {
		ToastHelper.noOpToastText(this.fragment.activity,
				this.fragment.activity.getString(R.string.rir7fl6362md95p6ncd5k0633eryph9nus8wx6hxz));
	}

	@Override
	public void onResponse(String json) {
		Song channel = JsonParser.parseFirstChannel(json);
		// An item with an empty username is skipped without any toast.
		if (!channel.getUsername().equalsIgnoreCase("")) {
			// Type 0 is the artist type of followed channels.
			channel.setTypeArtist(0);
			// showToastByCondition receives the insert result and picks between the success string
			// and the failure string; the failure string is the one onError shows.
			long result = DatabaseManager.getInstance(this.fragment.activity)
					.insertChannel(channel);
			ToastHelper.showToastByCondition(this.fragment.activity,
					result,
					this.fragment.activity.getString(R.string.tm5_vxuxvazluux07z2ii8otk4nz7ucr9eslotp5t),
					this.fragment.activity.getString(R.string.rir7fl6362md95p6ncd5k0633eryph9nus8wx6hxz));
		}
	}
}
