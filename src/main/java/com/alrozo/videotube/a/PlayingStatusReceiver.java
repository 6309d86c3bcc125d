/*
 * A separate ActionReceiver type that hands its StringCallback to the base class and adds nothing
 * else.
 */
package com.alrozo.videotube.a;

import com.alrozo.videotube.listeners.StringCallback;
import com.alrozo.videotube.receiver.ActionReceiver;

public class PlayingStatusReceiver extends ActionReceiver {
	public PlayingStatusReceiver(StringCallback callback) {
		super(callback);
	}
}
