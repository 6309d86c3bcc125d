package com.alrozo.videotube.activity;

import android.view.View;
import android.widget.AdapterView;

	class VideoItemClickListener implements AdapterView.OnItemClickListener {
        final MainActivity activity;

        VideoItemClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
		public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
			activity.selectItem(paramInt);
		}
	}
