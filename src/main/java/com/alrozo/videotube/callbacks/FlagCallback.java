package com.alrozo.videotube.callbacks;

/**
 * Called when the user accepts a confirm dialog, with the state of its delete-files check box
 * (false where the dialog has none).
 */
public interface FlagCallback {
	
	
	void onConfirm(boolean deleteFiles);
}
