package com.alrozo.videotube.callbacks;

/**
 * Rows of a channel's menu: properties, share, delete and subscribe.
 */
public interface AdActionCallback {


    void onProperties();
	
	
	void onShare();
	
	
	void onDelete();
	
	
	void onSubscribe();
}
