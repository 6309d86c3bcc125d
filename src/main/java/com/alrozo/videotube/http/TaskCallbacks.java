/*
 * Three hooks that BackgroundTask calls before, during and after its work.
 */
package com.alrozo.videotube.http;

public interface TaskCallbacks {
    void onStart();

    void onBackground();

    void onFinish();
}
