package com.alrozo.videotube.callbacks;

/**
 * Callback with four ad actions that click listeners forward to.
 */
public interface AdActionCallback {


    void onShow();
	
	
	void onHide();
	
	
	void onReload();
	
	
	void onDismiss();
}
