/*
 * Receives a request's start, then its final status code and response.
 */
package com.alrozo.videotube.http;

import org.apache.http.HttpResponse;

public interface HttpResultListener {
    void onStart();

    void onResponse(int statusCode, HttpResponse response);
}
