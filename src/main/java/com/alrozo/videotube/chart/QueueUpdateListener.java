/*
 * Reloads the fragment's lists through loadSongs whenever QueueReceiver reports a result; the
 * result string itself is ignored.
 */
package com.alrozo.videotube.chart;

import com.alrozo.videotube.listeners.StringCallback;
import com.alrozo.videotube.util.Logger;

class QueueUpdateListener implements StringCallback {
	private final TopChartFragment owner;

	QueueUpdateListener(TopChartFragment topChartFragment) {
		owner = topChartFragment;
	}

	@Override
	public void onResult(String result) {
		Logger.logInfo("update queue");
		owner.loadSongs();
	}
}
