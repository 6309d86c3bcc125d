package com.alrozo.videotube.dialog;

/**
 * Receives the body of a request that succeeded, or the status code of one that failed.
 */
public interface SelectionCallback {
    void onResponse(String body);
    void onError(int statusCode);
}
