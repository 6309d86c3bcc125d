package com.alrozo.videotube.serviceplay;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Sleep timer: started with timerSeconds, it counts down once a second and tells each bound
 * client (message 3, arg1 = seconds left). At zero it pauses the player and stops itself.
 * Clients register their replyTo with message 1 and unregister it with message 2.
 */
public class ServicePlayPro extends Service {
	/**
	 * Public static so the caller can set it before startService. Only the main thread reads and
	 * decrements it.
	 */
	public static int timerSeconds;
	private static boolean running;
	private final ArrayList<Messenger> clients = new ArrayList<Messenger>();
	/**
	 * Main looper: registration, unregistration and the tick all run on one thread, so clients
	 * does not change during the send loop.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message message) {
			if (message.what == 1) {
				clients.add(message.replyTo);
			} else if (message.what == 2) {
				// Removal matches by Messenger equality, so the client must send the same replyTo
				// it registered.
				clients.remove(message.replyTo);
			}
		}
	};
	private final Messenger messenger = new Messenger(handler);
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			timerSeconds--;
			for (Messenger client : clients) {
				try {
					client.send(Message.obtain(null, 3, timerSeconds, 0));
				} catch (RemoteException e) {
				}
			}
			// Example: starting at 3, clients get 2, 1 and 0, then the stop broadcast goes out.
			// Starting at 0, they get -1 and it stops at once.
			if (timerSeconds > 0) {
				handler.postDelayed(this, 1000);
			} else {
				Intent intent = new Intent("com.itub.musicyoutube.broadcast.ACTION_STATUS_YOUTUBE_PLAYING");
				intent.putExtra("com.itub.musicyoutube.broadcast.VALUE_STATUS_YOUTUBE_PLAYING",
						"com.vlogshare.vfmusic.broadcast.DATA_YOUTUBE_STOP");
				sendBroadcast(intent);
				running = false;
				stopSelf();
			}
		}
	};

	public static boolean isTimerRunning() {
		return running;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		running = true;
		// Removing first means a second start restarts the countdown instead of running two ticks
		// at once.
		handler.removeCallbacks(tick);
		handler.postDelayed(tick, 1000);
		// Not recreated if the process is killed.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}

	@Override
	public void onDestroy() {
		// Removes a pending tick so nothing runs or broadcasts after destroy.
		running = false;
		handler.removeCallbacks(tick);
		super.onDestroy();
	}
}
