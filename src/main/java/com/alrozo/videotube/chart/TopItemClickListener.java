/*
 * Opens the song list of a followed channel when its row is tapped, replacing the content frame
 * and adding the change to the back stack so Back returns to the chart.
 */
package com.alrozo.videotube.chart;

import android.view.View;
import android.widget.AdapterView;

import com.alrozo.videotube.R;
import com.alrozo.videotube.activity.YoutubeSongListFragment;
import com.alrozo.videotube.model.Song;

class TopItemClickListener implements AdapterView.OnItemClickListener {
	private final TopChartFragment owner;

	TopItemClickListener(TopChartFragment topChartFragment) {
		owner = topChartFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Song channel = owner.subscribeSongs.get(position);

		// listType is static, so this sets it for every TopChartFragment; onViewCreated reads the
		// type back from the arguments when the view is rebuilt.
		owner.listType = 18;
		owner.appName = channel.getName();
		owner.selectedLibValue = channel.getWebUrl();
		owner.createLibraryArgs(owner.listType, owner.appName, owner.selectedLibValue, position);
		owner.getFragmentManager().beginTransaction().replace(R.id.content_frame, YoutubeSongListFragment.newInstance(owner.listType, owner.selectedLibValue), "detail")        		    
        		    .addToBackStack(null).commit();

	}
}
