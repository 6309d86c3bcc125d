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

	TrendItemClickListener(TopChartFragment topChartFragment) {
		owner = topChartFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Song channel = owner.youtubeSongs.get(position);
		
		// Sets the shared listType to 15 for the songs screen; the chart reads its own type back
		// from its arguments when its view is rebuilt.
		owner.listType = 15;
		owner.appName = channel.getName();
		owner.selectedLibValue = channel.getWebUrl();
		owner.createLibraryArgs(owner.listType, owner.appName, owner.selectedLibValue, position);
		owner.getFragmentManager().beginTransaction().replace(R.id.content_frame, YoutubeSongListFragment.newInstance(owner.listType, owner.selectedLibValue), "detail")        		    
	    		    .addToBackStack(null).commit();

	}
}
