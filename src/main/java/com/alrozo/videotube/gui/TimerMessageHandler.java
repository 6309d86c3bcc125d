/*
 * Routes the timer service's replies to its SleepTimerDialog. A what-3 message passes arg1 to
 * updateCountdown as the remaining seconds.
 */
package com.alrozo.videotube.gui;

import android.os.Handler;
import android.os.Message;

class TimerMessageHandler extends Handler {
	final SleepTimerDialog owner;

	TimerMessageHandler(SleepTimerDialog sleepTimerDialog) {
		this.owner = sleepTimerDialog;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 3:
			owner.updateCountdown(message.arg1);
			break;
		case 4:
			// the text is read but not used
			message.getData().getString("str1");
			break;
		default:
			super.handleMessage(message);
		}
	}
}
