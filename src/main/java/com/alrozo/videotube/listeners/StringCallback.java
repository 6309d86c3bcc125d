/*
 * Single-method callback that delivers one string result to its implementer.
 */
package com.alrozo.videotube.listeners;

public interface StringCallback {
	void onResult(String msg);
}
