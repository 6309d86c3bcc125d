package com.alrozo.videotube.callbacks;

/**
 * Rows of the playlist menu: add to playlist, rename, play video, play audio, delete, reset
 * score and properties, in that order.
 */
public interface ItemListener {
	void onExit();

	void onRetry();

	void onReload();

	void onPlay();

	void onPause();

	void onStop();

	void onStart();
}
