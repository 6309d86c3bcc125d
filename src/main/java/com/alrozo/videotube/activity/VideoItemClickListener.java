/*
 * List click listener that passes the clicked position to the activity's selectItem, ignoring the
 * view and row id.
 */
package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

	class VideoItemClickListener implements AdapterView.OnItemClickListener {
        final MainActivity activity;

        VideoItemClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			activity.selectItem(position);
		}
	}
