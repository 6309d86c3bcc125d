package com.alrozo.videotube.callbacks;

/**
 * Callback that receives a single boolean toggle state.
 */
public interface FlagCallback {
	
	
	void onToggle(boolean flag);
}
