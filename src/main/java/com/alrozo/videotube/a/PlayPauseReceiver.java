/*
 * Passes its StringCallback straight to ActionReceiver and adds no behaviour of its own.
 */
package com.alrozo.videotube.a;

import com.alrozo.videotube.listeners.StringCallback;
import com.alrozo.videotube.receiver.ActionReceiver;

public class PlayPauseReceiver extends ActionReceiver {
	public PlayPauseReceiver(StringCallback callback) {
		super(callback);
	}
}
