package com.alrozo.videotube.callbacks;

/**
 * Rows of a song's menu: add to playlist, favourite, mark review, follow the channel, delete,
 * properties and share, in that order.
 */
public interface AddListener {
	/**
	 * No method takes an argument, so the implementer must already hold the song it acts on.
	 */
	void onAddToPlaylist();

	void onFavorite();

	void onMarkReview();

	void onFollowChannel();

	void onDelete();

	void onProperties();

	void onShare();
}
