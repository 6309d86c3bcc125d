package com.alrozo.videotube.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrozo.videotube.listeners.StringCallback;

/**
 * Hands each broadcast's value to its callback: the value of the intent's extra, or the action
 * when the intent carries none.
 */
public class ActionReceiver extends BroadcastReceiver {
	private final StringCallback callback;

	public ActionReceiver(StringCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras == null || extras.isEmpty()) {
			// The action itself may be null for an intent built without one.
			callback.onResult(intent.getAction());
		} else {
			// Only the first key the key set yields is used, and Bundle defines no order among
			// several extras. String.valueOf turns a null value into "null".
			callback.onResult(String.valueOf(extras.get(extras.keySet().iterator().next())));
		}
	}
}
