package com.alrozo.videotube.callbacks;

/**
 * Rows of a song's menu: add to playlist, favourite, mark review, follow the channel, delete,
 * properties and share, in that order.
 */
public interface AddListener {
	void onPrev();

	void onNext();

	void onBack();

	void onShuffle();

	void onRepeat();

	void onSearch();

	void onSave();
}
