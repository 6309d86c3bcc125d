package com.alrozo.videotube.callbacks;

/**
 * Callback that delivers a string result together with a boolean flag.
 */
public interface StringFlagCallback {
	
	
	void onResult(String value, boolean flag);
}
