package com.alrozo.videotube.callbacks;

/**
 * Rows of the playlist menu: add to playlist, rename, play video, play audio, delete, reset
 * score and properties, in that order.
 */
public interface ItemListener {
	/**
	 * No method takes an argument, so the implementer must already hold the playlist it acts on.
	 */
	void onAddToPlaylist();

	void onRename();

	void onPlayVideo();

	void onPlayAudio();

	void onDelete();

	void onResetScore();

	void onProperties();
}
