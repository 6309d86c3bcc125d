/*
 * Base for these DAOs: holds the helper from DatabaseHelper.getInstance and sets tag to the
 * subclass's simple name for logging.
 */
package com.alrozo.videotube.database;

import android.content.Context;

public class DaoBase {
    protected DatabaseHelper database;
    protected String tag = "DaoBase";

    public DaoBase(Context context) {
        this.database = DatabaseHelper.getInstance(context);
        this.tag = getClass().getSimpleName();
    }
}
