package com.alrozo.videotube.dialog;

/**
 * Callback for choosing an entry by name or by position.
 */
public interface SelectionCallback {
    void selectName(String name);
    void selectIndex(int position);
}
