/*
 * Receives one text value, such as the confirmed number string from ConfirmInputListener.
 */
package com.alrozo.videotube.callbacks;

public interface StringCallback {
	
	
	
	void onText(String value);
}
