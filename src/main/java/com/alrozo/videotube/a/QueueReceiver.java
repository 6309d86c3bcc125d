/*
 * Forwards its StringCallback to ActionReceiver unchanged; the type itself adds no fields or
 * methods.
 */
package com.alrozo.videotube.a;

import com.alrozo.videotube.listeners.StringCallback;
import com.alrozo.videotube.receiver.ActionReceiver;

public class QueueReceiver extends ActionReceiver {
	public QueueReceiver(StringCallback callback) {
		super(callback);
	}
}
