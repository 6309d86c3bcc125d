/*
 * Declares no methods, so an implementation receives no calls through it.
 */
package com.alrozo.videotube.callbacks;

public interface EmptyCallback {
}
