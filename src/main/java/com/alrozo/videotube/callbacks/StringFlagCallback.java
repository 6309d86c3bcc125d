package com.alrozo.videotube.callbacks;

/**
 * Receives the name entered in the playlist dialog and whether its music option is checked.
 */
public interface StringFlagCallback {
	
	
	void onResult(String name, boolean isMusic);
}
