package com.alrozo.videotube.chart;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.activity.YoutubeSongListFragment;
import com.alrozo.videotube.model.Song;

/**
 * Opens the detail screen for a chart entry and adds it to the back stack.
 */
class TrendItemClickListener implements AdapterView.OnItemClickListener {
	private final TopChartFragment owner;

	TrendItemClickListener(TopChartFragment songListFragment) {
		super();
		owner = songListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Song app = owner.youtubeSongs.get(position);
		
		// Sets the shared listType to 15 for the songs screen; the chart reads its own type back
		// from its arguments when its view is rebuilt.
		owner.listType = 15;
		owner.appName = app.getName();
		owner.selectedLibValue = app.getWebUrl();
		owner.createLibraryArgs(owner.listType, owner.appName, owner.selectedLibValue, position);
		owner.getFragmentManager().beginTransaction().replace(R.id.content_frame, YoutubeSongListFragment.newInstance(owner.listType, owner.selectedLibValue), "detail")        		    
	    		    .addToBackStack(null).commit();

	}
};
