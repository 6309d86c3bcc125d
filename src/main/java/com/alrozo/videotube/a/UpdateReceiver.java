/*
 * An ActionReceiver with no behaviour of its own; MainActivity builds three of these, each with a
 * different callback.
 */
package com.alrozo.videotube.a;

import com.alrozo.videotube.listeners.StringCallback;
import com.alrozo.videotube.receiver.ActionReceiver;

public class UpdateReceiver extends ActionReceiver {
	public UpdateReceiver(StringCallback callback) {
		super(callback);
	}
}
